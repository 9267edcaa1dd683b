/*
 * Moves the home banner one page forward, wrapping past the last view back to index 0 (with 3
 * views, page 2 becomes 0), and then posts a what-0 message to bannerSwitchHandler so the page is
 * shown.
 */
package unnamed;

class BannerAutoScrollTask
  implements Runnable
{
  final HomeFragment home;
  
  BannerAutoScrollTask(HomeFragment paramHomeFragment)
  {
	  home = paramHomeFragment;
  }
  
  @Override
  public void run()
  {
    synchronized (home.bannerPager)
    {
    	home.currentPage = ((home.currentPage + 1) % home.bannerViews.size());
    	home.bannerSwitchHandler.obtainMessage().sendToTarget();
      return;
    }
  }
}
