/*
 * Shows the user's saved shops and saved products as two list pages inside a ViewPager, with a
 * sliding indicator under two tabs. onCreate builds the views and posts a CollectionReloadTask;
 * network replies reach onResponse, where request code 18 is parsed into the shared
 * AppUtils.serviceItems list and 17 into AppUtils.brandItems. Each parse then signals shopHandler
 * or productHandler by what code: 0 for data ready and 3 for a server error, while a reload
 * without a network sends -1 and scrolling to the end of a list that is not yet complete sends 1.
 * The refresh methods copy the first page from the shared lists into shops or products, and the
 * append methods add the whole shared list. Static methods taking the activity expose this private
 * state and these steps to other objects.
 */
package com.norlevik.activity;

import com.norlevik.R;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norlevik.application.MyApplication;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppUtils;
import unnamed.CollectionBackListener;
import unnamed.CollectionFetchTask;
import unnamed.CollectionHandler;
import unnamed.CollectionHandler2;
import unnamed.CollectionPageTask;
import unnamed.CollectionReloadTask;
import unnamed.ProductAdapter;
import unnamed.ResponseListener;
import unnamed.ShopAdapter2;
import unnamed.Product;
import unnamed.Shop2;
import unnamed.TabClickListener;
import unnamed.TabPageChangeListener;
import unnamed.ViewListPagerAdapter;

/**
 * 收藏夹
 */
public class CollectionActivity extends Activity implements AbsListView.OnScrollListener, AdapterView.OnItemClickListener, ResponseListener {

    /**
     * appendShops calls getCount on it, so it has to be set before any shop append.
     */
    public ShopAdapter2 shopAdapter;
    public ProductAdapter productAdapter;

    public LinearLayout shopPageLayout;
    public LinearLayout productPageLayout;

    public ListView shopListView;
    public ListView productListView;

    /**
     * Footer under the shop list during load-more; reloadShops removes it from shopListView before
     * fetching again.
     */
    public View loadMoreFooter;
    public TextView loadMoreText;
    public ProgressBar loadMoreProgress;
    // The product list has its own footer: one view cannot sit in both lists.
    public View productMoreFooter;
    public TextView productMoreText;
    public ProgressBar productMoreProgress;

    public TextView shopTab;
    public TextView productTab;

    View shopPage;
    View productPage;

    /**
     * The two counts equal the sizes of shops and products after each append.
     */
    private int shopCount;
    private int productCount;
    /**
     * The totals hold the server "count" field from the latest successful parse and decide whether
     * scrolling to the end asks for more.
     */
    private int shopTotalCount;
    private int productTotalCount;
    /**
     * Shared by both lists: onScroll only ever sets it, and onScrollStateChanged clears it once it
     * has acted on an idle list.
     */
    private boolean isScrolledToEnd;
    /**
     * 0 is the shop page and 1 the product page, matching the ViewPager order and the
     * TabClickListener indexes.
     */
    private int currentTab;
    /**
     * Raw lists that receive Shop2 and Product objects copied out of the shared AppUtils lists.
     */
    private ArrayList shops = new ArrayList();
    private ArrayList products = new ArrayList();

    private ImageView backButton;
    private ViewPager viewPager;
    private List pages;

    /**
     * Largest number of items refreshShops and refreshProducts copy for a first page.
     */
    private final int pageSize = 10;
    /**
     * Page indexes start at 1 and each reload sets them back to 1.
     */
    private int shopPageIndex = 1;
    private int productPageIndex = 1;
    private ImageView tabIndicator;
    private int indicatorOffset = 0;
    private int indicatorWidth;

    private Handler shopHandler = new CollectionHandler(this);
    private Handler productHandler = new CollectionHandler2(this);

    /** 初始化界面元素*/
    private void initViews() {

        backButton = (ImageView) findViewById(R.id.back_bv);

        tabIndicator = (ImageView) findViewById(R.id.cursor);
        // The bitmap is decoded only to measure its width for the offset below.
        Bitmap cursor = BitmapFactory.decodeResource(this.getResources(), R.drawable.check_tip_x);
        indicatorWidth = cursor.getWidth();
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int w = dm.widthPixels;
        // Each tab covers half the screen, so the indicator is centred in the left half: on a 1080
        // pixel wide screen with a 100 pixel bitmap, (540 - 100) / 2 gives an offset of 220.
        indicatorOffset = (w/2 - indicatorWidth)/2;
        Matrix matrix = new Matrix();
        matrix.postTranslate(indicatorOffset, 0);
        tabIndicator.setImageMatrix(matrix);
    }

