/*
 * Handles the news type load result: what 0 opens the type popup under newsTypeButton, and every
 * other value shows a no-information toast.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.norlevik.activity.IndustryNewsActivity;

public class IndustryNewsTypeHandler extends Handler {
  
	final IndustryNewsActivity activity;


public IndustryNewsTypeHandler(IndustryNewsActivity activity) {
	super();
	this.activity = activity;
  }


  @Override
  public void handleMessage(Message msg) {
       if (msg.what == 0) {
		 activity.newsTypePop(activity.newsTypeButton);
       } else {
		 AppUtils.showToast((Context) activity, "暂无信息!");
       }
   }
  }
