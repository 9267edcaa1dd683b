/*
 * Back button of the logistics list screen. It finishes the activity and plays the slide-out to
 * the right.
 */
package unnamed;

import com.norlevik.R;

import android.view.View;

import com.norlevik.activity.WuliuListActivity;

public class WuliuBackClickListener implements View.OnClickListener
{
	final WuliuListActivity activity;
	
	public WuliuBackClickListener(WuliuListActivity activity)
	{
		this.activity=activity;
	}
	
	@Override
	public void onClick(View v)
	{
		activity.finish();
		activity.overridePendingTransition(R.anim.move_from_left, R.anim.move_to_right);		
	}
}
