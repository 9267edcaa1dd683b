/*
 * Drives the product tab of the collection screen from messages sent after requests. what 0
 * renders a loaded page, 1 advances the page index and requests the next page, 2 and 3 replace the
 * page layout with an error, and -1 shows a network toast. The page index decides whether a what 0
 * result builds the list or appends to it.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.norlevik.activity.CollectionActivity;

public class CollectionHandler2 extends Handler {

	final CollectionActivity activity;


    public CollectionHandler2(CollectionActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
	  switch(msg.what) {
	    case -1:
		  AppUtils.showToast((Context) activity, "网络连接故障！");
		break;
		case 0:
		  // A total count of zero shows the empty message in place of the list.
		  if (CollectionActivity.getProductTotalCount(activity) == 0) {
		    AppUtils.showErrorLayout(activity, activity.productPageLayout, "暂无信息");
		  } else {
		    // Page 1 builds the list: it swaps the list view into the layout, fills and counts the
		    // products, creates the adapter, and adds the footer before setAdapter, which older
		    // ListView versions require.
		    if (CollectionActivity.getProductPageIndex(activity) == 1) {
			  activity.productPageLayout.removeAllViews();
			  activity.productPageLayout.addView(activity.productListView);
			  CollectionActivity.refreshProductsOf(activity);
			  CollectionActivity.setProductCount(activity, CollectionActivity.getProducts(activity).size());
			  activity.productAdapter = new ProductAdapter(activity, CollectionActivity.getProducts(activity));
			  activity.productListView.addFooterView(activity.productMoreFooter);
			  activity.productListView.setAdapter(activity.productAdapter);
			  activity.productListView.setOnScrollListener(activity);
			  activity.productListView.setOnItemClickListener(activity);
			  if (CollectionActivity.getProductTotalCount(activity) == AppUtils.brandItems.size()) {
			    activity.productMoreProgress.setVisibility(View.INVISIBLE);
			    activity.productMoreText.setText("所有的产品都在这里！");
			  }
		    } else {
			  // Later pages append to the existing list; when the loaded count reaches the total,
			  // the footer stops its spinner and says everything is shown, otherwise it keeps
			  // loading.
			  CollectionActivity.appendProductsOf(activity);
			  activity.productAdapter.notifyDataSetChanged();
			  if (CollectionActivity.getProductCount(activity) == CollectionActivity.getProductTotalCount(activity)) {
			    activity.productMoreProgress.setVisibility(View.INVISIBLE);
			    activity.productMoreText.setText("所有产品都在这里！");
			  } else {
			    activity.productMoreProgress.setVisibility(View.VISIBLE);
			    activity.productMoreText.setText("数据加载中...");
			  }
		    }
		  }
		break;
		case 1:
		  // The page index is raised before the request, so its result, arriving as what 0, takes
		  // the append path.
		  CollectionActivity.setProductPageIndex(activity, CollectionActivity.getProductPageIndex(activity) + 1);
		  CollectionActivity.requestProductsOf(activity);
		break;
		case 2:
		  Bundle data = msg.getData();
	      String error = data.getString("error");
	      AppUtils.showErrorLayout(activity, activity.productPageLayout, error);
		break;
		case 3:
	      AppUtils.showErrorLayout(activity, activity.productPageLayout, "网络请求失败!");
		break;
	  }
	}
  }
