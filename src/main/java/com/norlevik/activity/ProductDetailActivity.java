/*
 * Shows one product and adds it to the cart. onCreate reads the order item passed in the intent,
 * binds views and listeners, and, when the network is up, posts a loader that requests the product
 * by id. Replies arrive through onResponse: code 27 is parsed into an ArticleInfo plus a list of
 * ProductAttribute specs and then signalled to resultHandler, and code 28 is forwarded as a toast
 * message to messageHandler. addToCart merges cartItem into the static cart list
 * AppUtils.typeItems, which holds one ItemBundle per sid value. Static accessor methods let the
 * listener and handler classes read and write this activity's private fields.
 */
package com.norlevik.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.norlevik.R;
import com.norlevik.view.GalleryView;
import com.norlevik.view.MyGridView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ArticleInfo;
import unnamed.AppUtils;
import unnamed.AddToCartClickListener;
import unnamed.AutoScrollRunnable;
import unnamed.BuyNowClickListener;
import unnamed.CloseClickListener;
import unnamed.ProductCollectClickListener;
import unnamed.ProductPropertyClickListener;
import unnamed.ImageGalleryAdapter;
import unnamed.GallerySelectHandler;
import unnamed.ImageTouchListener;
import unnamed.ItemBundle;
import unnamed.OrderItem;
import unnamed.ProductAttribute;
import unnamed.ProductDataHandler;
import unnamed.ProductDetailShareListener;
import unnamed.ProductIdLoadRunnable;
import unnamed.ProductSpecAdapter;
import unnamed.ProductToastHandler;
import unnamed.GalleryIndicatorHandler;
import unnamed.ProductUserLoadRunnable;
import unnamed.QuantityDecreaseListener;
import unnamed.QuantityIncreaseListener;
import unnamed.ResponseListener;
import unnamed.ShopEntryClickListener;
import unnamed.SpinnerItemSelectedListener;

public class ProductDetailActivity extends Activity implements ResponseListener {
	/**
	 * Set to this in onCreate; the adapters and inflaters built in this class take it as their
	 * context.
	 */
	public Context context;
	ImageView backButton;
	ImageView cartButton;
	ImageView buyButton;
	/**
	 * Built by parseProductJson from a successful reply and null until then, so initGallery and
	 * addToCart must not run before a product has loaded.
	 */
	public ArticleInfo product;
	/**
	 * The item passed under the intent extra "data". Its id drives the product request, and
	 * parseProductJson writes the default attribute into it.
	 */
	public OrderItem selectedItem;
	public TextView shopNameView;
	public TextView mobileView;
	public TextView addressView;
	private TextView nameView;
	public TextView priceView;
	public TextView titleView;
	public EditText countInput;
	public GalleryView gallery;
	private MyGridView attributeGrid;
	TextView orderView;
	TextView collectView;
	TextView favorView;
	TextView mailPriceView;
	TextView shareView;
	public int imageCount;
	TextView detailTab; 
	TextView commentTab;
	public LinearLayout contentLayout;
	public ScrollView scrollView;
	public ImageView[] dotViews;
	private int selectedIndex;
	private int choiceCount;
	private int stockCount;
	private boolean loadingFlag = false;
	/**
	 * Static, so one value is shared by every instance of this activity; it is read and written
	 * through isEnabled and setEnabled.
	 */
	private static boolean enabled = true;
	private String shippingType = "mianyi";
	/**
	 * Read from the "isShow" extra in onCreate before bindViews runs. A value of 1 hides
	 * orderView, and any other value shows it.
	 */
	int showFlag = 0;
	/**
	 * Refilled by parseProductJson on each successful reply. The same list object is handed to
	 * both the product and the spec grid adapter.
	 */
	ArrayList attributeList = new ArrayList();
	private ProductSpecAdapter attributeAdapter = null;
	/**
	 * The item that addToCart puts into the cart. It is null until assigned elsewhere, and
	 * addToCart dereferences it on every path, so it must be set first.
	 */
	public OrderItem cartItem = null;
	/**
	 * Static accessors like this one give the listener and handler classes, which cannot reach
	 * private members, access to this activity's private fields.
	 */
	public static TextView getNameView(ProductDetailActivity paramProductDetailActivity)
	  {
	    return paramProductDetailActivity.nameView;
	  }

