/*
 * Handles the save-address result: what 0 hides the spinner, shows a success toast, sets result
 * code 1 and finishes with the back animation; any other code hides the spinner and shows msg.obj
 * as text.
 */
package unnamed;

import com.norlevik.R;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.norlevik.activity.EditAddressActivity;

public class SaveResultHandler extends Handler {
  
	final EditAddressActivity activity;
	
   public SaveResultHandler(EditAddressActivity activity) {
		super();
		this.activity = activity;
	}

@Override
public void handleMessage(Message msg) {
	  // String.valueOf never throws here; a null msg.obj becomes the text null.
	  String error = String.valueOf(msg.obj);
	  if (msg.what == 0) {
	    activity.submitProgress.setVisibility(View.INVISIBLE);
	    AppUtils.showToast(activity.context, "修改成功!");
	    activity.setResult(1);
	    activity.finish();
	    activity.overridePendingTransition(R.anim.back_in, R.anim.back_out);
	  } else {
	    activity.submitProgress.setVisibility(View.INVISIBLE);
	    AppUtils.showToast(activity.context, error);
      }
	}
  }
