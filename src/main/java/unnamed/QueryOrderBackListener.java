/*
 * Closes the order query screen on click, using the left-push animation pair in place of the
 * default exit transition.
 */
package unnamed;

import com.norlevik.R;

import android.view.View;

import com.norlevik.activity.QueryOrderActivity;

public class QueryOrderBackListener implements View.OnClickListener{

	final QueryOrderActivity activity;
	public QueryOrderBackListener(QueryOrderActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
		activity.overridePendingTransition(R.anim.new_push_left_in, R.anim.new_push_left_out);
	}

}