    /** 初始化页卡*/
    private void initPages() {

        productTab = (TextView) findViewById(R.id.baby_tab);
        shopTab = (TextView) findViewById(R.id.warship_tab);
        productTab.setOnClickListener(new TabClickListener(this, 1));
        shopTab.setOnClickListener(new TabClickListener(this, 0));

        loadMoreFooter = View.inflate(this, R.layout.load_more_footer, null);
        loadMoreText = (TextView) loadMoreFooter.findViewById(R.id.loading_tv);
        loadMoreProgress = (ProgressBar) loadMoreFooter.findViewById(R.id.loading_pv);
        productMoreFooter = View.inflate(this, R.layout.load_more_footer, null);
        productMoreText = (TextView) productMoreFooter.findViewById(R.id.loading_tv);
        productMoreProgress = (ProgressBar) productMoreFooter.findViewById(R.id.loading_pv);

        LayoutInflater inflater = getLayoutInflater();
        // Both pages inflate the same layout, so frame_layout and list_page must be looked up from
        // each page's own root, not from the activity.
        productPage = inflater.inflate(R.layout.list_page_layout, null);
        shopPage = inflater.inflate(R.layout.list_page_layout, null);

        productPageLayout = (LinearLayout) productPage.findViewById(R.id.frame_layout);
        shopPageLayout = (LinearLayout) shopPage.findViewById(R.id.frame_layout);

        shopListView = (ListView) shopPage.findViewById(R.id.list_page);
        productListView = (ListView) productPage.findViewById(R.id.list_page);
    }

    /** 初始化视图切换器*/
    private void initViewPager() {

        backButton.setOnClickListener(new CollectionBackListener(this));

        viewPager = (ViewPager) findViewById(R.id.content_pages);
        pages = new ArrayList();
        // Shop page goes first at position 0 and product page at 1; currentTab and the tab click
        // indexes rely on this order.
        pages.add(shopPage);
        pages.add(productPage);
        viewPager.setAdapter(new ViewListPagerAdapter(pages));
        viewPager.setCurrentItem(0);
        viewPager.setOnPageChangeListener(new TabPageChangeListener(this));
    }

    /** 请求商家收藏数据*/
    private void requestShops() {
        // Posted on a new Handler on the calling thread's looper, so the fetch task starts after
        // the current callback rather than inside it.
        new Handler().post(new CollectionFetchTask(this));
    }

    /** 请求商品收藏数据*/
    private void requestProducts() {
        new Handler().post(new CollectionPageTask(this));
    }

    /** 刷新商家收藏数据*/
    private void reloadShops() {
        // A reload starts over at page 1, blanks the page and drops the footer before asking for
        // data.
        shopPageIndex = 1;
        AppUtils.showBlankLayout(this, shopPageLayout);
        shopListView.removeFooterView(loadMoreFooter);
        if (AppUtils.isNetworkAvailable(this)) {
            requestShops();
        } else {
            // Without a network no request is made; the handler gets -1 instead.
            shopHandler.sendEmptyMessage(-1);
        }
    }

    /** 刷新商品收藏数据*/
    private void reloadProducts() {
        productPageIndex = 1;
        AppUtils.showBlankLayout(this, productPageLayout);
        productListView.removeFooterView(productMoreFooter);
        if (AppUtils.isNetworkAvailable(this)) {
            requestProducts();
        } else {
            productHandler.sendEmptyMessage(-1);
        }
    }

