/*
 * Pager adapter over a fixed list of prebuilt views, where each page's view object is also its
 * key. instantiateItem adds the view to the ViewPager and returns it, destroyItem removes it, and
 * isViewFromObject compares the two by identity.
 */
package unnamed;

import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public class ViewListPagerAdapter extends PagerAdapterBase {
    public List views;

    public ViewListPagerAdapter(List list) {
        views = list;
    }

    // implement functions of PagerAdapterBase

    @Override
    public Parcelable saveState() {
        // Returning null means no page state is saved.
        return null;
    }

    /**
     * The container must be a ViewPager, and the view is inserted at child index 0. Android's
     * addView refuses a view that is still attached to another parent.
     */
    @Override
    public Object instantiateItem(View container, int pos) {
        ((ViewPager) container).addView((View) views.get(pos), 0);
        return views.get(pos);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        // do nothing
    }

    @Override
    public void startUpdate(View container) {
        // do nothing
    }

    @Override
    public void destroyItem(View container, int pos, Object obj) {
        ((ViewPager) container).removeView((View) obj);
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public void finishUpdate(View container) {
        // do nothing
    }
}
