/*
 * Shows a product's property page in a WebView and lets the user add the product to the shared
 * cart. onCreate takes the ArticleInfo under the extra "data" and the OrderItem under "product",
 * registers with MyApplication, and binds views and listeners. It then either loads the page for
 * the item's id or, with no network, hides the content and shows an error. addToCart merges
 * productItem into AppUtils.typeItems much as ProductDetailActivity does, except that an existing
 * item only merges when it has a non-empty attribute equal to productItem's.
 */
package com.norlevik.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlevik.R;
import com.norlevik.application.MyApplication;

import java.util.ArrayList;

import unnamed.ArticleInfo;
import unnamed.AppUtils;
import unnamed.HttpRequestTask;
import unnamed.ItemBundle;
import unnamed.OrderItem;
import unnamed.ProductPropertyAddCartListener;
import unnamed.ProductPropertyBackListener;
import unnamed.ProductPropertyBuyListener;
import unnamed.ProductPropertyChromeClient;
import unnamed.ProductPropertyWebViewClient;

/**
 * Silences the lint check for setJavaScriptEnabled, because loadWebPage turns JavaScript on.
 */
@SuppressLint("SetJavaScriptEnabled")
public class ProductPropertyActivity extends Activity{
	
	public Context context;
	ImageView backButton;
	/**
	 * Taken from the intent. Its count selects the cart bundle, and its subtitle and url fill a
	 * new bundle.
	 */
	public ArticleInfo product;
	/**
	 * The item added to the cart, read from the "product" extra; its id picks the page to load.
	 */
	public OrderItem productItem;
	TextView detailTab;
	TextView paramTab;
	public WebView webView;
	/**
	 * Holds the blank placeholder while loading and the error message when there is no network.
	 */
	public LinearLayout errorLayout;
	public LinearLayout contentLayout;
	
	private void bindViews() {
        webView = ((WebView)findViewById(R.id.property_web_view));
		backButton = (ImageView) findViewById(R.id.btn_product_detail_back);
		detailTab = (TextView) findViewById(R.id.tv_product_detail);
		paramTab = (TextView) findViewById(R.id.tv_recommend_read);
		errorLayout = (LinearLayout) findViewById(R.id.sv_product_detail_content);
		contentLayout = (LinearLayout) findViewById(R.id.layout_product_detail_property);
	}

	/**
	 * Static entry point for the listener classes, which cannot call the private addToCart.
	 */
	public static void addToCartFrom(ProductPropertyActivity paramProductPropertyActivity, String paramString){
	    paramProductPropertyActivity.addToCart(paramString);
	}
	
	/**
	 * Turns on JavaScript, DOM storage and script-opened windows, and keeps the default cache
	 * mode. It loads the address after passing it through HttpRequestTask.serverUrl, then sets
	 * this activity's page client and chrome client.
	 */
	private void loadWebPage(String url) {
		webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.loadUrl(HttpRequestTask.serverUrl(url));
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		webView.setWebViewClient(new ProductPropertyWebViewClient(this));
		webView.setWebChromeClient(new ProductPropertyChromeClient(this));
	}

	private void bindListeners() {
		backButton.setOnClickListener(new ProductPropertyBackListener(this));
		detailTab.setOnClickListener(new ProductPropertyBuyListener(this));
		paramTab.setOnClickListener(new ProductPropertyAddCartListener(this));	
	}

	/**
	 * Clears errorLayout and puts in a message view that fills it.
	 */
	private void showErrorMessage(String paramString) {
		errorLayout.removeAllViews();
		View localView = LayoutInflater.from(context).inflate(R.layout.layout_message, null);
		TextView messageView = (TextView) localView.findViewById(R.id.tv_message_content);
		messageView.setText(paramString);
		LinearLayout.LayoutParams localLayoutParams = AppUtils.createMatchParentParams();
		errorLayout.addView(localView, localLayoutParams);

}
  
