/*
 * Watches HomeFragment's scroll view: scroll changes and scrolling only write log lines, and
 * reaching the bottom asks for the next product page while more products remain.
 */
package unnamed;

import android.util.Log;
import android.widget.Toast;
import android.view.View;

class LoadMoreScrollListener
  implements ScrollListener
{
  final HomeFragment home;
  
  LoadMoreScrollListener(HomeFragment paramHomeFragment)
  {
	  home = paramHomeFragment;
  }
  
  @Override
  public void onScrollChanged(int paramInt1, int paramInt2, int paramInt3, int paramInt4)
  {
    Log.d("@", 
      "x:" + paramInt3 + "->" + 
      paramInt1 + ", y:" + 
      paramInt4 + "->" + paramInt2);
  }
  
  @Override
  public void onBottom()
  {
    if (home.scrollView.isAtBottom()) {
      // Shows the footer and sends message 1 only while fewer products are shown than totalCount;
      // with 20 of 35 loaded it fires, at 35 of 35 it does nothing.
      if (home.products.size() < home.totalCount)
      {
    	  home.loadMoreFooter.setVisibility(View.VISIBLE);
    	  home.resultHandler.sendEmptyMessage(1);
        Toast.makeText(home.appContext, "加载中", 100).show();
      }
    }
  }
  
  @Override
  public void onScrolling()
  {
    Log.d("@", "scrolling...");
  }
}
