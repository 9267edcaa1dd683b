/*
 * Keeps HomeFragment.currentPage in step with the pager on each page selection and moves the
 * focused indicator dot from the previously selected page to the new one.
 */
package unnamed;

import com.norlevik.R;

import android.view.View;

class BannerPageChangeListener 
	implements PageChangeListener
{
  /**
   * Index of the dot now drawn as focused; it starts at 0 to match the first page.
   */
  private int currentPosition;
  final HomeFragment home;
  
  BannerPageChangeListener(HomeFragment paramHomeFragment)
  {
	  home = paramHomeFragment;
    currentPosition = 0;
  }
  
  @Override
  public void onPageScrollStateChanged(int paramInt) {}
  
  @Override
  public void onPageScrolled(int paramInt1, float paramFloat, int paramInt2) {}
  
  @Override
  public void onPageSelected(int paramInt)
  {
	  home.currentPage = paramInt;
	  ((View) home.pageIndicatorViews.get(this.currentPosition)).setBackgroundResource(R.drawable.dot_normal);
	  ((View) home.pageIndicatorViews.get(paramInt)).setBackgroundResource(R.drawable.dot_focused);
    this.currentPosition = paramInt;
  }
}
