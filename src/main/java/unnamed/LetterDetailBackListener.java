/*
 * Closes the letter detail screen on back and sets its exit slide; the animation call follows
 * finish() so it applies to this exit.
 */
package unnamed;

import com.norlevik.R;

import android.view.View;

import com.norlevik.activity.LetterDetailFragment;

/**
 * 返回按钮侦听器
 */
public class LetterDetailBackListener implements View.OnClickListener {

	// 所属页面
	final LetterDetailFragment fragment;
	
	// 监听器
	public LetterDetailBackListener(LetterDetailFragment fragment) {
		this.fragment = fragment;
	}
	
	public void onClick(View v) {
		// 关闭会话
		fragment.finish();
		// 窗口切换动画
		fragment.overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
	}

}
