/*
 * Validates and submits the leave-message form: all five inputs are trimmed and, only if none is
 * empty, copied onto the activity's request before the submit is posted.
 */
package unnamed;

import android.os.Handler;
import android.view.View;

import com.norlevik.activity.LeaveMessageActivity;

/**
 * 填写提交侦听器
 */
public class LeaveMessageSubmitListener implements View.OnClickListener {

	// 所属界面
    final LeaveMessageActivity activity;
    
    // 监听器
    public LeaveMessageSubmitListener(LeaveMessageActivity activity) {
    	this.activity = activity;
    }
	
	public void onClick(View v) {
		// 读取输入
		String name = activity.nameEdit.getText().toString().trim();
		String phone = activity.phoneEdit.getText().toString().trim();
		String company = activity.contactEdit.getText().toString().trim();
		String email = activity.emailEdit.getText().toString().trim();
		String content = activity.messageEdit.getText().toString().trim();
		// A field of only spaces trims to "" and fails, bringing the warning toast instead.
		if(!name.equals("") && !phone.equals("") && !company.equals("") && !email.equals("") && !content.equals("")) {
			activity.request.setName(name);
	    	activity.request.setPhone(phone);
	    	activity.request.setEmail(email);
	    	activity.request.setCompany(company);
	    	activity.request.setContent(content);
	    	// 显示进度条
	    	activity.progressBar.setVisibility(View.VISIBLE);
	    	// 提交留言
	    	Handler mHandler = new Handler();
	    	mHandler.post(new LeaveMessageSubmitRunnable(this));
		}
		else {
			AppUtils.showToast(activity.context, "请完善所有所填内容！");
		}
	}
	
}
