/*
 * Opens a letter's detail screen: the tapped position indexes the shared AppUtils.photoItems,
 * whose entry must be a LetterItem, and its id goes to LetterDetailFragment as the int extra "id".
 */
package unnamed;

import com.norlevik.R;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.norlevik.activity.LetterActivity;
import com.norlevik.activity.LetterDetailFragment;

/**
 * 列表项目被点击
 */
public class LetterItemClickListener implements AdapterView.OnItemClickListener {

	// 所属界面
    final LetterActivity activity;

    // 监听器
    public LetterItemClickListener(LetterActivity activity) {
    	this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// 获取信息ID
		LetterItem infoItem = (LetterItem)AppUtils.photoItems.get(position);
		int infoId = infoItem.getId();
		final Intent intent = new Intent(activity, LetterDetailFragment.class);
		intent.putExtra("id", infoId);
		// Only starts the detail screen; this list is not finished, so it stays beneath it.
		activity.startActivity(intent);
		// 窗口切换动画
		activity.overridePendingTransition(R.anim.slide_up_in, R.anim.slide_down_out);
    }

}
