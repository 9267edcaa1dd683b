/*
 * Drives the news screen in three stages. Load methods post request tasks through a new Handler,
 * onResponse parses the JSON into AppUtils.tagItems or AppUtils.areaItems, and the parse result
 * goes as a message code to newsHandler or categoryHandler, which change the views.
 * NewsPageHandler shares paging state with this class through pageIndex, totalCount, loadedCount
 * and responseType. responseType decides whether a load-more fetches the general list or a
 * category's list. Scrolling to the last row arms loadingMore, and the next idle scroll state asks
 * newsHandler for another page.
 */
package unnamed;

import com.norlevik.R;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norlevik.activity.NewsDetailActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Paged news list with a category popup. Results arrive through onResponse, and UI updates go
 * through handlers by message code.
 */
public class NewsListFragment extends Fragment 
	implements AbsListView.OnScrollListener, AdapterView.OnItemClickListener, ResponseListener
{
  private final int pageSize = 10;
  Context context;
  View rootView;
  TextView categoryLabel;
  ImageView searchButton;
  LinearLayout contentLayout;
  ListView newsListView;
  NewsListAdapter newsAdapter;
  /**
   * Items that back newsAdapter; refilled for the first page and appended to for later pages.
   */
  ArrayList newsItems = new ArrayList();
  /**
   * Page number starting at 1; NewsPageHandler treats 1 as the first page and raises it by one
   * before each further load.
   */
  int pageIndex = 1;
  /**
   * Set when the last row becomes visible and cleared once the following idle scroll state has
   * been handled.
   */
  private boolean loadingMore;
  ListView popupListView;
  PopupWindow categoryPopup;
  View popupView;
  TitleListAdapter categoryAdapter;
  View footerView;
  TextView footerText;
  ProgressBar footerProgress;
  /**
   * Code of the most recent response; NewsPageHandler checks it for 9 or 16 to pick which list to
   * page.
   */
  int responseType;
  /**
   * Total item count the server reported in the last successfully parsed news reply.
   */
  int totalCount;
  /**
   * Category id passed to loadCategoryNews when paging a category's news.
   */
  int categoryId;
  /**
   * Gets parseCategories results: 0 on success and 1 when errorid is not 0.
   */
  Handler categoryHandler = new CategoryPopupHandler(this);
  
  /**
   * Gets news results and states: 0 parsed, 1 load the next page, 2 request failed, 3 offline at
   * start, 4 error text, and -1 network fault toast.
   */
  Handler newsHandler = new NewsPageHandler(this);
  /**
   * Size of newsItems after the last fill or append, compared with totalCount to decide whether
   * more remain.
   */
  int loadedCount;
  
  /**
   * Looks up the views; the footer and popup layouts are inflated here without a parent and are
   * attached later.
   */
  private void initViews()
  {
    this.searchButton = ((ImageView)this.rootView.findViewById(R.id.home_search));
    this.contentLayout = ((LinearLayout)this.rootView.findViewById(R.id.head_line));
    this.footerView = View.inflate(this.context, R.layout.load, null);
    this.footerText = ((TextView)this.footerView.findViewById(R.id.loadmore_text));
    this.footerProgress = ((ProgressBar)this.footerView.findViewById(R.id.progressBar2));
    this.newsListView = ((ListView)this.rootView.findViewById(R.id.list_view));
    this.popupView = View.inflate(this.context, R.layout.news_type_view, null);
    this.popupListView = ((ListView)this.popupView.findViewById(R.id.list_view));
    this.categoryLabel = ((TextView)this.rootView.findViewById(R.id.news_type));
  }
  
  /**
   * Only the search button and category label get listeners here; the list's scroll and item
   * listeners are set once the first page arrives.
   */
  private void bindListeners()
  {
    this.searchButton.setOnClickListener(new SearchClickListener(this));
    this.categoryLabel.setOnClickListener(new CategoryClickListener(this));
  }
  
  /**
   * Posts the task instead of running it inline, so it runs on a later pass of the calling
   * thread's message loop.
   */
  final void loadNewsPage()
  {
    new Handler().post(new LoadNewsPageTask(this));
  }
  
  final void loadCategories()
  {
    new Handler().post(new LoadCategoriesTask(this));
  }
  
  /**
   * Copies at most the first 10 entries of AppUtils.tagItems into a cleared newsItems; 14 parsed
   * items give 10, and 6 give 6.
   */
  final void fillNewsItems()
  {
    int i = AppUtils.tagItems.size() >= 10 ? 10 : AppUtils.tagItems.size();
    this.newsItems.clear();
    for (int j = 0; j < i; j++)
    {
      NewsItem localNewsItem = (NewsItem)AppUtils.tagItems.get(j);
      this.newsItems.add(localNewsItem);
    }
  }
  
  /**
   * Adds every item of the latest parsed page after the existing ones and sets loadedCount to the
   * new size; 10 plus 10 gives 20.
   */
  final void appendNewsItems()
  {
    this.loadedCount = this.newsAdapter.getCount();
    int i = AppUtils.tagItems.size();
    for (int j = 0; j < i; j++)
    {
      NewsItem localNewsItem = (NewsItem)AppUtils.tagItems.get(j);
      this.newsItems.add(localNewsItem);
    }
    this.loadedCount = this.newsItems.size();
  }
  
  /**
   * Posts a task that fetches the given category's news at the current pageIndex.
   */
  void loadCategoryNews(int paramInt)
  {
    new Handler().post(new LoadCategoryNewsTask(this, paramInt));
  }
  
  /**
   * errorid 0 replaces AppUtils.areaItems with nid and title entries and sends 0; any other
   * errorid sends 1. A JSON error only prints the stack trace, so no message is sent and no popup
   * opens.
   */
  private void parseCategories(String paramString)
  {
    try
    {
      JSONObject localJSONObject = new JSONObject(paramString);
      int i = localJSONObject.getInt("errorid");
      if (i == 0)
      {
    	// Cleared only on success, so a reply with an error code keeps the previous categories.
    	AppUtils.areaItems.clear();
        JSONArray localJSONArray = localJSONObject.getJSONArray("list");
        int j = localJSONArray.length();
        for (int k = 0; k < j; k++)
        {
          JSONObject localJSONObject2 = localJSONArray.getJSONObject(k);
          int m = localJSONObject2.getInt("nid");
          String str = AppUtils.getStringOrEmpty(localJSONObject2, "title");
          ValueEntry localValueEntry = new ValueEntry(m, str);
          AppUtils.areaItems.add(localValueEntry);
        }
        this.categoryHandler.sendEmptyMessage(0);
      }
      else
      {
        this.categoryHandler.sendEmptyMessage(1);
      }
    }
    catch (JSONException localJSONException)
    {
      localJSONException.printStackTrace();
    }
  }
  
  /**
   * Replaces whatever contentLayout holds, list or placeholder, with the no-info layout showing
   * the given text.
   */
  void showError(String paramString)
  {
    this.contentLayout.removeAllViews();
    View localView = LayoutInflater.from(this.context).inflate(R.layout.without_info, null);
    ((TextView)localView.findViewById(R.id.error)).setText(paramString);
    LinearLayout.LayoutParams localLayoutParams = AppUtils.createMatchParentParams();
    this.contentLayout.addView(localView, localLayoutParams);
  }
  
  /**
   * errorid, read as a string and compared with "0", decides success: success replaces
   * AppUtils.tagItems and totalCount and sends 0; any other value, or any JSON error, sends 2 so
   * the request-failed text is shown.
   */
  private void parseNewsList(String paramString)
  {
    try
    {
      JSONObject localJSONObject = new JSONObject(paramString);
      String str1 = localJSONObject.getString("errorid");
      // The value is unused, but msg must be present: a missing key throws JSONException and leads
      // to message 2.
      localJSONObject.getString("msg");
      if (str1.equals("0"))
      {
    	  AppUtils.tagItems.clear();
        this.totalCount = localJSONObject.getInt("count");
        JSONArray localJSONArray = localJSONObject.getJSONArray("list");
        int i = localJSONArray.length();
        for (int j = 0; j < i; j++)
        {
          JSONObject localJSONObject2 = localJSONArray.getJSONObject(j);
          int k = localJSONObject2.getInt("id");
          String str3 = AppUtils.getStringOrEmpty(localJSONObject2, "title");
          String str4 = AppUtils.getStringOrEmpty(localJSONObject2, "content");
          String str5 = AppUtils.getStringOrEmpty(localJSONObject2, "laiyuan");
          // id and number are read with getInt, so a missing or non-numeric value throws and the
          // whole page ends in message 2.
          int m = localJSONObject2.getInt("number");
          String str6 = AppUtils.getStringOrEmpty(localJSONObject2, "add_time");
          AppUtils.tagItems.add(new NewsItem(k, str3, str4, str5, m, str6, null));
        }
        this.newsHandler.sendEmptyMessage(0);
      }
      else
      {
        this.newsHandler.sendEmptyMessage(2);
      }
    }
    catch (JSONException localJSONException)
    {
      localJSONException.printStackTrace();
      this.newsHandler.sendEmptyMessage(2);
    }
  }
  
  @Override
  public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    // rootView is built and loaded only once; later calls skip straight to detaching and returning
    // the same view.
    if (this.rootView == null)
    {
      this.rootView = paramLayoutInflater.inflate(R.layout.activity_industry_news, paramViewGroup, false);
      initViews();
      bindListeners();
      if (AppUtils.isNetworkAvailable(this.context))
      {
        // Puts AppUtils' blank layout into contentLayout before the first request; the first page
        // later replaces it.
        AppUtils.showBlankLayout(this.context, this.contentLayout);
        loadNewsPage();
      }
      else
      {
        // Offline at start: message 3 shows the connection-fault text where the list would go.
        this.newsHandler.sendEmptyMessage(3);
      }
    }
    // A reused rootView may still be attached to its previous container; a view can have only one
    // parent, so it must be removed before the framework adds it again.
    ViewGroup localViewGroup = (ViewGroup)this.rootView.getParent();
    if (localViewGroup != null) {
      localViewGroup.removeView(this.rootView);
    }
    return this.rootView;
  }
  
  @Override
  public void onResponse(int paramInt, String paramString)
  {
    this.responseType = paramInt;
    // 9 is a news page, 16 a category's news page and 10 is the category list. Any other code
    // only updates responseType.
    if (paramInt == 9 || paramInt == 16) {
      parseNewsList(paramString);
    } else if (paramInt == 10) {
      parseCategories(paramString);
    }
  }
  
  /**
   * Creates the popup once, 150 pixels wide and wrap-content high (-2); on every call it then
   * rebuilds the adapter from AppUtils.areaItems and sets the item listener again before dropping
   * the popup below the given view.
   */
  public void showCategoryPopup(View paramView)
  {
    if (this.categoryPopup == null) {
      this.categoryPopup = new PopupWindow(this.popupView, 150, -2);
    }
    this.categoryAdapter = new TitleListAdapter(this.context, AppUtils.areaItems);
    ListView localListView = (ListView)this.popupView.findViewById(R.id.list_view);
    localListView.setAdapter(this.categoryAdapter);
    localListView.setOnItemClickListener(new PopupItemClickListener(this));
    this.categoryPopup.setOutsideTouchable(true);
    this.categoryPopup.setFocusable(true);
    this.categoryPopup.setTouchable(true);
    // A background drawable is set so that touches outside can dismiss the popup; colour 0 makes
    // it transparent.
    ColorDrawable localColorDrawable = new ColorDrawable(0);
    this.categoryPopup.setBackgroundDrawable(localColorDrawable);
    int[] arrayOfInt = new int[2];
    paramView.getLocationOnScreen(arrayOfInt);
    this.categoryPopup.showAsDropDown(paramView);
    this.categoryPopup.update();
    this.categoryPopup.setOnDismissListener(new PopupDismissListener2(this));
  }
  
  /**
   * Wraps the error text under "error" in a what-4 message, so newsHandler shows it through
   * showError instead of the caller doing so.
   */
  @Override
  public void onError(String paramString)
  {
    Message localMessage = new Message();
    localMessage.what = 4;
    Bundle localBundle = new Bundle();
    localBundle.putString("error", paramString);
    localMessage.setData(localBundle);
    this.newsHandler.sendMessage(localMessage);
  }
  
  @Override
  public void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    // The application context is kept and used for inflating, toasts and intents throughout the
    // fragment.
    this.context = getActivity().getApplicationContext();
  }
  
  @Override
  public void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // Opens the detail screen for the tapped item, passing its id under "nid", and slides it in
    // from the left.
    int i = ((NewsItem)this.newsItems.get(paramInt)).getId();
    Intent localIntent = new Intent(this.context, NewsDetailActivity.class);
    localIntent.putExtra("nid", i);
    startActivity(localIntent);
    getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
  }
  
  @Override
  public void onScroll(AbsListView paramAbsListView, int paramInt1, int paramInt2, int paramInt3)
  {
    // last row is visible: load more once scrolling stops
    if ((paramInt1 + paramInt2 == paramInt3) && (paramInt3 > 0)) {
      this.loadingMore = true;
    }
  }
  
  @Override
  public void onScrollStateChanged(AbsListView paramAbsListView, int paramInt)
  {
    // State 0 is AbsListView's idle state, so a page is asked for only after scrolling stops at
    // the end.
    if ((this.loadingMore) && (paramInt == 0)) {
      // More remain while newsItems is shorter than totalCount, as with 20 of 35; at 35 of 35 the
      // footer shows the end-of-list text instead.
      if (this.newsItems.size() < this.totalCount)
      {
        this.footerView.setVisibility(View.VISIBLE);
        this.newsHandler.sendEmptyMessage(1);
      }
      else
      {
        this.footerProgress.setVisibility(View.INVISIBLE);
        this.footerText.setText("所有的新闻都在这里！");
        this.footerText.setClickable(false);
      }
      // Cleared on both branches, so one arrival at the bottom gives at most one request.
      this.loadingMore = false;
    }
  }
}
