/*
 * Searches for points of interest by category around a centre point and lets one be added as a via
 * point. Four category buttons set catalogId and searchMode from catalogIds and call startSearch.
 * startSearch picks a centre, timeout, network mode and radius, then starts an asynchronous
 * catalog search. selectPoi later takes an item from the registered search model, centres the map
 * on it and fills the info strip. viaPointMode decides whether the detail or header layout shows.
 * onClick and selectPoi use catalogIds and the views without null checks, so these fields must be
 * filled before clicks arrive.
 */
package unnamed;

import com.norlevik.R;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.nplatform.comjni.tools.JNITools;

public class RouteGuidePanel
  extends AssistPanel
  implements View.OnClickListener
{
  /**
   * Catalog passed to the space search. onClick sets it from catalogIds.
   */
  private int catalogId;
  /**
   * Catalog codes for the four category buttons, indexes 0 to 3. Each entry is parsed with
   * Integer.decode, so decimal, 0x, # and leading-zero octal forms are accepted. A null entry
   * becomes the text "null" and throws NumberFormatException.
   */
  private String[] catalogIds;
  private Activity activity;
  private ViewGroup container;
  private View guidePanelView;
  private LinearLayout headerLayout;
  private LinearLayout controlLayout;
  private RelativeLayout firstItemLayout;
  private ImageView firstItemIcon;
  private TextView firstItemText;
  private RelativeLayout secondItemLayout;
  private ImageView secondItemIcon;
  private TextView secondItemText;
  private RelativeLayout fourthItemLayout;
  private ImageView thirdItemIcon;
  private TextView thirdItemText;
  private RelativeLayout thirdItemLayout;
  private ImageView fourthItemIcon;
  private TextView fourthItemText;
  private RelativeLayout infoLayout;
  /**
   * applyTheme skips null entries, but the array itself must exist.
   */
  private View[] dividers;
  private TextView timeText;
  private TextView poiNameText;
  private ImageView poiIconView;
  private LinearLayout detailLayout;
  private ImageButton toggleButton;
  private TextView titleText;
  /**
   * Set by selectPoi and read by addViaPoint. It is an empty PoiItem when the requested index has
   * no result.
   */
  private PoiItem selectedPoi;
  private SearchRequest searchRequest;
  private SearchListener searchListener;
  /**
   * 0 centres the search on the current location. Any other value uses the map point under the
   * screen centre.
   */
  private int locationMode;
  /**
   * True after enterViaMode and false after resetRoute. selectPoi uses it to choose the detail
   * layout over the header.
   */
  private boolean viaPointMode;
  /**
   * Index of the last category button pressed. Only 3 changes the search timeout.
   */
  private int searchMode;


  /**
   * Shows exactly one of the detail and header layouts. INVISIBLE keeps the hidden layout's space.
   * Does nothing until both views exist.
   */
  private void showDetailPanel(boolean showDetail)
  {
    if(this.detailLayout != null && this.headerLayout != null) {
      if(showDetail) {
        this.detailLayout.setVisibility(View.VISIBLE);
        this.headerLayout.setVisibility(View.INVISIBLE);

      } else {
        this.detailLayout.setVisibility(View.INVISIBLE);
        this.headerLayout.setVisibility(View.VISIBLE);
      }

    }
  }

  private void startSearch() {
    // Hides the previous result strip before a new search starts.
    if(this.infoLayout != null) {
      this.infoLayout.setVisibility(View.GONE);
    }

    GuideManager.getInstance().showWaitDialog(AppContextHolder.getResources().getString(R.string.navi_sdk_searching));
    // Any search still pending is cancelled before the new one starts.
    PoiSearchManager.getInstance().cancelSearch();
    GeoPoint center = new GeoPoint();
    // The status bar height is removed before halving. For example, a 1080x1920 screen with a 60
    // px bar queries (540, 930).
    int offset = ScreenUtil.getStatusBarHeight(this.activity);
    // Mode 0 prefers the current location and falls back to the screen-centre point when it is
    // invalid.
    if(this.locationMode == 0) {
      center = RouteParams.getInstance().getCurrentLocation();
      if(!center.isValid()) {
        center = NaviSdk.getInstance().queryRoute(ScreenUtil.getScreenWidth(this.activity) / 2, (ScreenUtil.getScreenHeight(this.activity) - offset) / 2);
      }
    } else {
      center = NaviSdk.getInstance().queryRoute(ScreenUtil.getScreenWidth(this.activity) / 2, (ScreenUtil.getScreenHeight(this.activity) - offset) / 2);
    }

    // Timeout in ms: 5000 normally, 60000 for the fourth category.
    int searchTimeout = 5000;
    if(this.searchMode == 3) {
      searchTimeout = 60000;
    }

    this.searchRequest = new SearchRequest(center, searchTimeout);
    // netMode starts at 1, which is online. It becomes 0, offline, when local search is supported,
    // as the log lines state.
    int netMode = 1;
    boolean isSupportLocalSearch = PoiSearchManager.getInstance().getSearchType(0);
    AppLog.debug("RouteGuide", "searchSpace. isSupportLocalSearch = " + isSupportLocalSearch);
    if(isSupportLocalSearch) {
      AppLog.debug("RouteGuide", "searchSpace. asynGetPoiByPoint, netMode = NL_Net_Mode_OffLine");
      netMode = 0;
    } else {
      AppLog.debug("RouteGuide", "searchSpace. asynGetPoiByPoint, netMode = NL_Net_Mode_OnLine");
    }

    // netMode is only ever 0 or 1 here, so the radius ends up as 100 offline or 20 online.
    int radius = 0;
    if(netMode == 0) {
      radius = 100;
    } else if(netMode == 1) {
      radius = 20;
    }

    // An offline search runs with or without a network. An online search needs one; without it the
    // user gets a toast and the wait dialog closes.
    if(NetworkUtils.isNetworkAvailable(this.activity) || netMode != 1) {
      AppLog.debug("RouteGuide", "searchSpace by catalog:" + this.catalogId + " center:" + this.searchRequest + " in netMode:" + netMode);
      // A false return means the search did not start, so the dialog is closed here. Otherwise it
      // stays open for the asynchronous result.
      if(!PoiSearchManager.getInstance().asynSpaceSearchByCatalog(this.catalogId, this.searchRequest, radius, netMode)) {
        GuideManager.getInstance().dismissWaitDialog();
      }

    } else {
      ToastUtils.showToast(this.activity, AppContextHolder.getResources().getString(R.string.navi_sdk_no_network));
      GuideManager.getInstance().dismissWaitDialog();
    }
  }

  /**
   * Adds selectedPoi to the route parameters. A failure is only logged.
   */
  private void addViaPoint() {
    if(!RouteParams.getInstance().addViaPoint(this.selectedPoi)) {
      AppLog.debug("RouteGuide", "addViaPtToCalcRoute Failed");
    }

  }

  private void clearCalcResult() {
    RoutePlanController.getInstance().isRouteReady();
  }

  /**
   * Posts an empty event to the map state and leaves via-point mode.
   */
  private void resetRoute() {
    MapViewState.getInstance().postEvent("");
    this.viaPointMode = false;
  }

  /**
   * Takes the index of a search result. A null list or an index at or past the list size leaves
   * selectedPoi empty and changes no view.
   */
  public void selectPoi(int index) {
    AppLog.debug("RouteGuide", "poiIndex = " + index);
    RouteResult poiResult = (RouteResult)ModelRegistry.getInstance().getModel("PoiSearchModel");
    this.selectedPoi = new PoiItem();
    // index <= size - 1 is the same as index < size. For example, with 3 items, index 3 is
    // skipped.
    if(poiResult.getItems() != null && index <= poiResult.getItems().size() - 1) {
      this.selectedPoi = (PoiItem)poiResult.getItems().get(index);
      MapCenterState mapState = NaviSdk.getInstance().getCurrentRoute();
      if (mapState != null) {
        // Stored longitude and latitude are divided by 100000 before conversion. For example,
        // 11639000 becomes 116.39.
        Bundle data = JNITools.LL2MC(this.selectedPoi.location.getLongitude() / 100000.0, this.selectedPoi.location.getLatitude() / 100000.0);
        mapState.centerX = data.getInt("");
        mapState.centerY = data.getInt("");
        mapState.rotation = 1;
        mapState.overlooking = 0;
        mapState.xOffset = 0L;
        mapState.yOffset = 0L;
      }
      NaviSdk.getInstance().setRouteAt(mapState, 300);
      this.infoLayout.setVisibility(View.VISIBLE);
      // Shows the detail layout in via-point mode and the header otherwise.
      this.showDetailPanel(this.viaPointMode);
      this.poiIconView.setVisibility(View.VISIBLE);
      this.poiNameText.setText(this.selectedPoi.name);
    }
  }

  /**
   * Swaps the day or night drawables and text colours on every panel view. It runs only if the
   * header, toggle, control and info layouts and all text views exist. The item layouts and icons
   * are not checked, so they must be set along with the others.
   */
  public void applyTheme(boolean isDayMode) {
    if((this.headerLayout != null) && (this.toggleButton != null) && (this.toggleButton != null) && (this.controlLayout != null) && (this.infoLayout != null) && (this.firstItemText != null) && (this.secondItemText != null) && (this.fourthItemText != null) && (this.thirdItemText != null) && (this.timeText != null) && (this.poiNameText != null) && (this.titleText != null)) {
      this.headerLayout.setBackgroundDrawable(isDayMode?AppContextHolder.getResources().getDrawable(2130837512):AppContextHolder.getResources().getDrawable(2130837511));
      this.toggleButton.setBackgroundDrawable(isDayMode?AppContextHolder.getResources().getDrawable(2130837512):AppContextHolder.getResources().getDrawable(2130837511));
      if(this.toggleButton.isClickable()) {
        this.toggleButton.setImageDrawable(isDayMode?AppContextHolder.getResources().getDrawable(R.drawable.navi_sdk_panel_icon_10d):AppContextHolder.getResources().getDrawable(R.drawable.navi_sdk_panel_icon_10c));
      } else {
        this.toggleButton.setImageDrawable(isDayMode?AppContextHolder.getResources().getDrawable(R.drawable.navi_sdk_panel_icon_10d):AppContextHolder.getResources().getDrawable(R.drawable.navi_sdk_panel_icon_10c));
      }

      this.controlLayout.setBackgroundDrawable(isDayMode?AppContextHolder.getResources().getDrawable(2130837512):AppContextHolder.getResources().getDrawable(2130837511));
      this.infoLayout.setBackgroundDrawable(isDayMode?AppContextHolder.getResources().getDrawable(2130837512):AppContextHolder.getResources().getDrawable(2130837511));
      this.firstItemLayout.setBackgroundDrawable(isDayMode?AppContextHolder.getResources().getDrawable(2130837581):AppContextHolder.getResources().getDrawable(2130837582));
      this.secondItemLayout.setBackgroundDrawable(isDayMode?AppContextHolder.getResources().getDrawable(2130837581):AppContextHolder.getResources().getDrawable(2130837582));
      this.thirdItemLayout.setBackgroundDrawable(isDayMode?AppContextHolder.getResources().getDrawable(2130837581):AppContextHolder.getResources().getDrawable(2130837582));
      this.fourthItemLayout.setBackgroundDrawable(isDayMode?AppContextHolder.getResources().getDrawable(2130837581):AppContextHolder.getResources().getDrawable(2130837582));
      this.firstItemText.setTextColor(isDayMode?-12629941:-7825762);
      this.secondItemText.setTextColor(isDayMode?-12629941:-7825762);
      this.fourthItemText.setTextColor(isDayMode?-12629941:-7825762);
      this.thirdItemText.setTextColor(isDayMode?-12629941:-7825762);
      this.timeText.setTextColor(isDayMode?-12629941:-8551289);
      this.poiNameText.setTextColor(isDayMode?-13421773:-5055039);
      this.secondItemIcon.setImageDrawable(isDayMode?AppContextHolder.getResources().getDrawable(R.drawable.navi_sdk_panel_icon_111):AppContextHolder.getResources().getDrawable(R.drawable.navi_sdk_panel_icon_110));
      this.firstItemIcon.setImageDrawable(isDayMode?AppContextHolder.getResources().getDrawable(R.drawable.navi_sdk_panel_icon_109):AppContextHolder.getResources().getDrawable(R.drawable.navi_sdk_panel_icon_108));
      this.thirdItemIcon.setImageDrawable(isDayMode?AppContextHolder.getResources().getDrawable(R.drawable.navi_sdk_panel_icon_10b):AppContextHolder.getResources().getDrawable(R.drawable.navi_sdk_panel_icon_10a));
      this.fourthItemIcon.setImageDrawable(isDayMode?AppContextHolder.getResources().getDrawable(R.drawable.navi_sdk_panel_icon_10f):AppContextHolder.getResources().getDrawable(R.drawable.navi_sdk_panel_icon_10e));
      this.titleText.setTextColor(isDayMode?-12629941:-7825762);

      // Null dividers are skipped, so a partly filled array is allowed.
      for(int i = 0; i < this.dividers.length; ++i) {
        if(this.dividers[i] != null) {
          this.dividers[i].setBackgroundDrawable(isDayMode?AppContextHolder.getResources().getDrawable(R.drawable.navi_sdk_divider_day):AppContextHolder.getResources().getDrawable(R.drawable.navi_sdk_divider_night));
        }
      }
    }

  }

  /**
   * Makes the panel view visible before the base class handles the show.
   */
  @Override
  protected void onShow() {
    if(this.guidePanelView != null) {
      this.guidePanelView.setVisibility(View.VISIBLE);
    }

    super.onShow();
  }

  /**
   * GONE also drops the panel view from layout before the base class handles the hide.
   */
  @Override
  protected void onHide() {
    if(this.guidePanelView != null) {
      this.guidePanelView.setVisibility(View.GONE);
    }

    super.onHide();
  }

  /**
   * Detaches the panel view and clears the reference, so later onShow and onHide calls skip it.
   * The search listener is removed even if the view was already gone.
   */
  public void removeOverlay() {
    if(this.container != null && this.guidePanelView != null) {
      this.container.removeView(this.guidePanelView);
      this.guidePanelView = null;
    }

    PoiSearchManager.getInstance().removeSearchListener(this.searchListener);
  }

  /**
   * Enters via-point mode and shows the detail layout in place of the header before changing the
   * SDK feature flags.
   */
  public void enterViaMode() {
    this.viaPointMode = true;
    this.showDetailPanel(true);
    this.clearCalcResult();
    NaviSdk.getInstance().hasFeature(3);
    NaviSdk.getInstance().setFeatureEnabled(3, true);
    NaviSdk.getInstance().setFeatureEnabled(4, true);
    NaviSdk.getInstance().setFeatureEnabled(14, false);
  }

  /**
   * In via-point mode, resetRoute both posts the event and clears the mode. Otherwise only the
   * empty map event is posted.
   */
  public void handleBack() {
    if(this.viaPointMode) {
      this.resetRoute();
    } else {
      MapViewState.getInstance().postEvent("");
    }

  }

  /**
   * Dispatches by raw view ID. The options are back, the four category buttons, closing the info
   * strip, adding a via point, and reset. Each category button sets catalogId and searchMode from
   * catalogIds[0..3] before searching.
   */
  @Override
  public void onClick(View view) {
    int id = view.getId();
    if(2131165242 == id) {
      this.handleBack();
    } else if(2131165246 == id) {
      // Concatenating with "" turns the entry into a String for Integer.decode.
      this.catalogId = Integer.decode("" + this.catalogIds[0]);
      this.searchMode = 0;
      this.startSearch();
    } else if(2131165250 == id) {
      this.catalogId = Integer.decode("" + this.catalogIds[1]);
      this.searchMode = 1;
      this.startSearch();
    } else if(2131165254 == id) {
      this.catalogId = Integer.decode("" + this.catalogIds[2]);
      this.searchMode = 2;
      this.startSearch();
    } else if(2131165258 == id) {
      this.catalogId = Integer.decode("" + this.catalogIds[3]);
      this.searchMode = 3;
      this.startSearch();
    } else if(2131165263 == id) {
      this.infoLayout.setVisibility(View.GONE);
    } else if(2131165261 == id) {
      this.addViaPoint();
    } else if(2131165244 == id) {
      this.resetRoute();
    }

  }
}
