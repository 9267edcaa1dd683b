/*
 * Handles province-load results and errors for the edit-address screen: what 0 opens the province
 * popup, 1 reports no data, -1 reports a network fault, and -2 shows the error text from the
 * message's Bundle.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.norlevik.activity.EditAddressActivity;

public class ProvinceHandler extends Handler {
  
	final EditAddressActivity activity;


public ProvinceHandler(EditAddressActivity activity) {
	super();
	this.activity = activity;
  }


  @Override
  public void handleMessage(Message msg) {
	if (msg.what == 0) { // 正常加载省份成功
	  activity.provinceProgress.setVisibility(View.INVISIBLE);
	  activity.provincePop(activity.provinceLayout);
	} else if (msg.what == 1) { // 无信息
	  activity.provinceProgress.setVisibility(View.INVISIBLE);
	  AppUtils.showToast(activity.context, "暂无信息!");
	} else if (msg.what == -1) { // 网络不可用
	  AppUtils.showToast(activity.context, "网络连接故障!");
	} else if (msg.what == -2) { // 返回错误信息
	  // For what -2, only the first visible spinner in the order province, town, city, submit is
	  // hidden, because the checks form one else-if chain; e.g. with town and city both visible,
	  // only town is hidden.
	  if (activity.provinceProgress.getVisibility() == View.VISIBLE) {
		activity.provinceProgress.setVisibility(View.INVISIBLE);
	  } else if (activity.townProgress.getVisibility() == View.VISIBLE) {
		activity.townProgress.setVisibility(View.INVISIBLE);
      } else if (activity.cityProgress.getVisibility() == View.VISIBLE) {
		activity.cityProgress.setVisibility(View.INVISIBLE);
	  } else if (activity.submitProgress.getVisibility() == View.VISIBLE) {
		activity.submitProgress.setVisibility(View.INVISIBLE);
	  }
	  Bundle data = msg.getData();
	  String error = data.getString("error");
	  AppUtils.showToast(activity.context, error);
	}
  }
}
