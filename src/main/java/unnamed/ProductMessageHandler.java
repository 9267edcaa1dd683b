/*
 * Turns parse results into UI for the fragment: 0 draws page 1 or appends a later page, 1 fetches
 * the next page with the same loader as the last reply, -1 shows a network toast, and 2, 3 and 4
 * replace the list with a message.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class ProductMessageHandler extends Handler {
	final ProductListFragment fragment;
	ProductMessageHandler(ProductListFragment fragment){this.fragment = fragment;}
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg) ;
		switch(msg.what){
		case -1:
			AppUtils.showToast(fragment.appContext, "网络连接故障！") ;
			break ;
		case 0:
			// A count of 0 shows the empty-data message instead of the list.
			if(fragment.totalCount==0){
				fragment.showMessage("暂无信息") ;
			}else{
				// Page 1 rebuilds the view: the list goes back into contentContainer, products is
				// refilled from cityList, and a new adapter is created.
				if(fragment.currentPage==1){
					fragment.contentContainer.removeAllViews() ;
					fragment.contentContainer.addView(fragment.productList) ;
					fragment.loadFirstPage() ;
					fragment.loadedCount = fragment.products.size() ;
					//加载更多
					fragment.productAdapter = new RefreshableProductAdapter(fragment.appContext, fragment.products);
					// The footer is added before setAdapter and as unselectable, so item click
					// positions keep matching indices in products.
					fragment.productList.addFooterView(fragment.footerView, null, false);
					fragment.productList.setAdapter(fragment.productAdapter);
					fragment.productList.setOnScrollListener(fragment);
					fragment.productList.setOnItemClickListener(fragment.productItemClickListener);
					// Example: count 8 with 8 loaded shows the final footer text; count 25 with 10
					// loaded keeps the spinner.
					if(fragment.totalCount==fragment.loadedCount){
						fragment.footerProgress.setVisibility(View.INVISIBLE) ;
						fragment.footerText.setText("所有的产品都在这里！") ;
					}else{
						fragment.footerProgress.setVisibility(View.VISIBLE) ;
						fragment.footerText.setText("数据加载中...") ;
					}
					fragment.productAdapter.refresh() ;
				}else{
					// Later pages append the whole parsed page and compare the new loadedCount
					// with totalCount in the same way.
					fragment.appendProducts() ;
					fragment.productAdapter.refresh() ;
					if(fragment.loadedCount==fragment.totalCount){
						fragment.footerProgress.setVisibility(View.INVISIBLE) ;
						fragment.footerText.setText("所有产品都在这里！") ;
					}else{
						fragment.footerProgress.setVisibility(View.VISIBLE) ;
						fragment.footerText.setText("数据加载中...") ;
					}
					
				}
			}
			break ;
		case 1:
			// Each branch increments currentPage before posting its task, so the task requests the
			// next page.
			if(fragment.responseType==7){
				fragment.currentPage++ ;
				fragment.loadByCategory(String.valueOf(fragment.selectedCategoryId)) ;
			}else if(fragment.responseType==11){
				fragment.currentPage++ ;
				fragment.loadByBrand(String.valueOf(fragment.selectedBrandId)) ;
			}else if(fragment.responseType==4){
				fragment.currentPage++ ;
				fragment.requestProducts(0, 0, AppUtils.typeId) ;
			}else if(fragment.responseType==12){
				fragment.currentPage++ ;
				fragment.loadBySort(AppUtils.typeId) ;
			}
			break ;
		case 2:
			fragment.showMessage("网络请求失败!") ;
			break ;
		case 3:
			fragment.showMessage("网络连接故障！") ;
			break ;
		case 4:
			// The text comes from the "error" bundle entry set in onError.
			String error = msg.getData().getString("error") ;
			fragment.showMessage(error) ;
			break ;
		}
	}

}
