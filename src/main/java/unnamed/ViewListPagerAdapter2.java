/*
 * Pages through a fixed list of ready-made views. instantiateItem adds the view at a position to
 * the ViewPager and returns that same view as the page key, and destroyItem removes it again, so
 * isViewFromObject can compare by identity. No state is saved or restored, and the update hooks do
 * nothing.
 */
package unnamed;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ViewListPagerAdapter2 extends PagerAdapterBase {
	Context context;
	private List pages;
	
	public ViewListPagerAdapter2(Context context, List pages) {
		this.context = context;
		this.pages = pages;
	}
	
	@Override
	public Parcelable saveState() {
		// Returning null means no adapter state is kept across recreation; restoreState ignores
		// what it gets.
		return null;
	}
	
	/**
	 * The container must be a ViewPager, and the page view must not already have a parent, or
	 * addView throws IllegalStateException.
	 */
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		((ViewPager)container).addView((View)pages.get(position));
		return pages.get(position);
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
		return;
	}

	@Override
	public void startUpdate(ViewGroup container) {
		return;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object view) {
		((ViewPager)container).removeView((View)pages.get(position));
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public int getCount() {
		return pages.size();
	}

	@Override
	public void finishUpdate(ViewGroup container) {
		return;
	}
}