    /** 解析商家收藏数据*/
    private void parseShops(String response) {
        try {
            JSONObject json = new JSONObject(response);
            // Android's org.json getString also returns a numeric errorid as text, so both 0 and
            // "0" pass the check below; a reply without "msg" throws here even when errorid is 0.
            String errorId = json.getString("errorid");
            String msg = json.getString("msg");
            if (errorId.equals("0")) {
                // The shared list is emptied before count and list are read, so a reply with
                // errorid 0 but no count or list leaves serviceItems empty and sends no message.
                AppUtils.serviceItems.clear();
                shopTotalCount = (json.getInt("count"));
                JSONArray jArray = (JSONArray) json.getJSONArray("list");
                for (int i = 0; i < jArray.length(); i++) {
                    JSONObject data = jArray.getJSONObject(i);
                    int sid = data.getInt("sid");
                    String shop_name = AppUtils.getStringOrEmpty(data, "shop_name");
                    String user_name = AppUtils.getStringOrEmpty(data, "user_name");
                    // The item's own "count" field is passed to Shop2 as its content argument.
                    String content = AppUtils.getStringOrEmpty(data, "count");
                    String logo = AppUtils.getStringOrEmpty(data, "logo");
                    AppUtils.serviceItems.add(new Shop2(sid, shop_name, user_name, content, logo));
                }
                shopHandler.sendEmptyMessage(0);
                return;
            }
            // Any errorid other than "0" sends what 3; a JSONException anywhere above only prints
            // the stack trace, so the handler hears nothing.
            shopHandler.sendEmptyMessage(3);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** 解析商品收藏数据*/
    private void parseProducts(String response) {
        try {
            JSONObject json = new JSONObject(response);
            String errorId = json.getString("errorid");
            String msg = json.getString("msg");
            if (errorId.equals("0")) {
                // Same order as the shop parse: brandItems is cleared before count and list are
                // read, and a successful parse sends what 0.
                AppUtils.brandItems.clear();
                productTotalCount = (json.getInt("count"));
                JSONArray jArray = (JSONArray) json.getJSONArray("list");
                for (int i = 0; i < jArray.length(); i++) {
                    JSONObject data = jArray.getJSONObject(i);
                    int pid = data.getInt("pid");
                    String title = AppUtils.getStringOrEmpty(data, "title");
                    String logo = AppUtils.getStringOrEmpty(data, "logo");
                    String price = AppUtils.getStringOrEmpty(data, "price");
                    String count = AppUtils.getStringOrEmpty(data, "count");
                    AppUtils.brandItems.add(new Product(pid, title, price, count, logo));
                }
                productHandler.sendEmptyMessage(0);
                return;
            }
            productHandler.sendEmptyMessage(3);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** 刷新商家收藏列表数据 */
    private void refreshShops() {

        // Copies at most pageSize items after dropping the old contents: with 25 shared items only
        // the first 10 are taken, with 4 all 4 are.
        int size = AppUtils.serviceItems.size() >= pageSize ? pageSize : AppUtils.serviceItems.size();
        shops.clear();
        for (int i = 0; i < size; i++) {
            Shop2 shop = (Shop2) AppUtils.serviceItems.get(i);
            shops.add(shop);
        }
    }

    /** 刷新商品收藏列表数据 */
    private void refreshProducts() {

        int size = AppUtils.brandItems.size() >= pageSize ? pageSize : AppUtils.brandItems.size();
        products.clear();
        for (int i = 0; i < size; i++) {
            Product product = (Product) AppUtils.brandItems.get(i);
            products.add(product);
        }
    }

    /** 追加商家收藏列表数据*/
    private void appendShops() {
        this.shopCount = this.shopAdapter.getCount();
        // Every item in the shared list is added, not just pageSize of them, and shopCount ends as
        // the new size of shops.
        int size = AppUtils.serviceItems.size();
        for (int i = 0; i < size; i++) {
            Shop2 shop = (Shop2) AppUtils.serviceItems.get(i);
            shops.add(shop);
        }
        shopCount = shops.size();
    }

    /** 追加商品收藏列表数据*/
    private void appendProducts() {
        this.productCount = this.productAdapter.getCount();
        // Same as appendShops for products: all of brandItems is added and productCount becomes
        // the new size of products.
        int size = AppUtils.brandItems.size();
        for (int i = 0; i < size; i++) {
            Product product = (Product) AppUtils.brandItems.get(i);
            products.add(product);
        }
        productCount = products.size();
    }

    /**
     * 请求成功
     * @param req 请求码
     * @param response 响应数据
     */
    @Override
    public void onResponse(int req, String response) {
        // Request code 18 is the shop list and 17 the product list; any other code is ignored.
        if (req == 18) {
            parseShops(response);
        } else if (req == 17) {
            parseProducts(response);
        }
    }

    /**
     * 请求失败
     * @param msg 错误消息
     */
    @Override
    public void onError(String msg) {
        // not implement
    }

    /**
     * 创建Activity
     * @param savedInstanceState 保存的状态对象
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.collection_page);

        MyApplication.getInstance().addActivity(this);

        initViews();

        initPages();

        initViewPager();

        // Posted only after the three init methods, so the views, pages and footers exist by the
        // time the task runs.
        new Handler().post(new CollectionReloadTask(this));
    }

    public void onItemClick(AdapterView adapterView, View view, int i, long l) {
        // not implement
    }

    /**
     * 按键事件处理
     * @param keyCode 按键码
     * @param event 事件对象
     * @return 是否处理该事件
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            this.overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
        }
        return super.onKeyDown(keyCode, event);
    }

    /** 滚动事件处理*/
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Marks the end when the last visible row is the last row, e.g. first 5 plus 6 visible
        // equals a total of 11; an empty list never counts as the end.
        if (firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount > 0) {
            isScrolledToEnd = true;
        }
    }

    /** 滚动状态改变*/
    public void onScrollStateChanged(AbsListView absListView, int state) {
        // Only a list at rest after reaching the end triggers work; currentTab decides which
        // list's totals and footer are used, since the flag is shared by both lists.
        if (currentTab == 0) {  // 商家收藏

            if (isScrolledToEnd && state == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                // More remain while fewer shops are held than the server total, so the handler
                // gets what 1; once all are held the spinner is hidden and the end text shown.
                if (shops.size() < shopTotalCount) {
                    loadMoreFooter.setVisibility(View.VISIBLE);
                    loadMoreText.setText("数据加载中...");
                    shopHandler.sendEmptyMessage(1);
                } else {
                    loadMoreProgress.setVisibility(View.INVISIBLE);
                    loadMoreText.setText("所有的商家都在这里！");
                }
                isScrolledToEnd = false;
            }
        } else if (currentTab == 1) {   // 商品收藏
            if (isScrolledToEnd && state == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                // Same rule for products, using the product footer views so the shop footer is
                // left untouched.
                if (products.size() < productTotalCount) {
                    productMoreFooter.setVisibility(View.VISIBLE);
                    productMoreText.setText("数据加载中...");
                    productHandler.sendEmptyMessage(1);
                } else {
                    productMoreProgress.setVisibility(View.INVISIBLE);
                    productMoreText.setText("所有的产品都在这里！");
                }
                isScrolledToEnd = false;
            }
        }
    }

    /**
     * Each of these static accessors takes the activity as an argument and reads or writes just
     * the named private field.
     */
    public static void setShopCount(CollectionActivity activity, int cnt) {
        activity.shopCount = cnt;
    }

    public static int getShopCount(CollectionActivity activity) {
        return activity.shopCount;
    }

    public static int getShopTotalCount(CollectionActivity activity) {
        return activity.shopTotalCount;
    }

    public static void setProductCount(CollectionActivity activity, int cnt) {
        activity.productCount = cnt;
    }

    public static int getProductCount(CollectionActivity activity) {
        return activity.productCount;
    }

    public static int getProductTotalCount(CollectionActivity activity) {
        return activity.productTotalCount;
    }

    public static void setShopPageIndex(CollectionActivity activity, int pageIndex) {
        activity.shopPageIndex = pageIndex;
    }

    public static int getShopPageIndex(CollectionActivity activity) {
        return activity.shopPageIndex;
    }

    public static void setProductPageIndex(CollectionActivity activity, int pageIndex) {
        activity.productPageIndex = pageIndex;
    }

    public static int getProductPageIndex(CollectionActivity activity) {
        return activity.productPageIndex;
    }

    public static void setCurrentTab(CollectionActivity activity, int tab) {
        activity.currentTab = tab;
    }

    public static int getCurrentTab(CollectionActivity activity) {
        return activity.currentTab;
    }

    /**
     * These forward to the private reload, request, refresh and append methods so other objects
     * can run those steps.
     */
    public static void reloadShopsOf(CollectionActivity activity) {
        activity.reloadShops();
    }

    public static void reloadProductsOf(CollectionActivity activity) {
        activity.reloadProducts();
    }

    public static void requestShopsOf(CollectionActivity activity) {
        activity.requestShops();
    }

    public static void requestProductsOf(CollectionActivity activity) {
        activity.requestProducts();
    }

    public static void refreshShopsOf(CollectionActivity activity) {
        activity.refreshShops();
    }

    public static void refreshProductsOf(CollectionActivity activity) {
        activity.refreshProducts();
    }

    public static void appendShopsOf(CollectionActivity activity) {
        activity.appendShops();
    }

    public static void appendProductsOf(CollectionActivity activity) {
        activity.appendProducts();
    }

    /**
     * Returns the activity's own list objects, so changes made through them change what the
     * activity holds.
     */
    public static ArrayList getShops(CollectionActivity activity) {
        return activity.shops;
    }

    public static ArrayList getProducts(CollectionActivity activity) {
        return activity.products;
    }

    public static ViewPager getViewPager(CollectionActivity activity) {
        return activity.viewPager;
    }

    public static ImageView getTabIndicator(CollectionActivity activity) {
        return activity.tabIndicator;
    }

    /**
     * Offset and width are set in initViews and stay 0 until it has run.
     */
    public static int getIndicatorOffset(CollectionActivity activity) {
        return activity.indicatorOffset;
    }

    public static int getIndicatorWidth(CollectionActivity activity) {
        return activity.indicatorWidth;
    }
}
