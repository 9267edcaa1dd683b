/*
 * Back button listener for the collection screen: it finishes the activity, then applies the
 * back_in/back_out animations to that exit.
 */
package unnamed;

import com.norlevik.R;

import android.view.View;

import com.norlevik.activity.CollectionActivity;

public class CollectionBackListener implements View.OnClickListener {
  
	final CollectionActivity activity;


	public CollectionBackListener(CollectionActivity activity) {
		super();
		this.activity = activity;
	}


	@Override
	public void onClick(View v) {
		activity.finish();
		activity.overridePendingTransition(R.anim.back_in, R.anim.back_out);
	}
  }