    // 添加到购物车
	private void addToCart(String paramString) {
		// -1: cart empty, 0: no bundle for this shop, 1: shop bundle found
		int shopState = -1;
		// -1: not searched or bundle empty, 0: item not in bundle, 1: item updated
		int itemState = -1;
		// Holds the matching bundle's item list for the append branch and stays null when no
		// bundle matched.
		ArrayList localArrayList = null;
		int k = AppUtils.typeItems.size();
		int i = 0;
		search:
		while(i<k){
			ItemBundle localItemBundle = (ItemBundle) AppUtils.typeItems.get(i);
			 // The first bundle whose count equals the product's count is the one used, and its
			 // position is set to 1.
			 if (localItemBundle.getCount() == product.getCount())
			      {
			        localItemBundle.setPosition(1);
			        shopState = 1;
			        localArrayList = localItemBundle.getItems();
			        int m = localArrayList.size();
			        int n = 0;
			        while (n < m)
			        {
			          int i1 = ((OrderItem)localArrayList.get(n)).getId();
			          String str = ((OrderItem)localArrayList.get(n)).getAttribute();
			          // Only items with a non-empty attribute equal to productItem's can merge. If
			          // productItem has no attribute, it is appended as a new line each time, even
			          // when the same id is already in the bundle.
			          if ((i1 == productItem.getId()) && (str != null) && (!"".equals(str)) && (str.equals(productItem.getAttribute())))
			          {
			            // Merging adds the amounts as doubles: a stored "1" plus "2" gives "3.0".
			            // paramString must parse as a number here, or a NumberFormatException
			            // escapes.
			            if (((OrderItem)localArrayList.get(n)).getQuantity() != null)
			            {
			              double d = Double.parseDouble(paramString);
			              d += Double.parseDouble(((OrderItem)localArrayList.get(n)).getQuantity());
			              ((OrderItem)localArrayList.get(n)).setState(0);
			              ((OrderItem)localArrayList.get(n)).setQuantity(String.valueOf(d));
			              itemState = 1;
			              break search;
			            }
			            ((OrderItem)localArrayList.get(n)).setState(0);
			            ((OrderItem)localArrayList.get(n)).setQuantity(paramString);
			            itemState = 1;
			            break search;
			          }
			          n++;
			          // In an empty matching bundle, itemState stays -1 and the item is added below.
			          itemState = 0;
			        }
			        // Stops at the first matching bundle whether or not an item in it matched.
			        break;
			      }
			      i++;
			      shopState = 0;
		}
		
		// Empty cart: a new bundle is created, with its kind copied from AppUtils.locationInfo.
		if (shopState == -1)
	    {
	      ArrayList localArrayList1 = new ArrayList();
	      productItem.setQuantity(paramString);
	      productItem.setState(0);
	      localArrayList1.add(productItem);
	      ItemBundle localItemBundle1 = new ItemBundle(product.getCount(), product.getSubtitle(), localArrayList1, product.getUrl());
	      localItemBundle1.setKind(AppUtils.locationInfo.getKind());
	      localItemBundle1.setPosition(1);
	      AppUtils.typeItems.add(localItemBundle1);
	    }
	    else if ((shopState == 0) && (itemState == -1))
	    {
	      // No bundle has this count: a new bundle is created without a kind.
	      ArrayList localArrayList2 = new ArrayList();
	      productItem.setQuantity(paramString);
	      productItem.setState(0);
	      localArrayList2.add(productItem);
	      ItemBundle localItemBundle2 = new ItemBundle(product.getCount(), product.getSubtitle(), localArrayList2, product.getUrl());
	      localItemBundle2.setPosition(1);
	      AppUtils.typeItems.add(localItemBundle2);
	    } else if ((shopState == 1) && (itemState != 1))	    {
	      // Matching bundle with no merge: productItem itself is appended to that bundle's list.
	      productItem.setQuantity(paramString);
	      productItem.setState(0);
	      localArrayList.add(productItem);
	    }

	}
	
	@Override
	protected void onCreate(Bundle paramBundle){
		super.onCreate(paramBundle);
		setContentView(R.layout.activity_property);
		MyApplication.getInstance().addActivity((Activity)this);
		context = this;
		// Both extras must be present. product is read by addToCart, and productItem's id is read
		// just below whenever the network is up.
		this.product =(ArticleInfo)getIntent().getSerializableExtra("data"); 
		productItem =(OrderItem) getIntent().getSerializableExtra("product");
		bindViews();
		bindListeners();
		if(AppUtils.isNetworkAvailable(context)){
			AppUtils.showBlankLayout(this.context, this.errorLayout);
			loadWebPage("https://www.shop.example/cxpt/ind_1000/index.php?type=pdetails&pid=" + productItem.getId());
		}else
		{
			contentLayout.setVisibility(View.GONE);
			showErrorMessage("网络连接故障");
		}
	}
}
