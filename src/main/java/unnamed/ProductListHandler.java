/*
 * Applies HomeFragment's product results by message code. Code 0 builds the list when pageNumber
 * is 1 or appends on later pages, then sizes the list and sets the footer by comparing loaded
 * items with totalCount. Code 1 moves to the next page and loads it. Codes 2, 3 and 4 show message
 * text, -1 shows a toast, and any other code is ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class ProductListHandler extends Handler
{
  final HomeFragment home;
  
  ProductListHandler(HomeFragment paramHomeFragment)
  {
    super();
	  home = paramHomeFragment;
  }
  
  @Override
  public void handleMessage(Message paramMessage)
  {
    switch (paramMessage.what)
    {
    case 2: 
      String str = paramMessage.getData().getString("error");
      home.showMessage(str);
      break;
    default: 
      break;
    case 0: 
      // A total of 0 shows the empty text in place of any list.
      if (home.totalCount == 0) {
        home.showMessage("暂无信息");
      } else {
        if (home.pageNumber == 1)
        {
        	home.contentContainer.removeAllViews();
        	home.contentContainer.addView(home.productList);
        	home.loadFirstPage();
        	// Taken after loadFirstPage, so it counts the products of the first page.
        	home.itemCount = home.products.size();      	
        	home.productAdapter = new ProductListAdapter(home.appContext, home.products);
        	home.productList.addFooterView(home.loadMoreFooter, null, false);
        	home.productList.setAdapter(home.productAdapter);
          // When the first page already holds every product, the footer shows the end text;
          // otherwise setupScrollListener prepares paging.
          if (home.totalCount == home.products.size())
          {
        	  home.footerProgressBar.setVisibility(View.INVISIBLE);
            AppUtils.showToast(home.appContext, "图片全部加载完成！");
            home.footerText.setText("所有产品都在这里！");
          }
          else
          {
            home.setupScrollListener();
          }
          // The list height is set again after each fill, for the first page and for later ones.
          AppUtils.setListViewHeight(home.productList);
          home.productList.setOnScrollListener(home);
          home.productList.setOnItemClickListener(home.itemClickListener);
          home.productAdapter.notifyDataSetChanged();
        }
        else
        {
        	// Later pages append to the existing adapter. itemCount is compared with the total
        	// to decide whether more remain.
        	home.appendProducts();
          AppUtils.setListViewHeight(home.productList);
          home.productAdapter.notifyDataSetChanged();
          if (home.itemCount == home.totalCount)
          {
        	  home.footerProgressBar.setVisibility(View.INVISIBLE);
            AppUtils.showToast(home.appContext, "所有数据加载完成！");
            home.footerText.setText("所有产品都在这里！");
          }
          else
          {
        	  home.setupScrollListener();
        	  home.footerProgressBar.setVisibility(View.VISIBLE);
        	  home.footerText.setText("数据加载中...");
          }
        }
      } 
      break;
    case -1: 
      AppUtils.showToast(home.appContext, "网络连接故障！");
      break;
    case 1: 
    	// pageNumber is raised before loadProducts, so the request asks for the following page.
    	home.pageNumber += 1;
    	home.loadProducts();
      break;
    case 4: 
      home.showMessage("网络连接故障！");
      break;
    case 3: 
      home.showMessage("网络请求失败!");
      break;
    }
  }
}