	  /**
	   * Posts the loader to a Handler made on the calling thread. The ProductIdLoadRunnable
	   * therefore runs later on that thread's looper, not inside onCreate.
	   */
	  private void loadProduct(int paramInt)
	  {
	    Handler localHandler = new Handler();
	    localHandler.post(new ProductIdLoadRunnable(this, paramInt));
	  }

	  public static void setSelectedIndex(ProductDetailActivity paramProductDetailActivity, int paramInt)
	  {
	    paramProductDetailActivity.selectedIndex = paramInt;
	  }

	  public static void setShippingType(ProductDetailActivity paramProductDetailActivity, String paramString)
	  {
	    paramProductDetailActivity.shippingType = paramString;
	  }

	  public static void setLoadingFlag(ProductDetailActivity paramProductDetailActivity, boolean paramBoolean)
	  {
	    paramProductDetailActivity.loadingFlag = paramBoolean;
	  }

	  public static void setEnabled(boolean paramBoolean)
	  {
	    enabled = paramBoolean;
	  }

	  public static boolean isEnabled()
	  {
	    return enabled;
	  }

	  /**
	   * Must run after setContentView, because each lookup searches that layout. It must also run
	   * after showFlag is read, since showFlag decides orderView's visibility.
	   */
	  private void bindViews()
	  {
	    this.collectView = ((TextView)findViewById(R.id.txt_collect));
	    this.backButton = ((ImageView)findViewById(R.id.btn_product_detail_back));
	    this.scrollView = ((ScrollView)findViewById(R.id.sv_product_detail_content));
	    this.contentLayout = ((LinearLayout)findViewById(R.id.ll_product_detail_content));
	    this.detailTab = ((TextView)findViewById(R.id.tv_product_detail));
	    this.commentTab = ((TextView)findViewById(R.id.tv_recommend_read));
	    this.nameView = ((TextView)findViewById(R.id.tv_product_spec_name));
	    this.shareView = ((TextView)findViewById(R.id.tv_product_detail_share));
	    this.mailPriceView = ((TextView)findViewById(R.id.tv_product_detail_mailprice));
	    this.priceView = ((TextView)findViewById(R.id.tv_product_spec_price));
	    this.shopNameView = ((TextView)findViewById(R.id.tv_product_spec_shop_name));
	    this.addressView = ((TextView)findViewById(R.id.tv_product_spec_address));
	    this.mobileView = ((TextView)findViewById(R.id.tv_product_spec_mobile));
	    this.favorView = ((TextView)findViewById(R.id.tv_product_detail_favor));
	    this.orderView = ((TextView)findViewById(R.id.tv_product_detail_order));
	    if (this.showFlag == 1)
	      this.orderView.setVisibility(View.GONE);
	    else
	      this.orderView.setVisibility(View.VISIBLE);
	    this.countInput = ((EditText)findViewById(R.id.et_commodity_count));
	    this.gallery = ((GalleryView)findViewById(R.id.gv_product_detail_slider));
	    this.attributeGrid = ((MyGridView)findViewById(R.id.gv_product_detail_spec));
	    // The field names differ from the ids: cartButton holds the quantity-decrease view and
	    // buyButton holds the quantity-increase view. bindListeners wires them to the decrease and
	    // increase listeners.
	    this.cartButton = ((ImageView)findViewById(R.id.btn_product_detail_quantity_decrease));
	    this.buyButton = ((ImageView)findViewById(R.id.btn_product_detail_quantity_increase));
	    this.titleView = ((TextView)findViewById(R.id.tv_product_spec_title));
	  }

	  /**
	   * Posts a ProductUserLoadRunnable with the given value on a Handler of the calling thread.
	   * Other classes reach it through updateStockFrom.
	   */
	  private void updateStock(int paramInt)
	  {
	    Handler localHandler = new Handler();
	    localHandler.post(new ProductUserLoadRunnable(this, paramInt));
	  }

