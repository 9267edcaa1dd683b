/*
 * Shows the letter list load result: code 0 puts the list view into the content area over
 * AppUtils.photoItems and wires the item click listener; codes 1, 2, -1 and -2 send a message to
 * LetterActivity.showMessage.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.norlevik.activity.LetterActivity;

/**
 * 信件列表加载通知
 */
public class LetterHandler extends Handler {
	
	// 所属界面
	final LetterActivity activity;
	
	// 初始化
	public LetterHandler(LetterActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// 成功
		if(msg.what == 0) {
			// 移除子节点
			activity.contentLayout.removeAllViews();
			// 插入内容布局
			activity.contentLayout.addView(activity.listView);
			// 根据缓存初始化列表
			TripleTextAdapter textAdapter = new TripleTextAdapter(activity.context, AppUtils.photoItems);
			activity.listView.setAdapter(textAdapter);
			// 侦听器
			activity.listView.setOnItemClickListener(activity.itemClickListener);
		}
		// 没有内容
		else if(msg.what == 1) {
			LetterActivity.showMessage(activity, "暂无内容！");
		}
		// 出错
		else if(msg.what == 2) {
			LetterActivity.showMessage(activity, "网络连接故障！");
		}
		// 出错
		else if(msg.what == -1) {
			// 获取服务器下发的错误信息
			String error = msg.getData().getString("msg");
			// Code -1 reads its text under key "msg" while -2 uses "error"; any code not listed
			// leaves the screen unchanged.
			LetterActivity.showMessage(activity, error);
		}
		// 出错
		else if(msg.what == -2) {
			// 获取服务器下发的错误信息
			String error = msg.getData().getString("error");
			LetterActivity.showMessage(activity, error);
		}
	}

}