	  /**
	   * Static entry point that lets handler classes build the gallery once product data is in
	   * place.
	   */
	  public static void refreshGallery(ProductDetailActivity paramProductDetailActivity)
	  {
	    paramProductDetailActivity.initGallery();
	  }

	  public static void updateStockFrom(ProductDetailActivity paramProductDetailActivity, int paramInt)
	  {
	    paramProductDetailActivity.updateStock(paramInt);
	  }

	  public static void addToCartFrom(ProductDetailActivity paramProductDetailActivity, String paramString)
	  {
	    paramProductDetailActivity.addToCart(paramString);
	  }
      //新加入产品
	  private void addToCart(String paramString)
	  {
	    // -1: cart empty, 0: no bundle for this shop, 1: shop bundle found
	    int shopState = -1;
	    // -1: not searched or bundle empty, 0: item not in bundle, 1: item updated
	    int itemState = -1;
	    // Ends up as the matching bundle's item list, and the append branch below adds cartItem to
	    // it. It stays null when no bundle matched, and the append branch is never reached in that
	    // case.
	    ArrayList localArrayList = null;
	    OrderItem localOrderItem;
	    // The cart is the static AppUtils.typeItems, which ProductPropertyActivity also writes to.
	    // This method changes that shared list, not state owned by the activity.
	    int k = AppUtils.typeItems.size();
	    int i = 0;
	    // The label lets a matched item leave both loops at once, with shopState = 1 and itemState = 1.
	    search:
	    while (i < k)
	    {
	      ItemBundle localItemBundle = (ItemBundle)AppUtils.typeItems.get(i);
	      // Bundles are matched on getCount, which parseProductJson fills from the reply's sid.
	      // The first match is used, and its position is set to 1.
	      if (localItemBundle.getCount() == product.getCount())
	      {
	        localItemBundle.setPosition(1);
	        shopState = 1;
	        localArrayList = localItemBundle.getItems();
	        int m = localArrayList.size();
	        int n = 0;
	        while (n < m)
	        {
	          // An existing item matches when its id equals cartItem's id and either it has no
	          // attribute, whatever cartItem's attribute is, or its non-empty attribute equals
	          // cartItem's.
	          int i1 = ((OrderItem)localArrayList.get(n)).getId();
	          String str = ((OrderItem)localArrayList.get(n)).getAttribute();
	          //第一次进此添加id
	          if ((i1 == cartItem.getId()) && ((str == null) || ("".equals(str))))
	          {
	            // With a stored quantity, the two amounts are added as doubles and written back as
	            // text: an existing "2" plus a paramString of "3" gives 5.0, stored as "5.0". Here
	            // paramString must parse as a number, or the uncaught NumberFormatException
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
	          // Second match rule, for items that carry a specific attribute. It is only tested
	          // after the first rule failed for this item.
	          if ((i1 == cartItem.getId()) && (str != null) && (!"".equals(str)) && (str.equals(cartItem.getAttribute())))
	          {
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
	          // itemState becomes 0 only after at least one item has been compared without a match. In an
	          // empty bundle it stays -1, and the item is added below.
	          itemState = 0;
	        }
	        // A matching bundle ends the search even when none of its items matched. shopState
	        // stays 1 in that case, so the item is appended to that bundle below.
	        break;
	      }
	      i++;
	      // Set only after a bundle fails to match. If the list is empty, shopState stays -1.
	      shopState = 0;
	    }
	    // Empty cart: a new bundle is built from the product's sid, its subtitle (the shop name)
	    // and its url field, which parseProductJson sets to mailprice or "0". Only this branch
	    // copies the kind from AppUtils.locationInfo.
	    if (shopState == -1)
	    {
	      ArrayList localArrayList1 = new ArrayList();
	      localOrderItem = cartItem;
	      localOrderItem.setQuantity(paramString);
	      localOrderItem = cartItem;
	      localOrderItem.setState(0);
	      localArrayList1.add(cartItem);
	      ItemBundle localItemBundle1 = new ItemBundle(product.getCount(), product.getSubtitle(), localArrayList1, product.getUrl());
	      localItemBundle1.setKind(AppUtils.locationInfo.getKind());
	      localItemBundle1.setPosition(1);
	      AppUtils.typeItems.add(localItemBundle1);
	    }
	    else if ((shopState == 0) && (itemState == -1))
	    {
	      // Reached when bundles exist but none has this sid. itemState is always still -1 here,
	      // because it only changes inside a matching bundle.
	      ArrayList localArrayList2 = new ArrayList();
	      localOrderItem = cartItem;
	      localOrderItem.setQuantity(paramString);
	      localOrderItem = cartItem;
	      localOrderItem.setState(0);
	      localArrayList2.add(cartItem);
	      ItemBundle localItemBundle2 = new ItemBundle(product.getCount(), product.getSubtitle(), localArrayList2, product.getUrl());
	      localItemBundle2.setPosition(1);
	      AppUtils.typeItems.add(localItemBundle2);
	    } else if ((shopState == 1) && (itemState != 1))	    {
	      // Matching bundle without a merged item, whether the bundle was empty (itemState -1) or
	      // held only other items (itemState 0). cartItem is appended to that bundle's list with
	      // the new quantity.
	      localOrderItem = cartItem;
	      localOrderItem.setQuantity(paramString);
	      localOrderItem = cartItem;
	      localOrderItem.setState(0);
	      localArrayList.add(cartItem);
	    }
	  }

	  /**
	   * Needs bindViews to have run first, because every view wired here comes from it.
	   */
	  private void bindListeners()
	  {
	    this.cartButton.setOnClickListener(new QuantityDecreaseListener(this));
	    this.buyButton.setOnClickListener(new QuantityIncreaseListener(this));
	    this.backButton.setOnClickListener(new CloseClickListener(this));
	    this.favorView.setOnClickListener(new ProductPropertyClickListener(this));
	    this.mailPriceView.setOnClickListener(new ProductDetailShareListener(this));
	    this.shareView.setOnClickListener(new ProductCollectClickListener(this));
	    this.orderView.setOnClickListener(new ShopEntryClickListener(this));
	    this.detailTab.setOnClickListener(new BuyNowClickListener(this));
	    this.commentTab.setOnClickListener(new AddToCartClickListener(this));
	    this.collectView.setOnClickListener(new ProductCollectClickListener(this));
	  }

	  public static void refreshAttributeGrid(ProductDetailActivity paramProductDetailActivity)
	  {
	    paramProductDetailActivity.setupAttributeGrid();
	  }

	  public static void setStockCount(ProductDetailActivity paramProductDetailActivity, int paramInt)
	  {
	    paramProductDetailActivity.stockCount = paramInt;
	  }

	  /**
	   * Parses the code-27 reply. A zero errorid rebuilds product and attributeList and sends what
	   * 0 to resultHandler; any other errorid sends what 3. A missing key or bad JSON throws a
	   * JSONException that is only printed: no message is sent, product keeps its previous value,
	   * and attributeList may already be cleared or partly filled.
	   */
	  private void parseProductJson(String paramString)
	  {
	    try
	    {
	      JSONObject localJSONObject1 = new JSONObject(paramString);
	      int i = localJSONObject1.getInt("errorid");
	      if (i == 0)
	      {
	        int j = localJSONObject1.getInt("id");
	        int k = localJSONObject1.getInt("sid");
	        String str1 = localJSONObject1.getString("title");
	        String str2 = localJSONObject1.getString("shop_name");
	        String str3 = localJSONObject1.getString("price");
	        String str4 = localJSONObject1.getString("address");
	        String str5 = localJSONObject1.getString("mobile");
	        String str6 = localJSONObject1.getString("mailprice");
	        String str7 = localJSONObject1.getString("default_attribute");
	        JSONArray localJSONArray1 = localJSONObject1.getJSONArray("logo");
	        int m = localJSONArray1.length();
	        String[] arrayOfString = new String[m];
	        // Each logo entry is turned into text with String.valueOf. The resulting array becomes
	        // the product's tags, which initGallery uses as its image list.
	        for (int i1 = 0; i1 < m; i1++)
	          arrayOfString[i1] = String.valueOf(localJSONArray1.get(i1));
	        attributeList.clear();
	        JSONArray localJSONArray2 = localJSONObject1.getJSONArray("attribute_list");
	        int i2 = localJSONArray2.length();
	        JSONObject localJSONObject2 = null;
	        for (int i3 = 0; i3 < i2; i3++)
	        {
	          localJSONObject2 = localJSONArray2.getJSONObject(i3);
	          ProductAttribute localProductAttribute = new ProductAttribute(localJSONObject2.getString("id"), localJSONObject2.getString("pid"), localJSONObject2.getString("attribute"), localJSONObject2.getString("price"), localJSONObject2.getString("number"));
	          attributeList.add(localProductAttribute);
	        }
	        // Reply fields go into ArticleInfo setters whose names do not match them: id to state,
	        // sid to count, shop_name to subtitle, price to author, address to publisher, mobile
	        // to source, and logos to tags.
	        product = new ArticleInfo();
	        product.setState(j);
	        product.setCount(k);
	        product.setTitle(str1);
	        product.setSubtitle(str2);
	        product.setAuthor(str3);
	        product.setPublisher(str4);
	        product.setSource(str5);
	        product.setTags(arrayOfString);
	        // The default attribute is stored on selectedItem, the item from the intent, not on
	        // product.
	        selectedItem.setAttribute(str7);
	        // A JSON null read through getString arrives as the text "null", so both that case and
	        // the literal text map to "0".
	        if (!str6.equals("null"))
	          product.setUrl(str6);
	        else {
	          product.setUrl("0");
	        }
	        if (attributeList != null)
	          product.setItems(attributeList);
	        resultHandler.sendEmptyMessage(0);
	      }
	      else
	      {
	        resultHandler.sendEmptyMessage(3);
	      }
	    }
	    catch (JSONException localJSONException)
	    {
	      localJSONException.printStackTrace();
	    }
	  }

	  public static String getShippingType(ProductDetailActivity paramProductDetailActivity)
	  {
	    return paramProductDetailActivity.shippingType;
	  }

	  /**
	   * Builds a new adapter over attributeList on each call, passing both this activity and
	   * context, which are the same object after onCreate.
	   */
	  private void setupAttributeGrid()
	  {
	    if (attributeList != null)
	    {
	      attributeAdapter = new ProductSpecAdapter(this, attributeList, this.context);
	      attributeGrid.setAdapter(attributeAdapter);
	    }
	  }

	  public static void setChoiceCount(ProductDetailActivity paramProductDetailActivity, int paramInt)
	  {
	    paramProductDetailActivity.choiceCount = paramInt;
	  }

	  /**
	   * Forwards errorid as msg.what and "msg" as msg.obj to ProductToastHandler.
	   */
	  private void handleResultJson(String paramString)
	  {
	    // A reply without errorid or msg throws before the Message is built, so nothing reaches
	    // messageHandler.
	    try
	    {
	      JSONObject localJSONObject = new JSONObject(paramString);
	      int i = localJSONObject.getInt("errorid");
	      String str = localJSONObject.getString("msg");
	      Message localMessage = new Message();
	      localMessage.what = i;
	      localMessage.obj = str;
	      messageHandler.sendMessage(localMessage);
	    }
	    catch (JSONException localJSONException)
	    {
	      localJSONException.printStackTrace();
	    }
	  }

	  public static int getSelectedIndex(ProductDetailActivity paramProductDetailActivity)
	  {
	    return paramProductDetailActivity.selectedIndex;
	  }

	  /**
	   * Requires product to be loaded, because its tags array sets imageCount and feeds the
	   * adapter.
	   */
	  private void initGallery()
	  {
	    this.imageCount = product.getTags().length;
	    this.gallery.setAdapter(new ImageGalleryAdapter(this.context, product.getTags()));
	    // The gallery is a square whose side is 760/1080 of the screen width, computed in integer
	    // arithmetic. A 1080-pixel-wide display gives 760, and a 720-pixel one gives 547200 / 1080
	    // = 506.
	    int i = ((WindowManager)this.context.getSystemService("window")).getDefaultDisplay().getWidth() * 760 / 1080;
	    // The third argument is the gravity; 17 is the value of Gravity.CENTER, so the square is
	    // centered in its FrameLayout parent.
	    FrameLayout.LayoutParams localLayoutParams = new FrameLayout.LayoutParams(i, i, 17);
	    this.gallery.setLayoutParams(localLayoutParams);
	    this.gallery.setOnItemSelectedListener(new SpinnerItemSelectedListener(this));
	    this.gallery.setOnTouchListener(new ImageTouchListener(this));
	    // Each call starts a new background thread that runs AutoScrollRunnable.
	    new Thread(new AutoScrollRunnable(this)).start();
	  }

	  /**
	   * Replaces everything in contentLayout with the inflated message layout, which fills the
	   * area. onCreate uses it when there is no network.
	   */
	  private void showMessage(String paramString)
	  {
		 contentLayout.removeAllViews();
			View view = LayoutInflater.from(context).inflate(R.layout.layout_message, null);
			TextView msgTxv = (TextView) view.findViewById(R.id.tv_message_content);
			msgTxv.setText(paramString);
			LinearLayout.LayoutParams layoutParams = AppUtils.createMatchParentParams();
			contentLayout.addView(view, layoutParams);
	  }

	  /**
	   * Created when the activity object is constructed, so it is bound to the looper of the
	   * constructing thread. The handlers below are built the same way, and each receives this
	   * activity.
	   */
	  Handler messageHandler = new ProductToastHandler(this);

	  public static Handler getUpdateHandler(ProductDetailActivity paramProductDetailActivity)
	  {
	    return paramProductDetailActivity.updateHandler;
	  }

	  public static boolean getLoadingFlag(ProductDetailActivity paramProductDetailActivity)
	  {
	    return paramProductDetailActivity.loadingFlag;
	  }

	  public Handler toastHandler = new GalleryIndicatorHandler(this);

	  // 显示product 内容
	  Handler resultHandler = new ProductDataHandler(this);

	  /**
	   * Exposed through getUpdateHandler so that helper classes can send messages to the
	   * GallerySelectHandler.
	   */
	  private Handler updateHandler = new GallerySelectHandler(this);

	  public static int getChoiceCount(ProductDetailActivity paramProductDetailActivity)
	  {
	    return paramProductDetailActivity.choiceCount;
	  }

	  public static int getStockCount(ProductDetailActivity paramProductDetailActivity)
	  {
	    return paramProductDetailActivity.stockCount;
	  }

	  /**
	   * Dispatches by request code: 27 is the product reply and 28 is the reply shown as a toast.
	   * Any other code is ignored.
	   */
	  @Override
	  public void onResponse(int paramInt, String paramString)
	  {
	    if (paramInt == 27)
	    {
	      parseProductJson(paramString);
	    } else if (paramInt == 28){
	      handleResultJson(paramString);
	    }
	  }

	  /**
	   * Errors reported here are ignored, and no message is shown.
	   */
	  @Override
	  public void onError(String paramString)
	  {
	    
	  }

	  /**
	   * Order matters here: context, selectedItem and showFlag must be set before bindViews and
	   * loadProduct. selectedItem must be present in the intent, because its id is read whenever
	   * the network is up.
	   */
	  @Override
	  protected void onCreate(Bundle paramBundle)
	  {
	    super.onCreate(paramBundle);
	    setContentView(R.layout.activity_product_detail);
	    this.context = this;
	    this.selectedItem = ((OrderItem)getIntent().getSerializableExtra("data"));
	    this.showFlag = getIntent().getIntExtra("isShow", 0);
	    bindViews();
	    bindListeners();
	    if (AppUtils.isNetworkAvailable(this.context))
	    {
	      AppUtils.showBlankScroll(this.context, this.scrollView);
	      loadProduct(selectedItem.getId());
	    }
	    else
	    {
	      showMessage("暂无信息");
	    }
	  }
	  
	
	/**
	 * Key code 4 is KeyEvent.KEYCODE_BACK. The activity finishes with a custom transition, and the
	 * event is still passed on to super.
	 */
	@Override
	public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent)
	{
		if (paramInt == 4)
		{
			finish();
			overridePendingTransition(R.anim.push_in, R.anim.push_out);
		}
		return super.onKeyDown(paramInt, paramKeyEvent);
	}
	
}
