/*
 * Requests are Runnables posted on a new Handler of the calling thread, each giving an ApiRequest
 * to a new HttpRequestTask that reports back to this fragment. Parsers store results in shopInfo
 * or in static AppUtils lists (categoryItems, sortItems, filterItems, nearbyList, tagList), which
 * every instance shares. The show methods build adapters over those lists, the item listeners
 * write picked ids into shopInfo, and the save button sends shopInfo as edited. onCreate must
 * precede onCreateView, because context is set there.
 */
package unnamed;

import com.norlevik.R;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Form for viewing and editing a shop's details, with cascading province, city and area pickers
 * and a two-level industry picker. Network replies arrive through onResponse and are forwarded to
 * per-list Handlers that update the views.
 */
public class ShopInfoFragment2 extends Fragment implements ResponseListener {
    /**
     * This is the application context taken in onCreate and used for inflation, toasts and network
     * checks, so it is null until onCreate has run.
     */
    Context context;
    /**
     * Root layout inflated in onCreateView; initViews looks up scrollView and loadingProgress in
     * it.
     */
    View rootView;

    /**
     * The instance newInstance made last.
     */
    static ShopInfoFragment2 instance;
    /**
     * Static, so each newInstance call overwrites the category before the next load.
     */
    static int category;

    /**
     * Working record of the shop, created with the fragment and filled in place by parseShopInfo.
     * Its setters carry form data: count holds the province id, rank the city id, type the area
     * id, score the id IndustryClickListener checks, and flag the id picked from the
     * industry-parent popup.
     */
    ProductInfo shopInfo = new ProductInfo();

    /**
     * These layouts serve as drop-down anchors; ProvinceClickListener, ProvinceHandler2 and
     * CityHandler2 pass provinceList or cityList to the show methods.
     */
    LinearLayout provinceList;
    LinearLayout cityList;
    LinearLayout areaList;
    LinearLayout industryParentList;
    LinearLayout industryList;

    TextView provinceText;
    TextView cityText;
    TextView areaText;
    TextView industryText;
    TextView industryParentText;

    /**
     * A single inflated list layout backs every PopupWindow below, so each show method rebinds its
     * ListView's adapter and item listener before showing.
     */
    View popupView;
    /**
     * Each popup is created on its first show and reused afterwards.
     */
    PopupWindow provincePopup;
    PopupWindow cityPopup;
    PopupWindow areaPopup;
    PopupWindow industryPopup;
    PopupWindow industryParentPopup;

    ImageView provinceArrow;
    ImageView cityArrow;
    ImageView areaArrow;
    ImageView industryArrow;
    ImageView industryParentArrow;

    /**
     * Per-picker spinners: a click listener makes one visible before its load, and
     * ProvinceHandler2 and CityHandler2 hide theirs on both outcomes.
     */
    ProgressBar loadingProgress;
    ProgressBar saveProgress;
    ProgressBar provinceProgress;
    ProgressBar cityProgress;
    ProgressBar areaProgress;
    ProgressBar industryProgress;
    ProgressBar industryParentProgress;

    ScrollView scrollView;
    TextView saveButton;

    EditText shopNameEdit;
    EditText addressEdit;
    EditText descriptionEdit;
    EditText scopeEdit;

    /**
     * Form layout inflated on its own in initViews; every form widget is looked up in it rather
     * than in rootView.
     */
    LinearLayout formView;

    /**
     * Rebuilt on every popup show over the current static list, so each opening reflects the last
     * parse.
     */
    CityAdapter cityAdapter;
    ProvinceAdapter provinceAdapter;
    TextItemAdapter areaAdapter;
    TextListAdapter industryAdapter;
    IndustryParentAdapter industryParentAdapter;

    /**
     * ProvinceHandler2 and CityHandler2 use the implicit no-argument Handler constructor, so they
     * bind to the Looper of the thread that builds the fragment, and their view changes run there.
     */
    Handler provinceHandler = new ProvinceHandler2(this);
    Handler cityHandler = new CityHandler2(this);
    /**
     * areaHandler gets parseAreaList's outcome, 0 or 1, and a -1 from AreaClickListener when
     * offline.
     */
    Handler areaHandler = new PageLoadHandler(this);
    Handler shopInfoHandler = new MerchantInfoHandler(this);
    /**
     * Note the pairing: industryParentHandler receives parseIndustryList's outcome (code 3), while
     * industryHandler receives parseIndustryParentList's (code 44).
     */
    Handler industryParentHandler = new SecondPageLoadHandler(this);
    Handler industryHandler = new ListLoadHandler(this);
    Handler saveHandler = new ModifyResultHandler(this);

    /**
     * cityItemListener is attached to the province popup and cityItemListener2 to the city popup;
     * the other three serve the popup of the same name.
     */
    AdapterView.OnItemClickListener cityItemListener = new CategoryItemClickListener3(this);
    AdapterView.OnItemClickListener cityItemListener2 = new RegionItemClickListener(this);
    AdapterView.OnItemClickListener areaItemListener = new AreaItemClickListener2(this);
    AdapterView.OnItemClickListener industryItemListener = new IndustryItemClickListener(this);
    AdapterView.OnItemClickListener industryParentItemListener = new IndustryParentItemClickListener(this);

    /**
     * Must run after rootView is inflated and before bindListeners, which attaches listeners to
     * the arrows and button found here.
     */
    private void initViews() {
        popupView = View.inflate(context, R.layout.view_spinner_list, null);
        scrollView = (ScrollView) rootView.findViewById(R.id.scroll_view);
        loadingProgress = (ProgressBar) rootView.findViewById(R.id.loading_progress);

        formView = (LinearLayout) View.inflate(context, R.layout.layout_shop_info, null);
        saveProgress = (ProgressBar) formView.findViewById(R.id.save_progress);
        shopNameEdit = (EditText) formView.findViewById(R.id.shop_name);
        provinceText = (TextView) formView.findViewById(R.id.province);
        cityText = (TextView) formView.findViewById(R.id.city);
        areaText = (TextView) formView.findViewById(R.id.area);
        industryText = (TextView) formView.findViewById(R.id.industry);
        industryParentText = (TextView) formView.findViewById(R.id.industryParent);
        scopeEdit = (EditText) formView.findViewById(R.id.et_scope);
        descriptionEdit = (EditText) formView.findViewById(R.id.description);
        addressEdit = (EditText) formView.findViewById(R.id.address);
        saveButton = (TextView) formView.findViewById(R.id.save_button);

        provinceArrow = (ImageView) formView.findViewById(R.id.province_arrow);
        cityArrow = (ImageView) formView.findViewById(R.id.city_arrow);
        areaArrow = (ImageView) formView.findViewById(R.id.area_arrow);
        industryParentArrow = (ImageView) formView.findViewById(R.id.industry_parent_arrow);
        industryArrow = (ImageView) formView.findViewById(R.id.industry_arrow);

        provinceProgress = (ProgressBar) formView.findViewById(R.id.province_loading);
        cityProgress = (ProgressBar) formView.findViewById(R.id.city_loading);
        areaProgress = (ProgressBar) formView.findViewById(R.id.area_loading);
        industryParentProgress = (ProgressBar) formView.findViewById(R.id.province_parent);
        industryProgress = (ProgressBar) formView.findViewById(R.id.province_child);

        provinceList = (LinearLayout) formView.findViewById(R.id.province_list);
        cityList = (LinearLayout) formView.findViewById(R.id.city_list);
        areaList = (LinearLayout) formView.findViewById(R.id.area_list);
        industryParentList = (LinearLayout) formView.findViewById(R.id.industry_parent_list);
        industryList = (LinearLayout) formView.findViewById(R.id.industry_list);
    }

    /**
     * Each listener gets this fragment and reads its fields when clicked, so the state at click
     * time counts, not at binding.
     */
    private void bindListeners() {
        saveButton.setOnClickListener(new SaveClickListener(this));
        provinceArrow.setOnClickListener(new ProvinceClickListener(this));
        cityArrow.setOnClickListener(new CityClickListener2(this));
        areaArrow.setOnClickListener(new AreaClickListener(this));
        industryParentArrow.setOnClickListener(new IndustryParentClickListener(this));
        industryArrow.setOnClickListener(new IndustryClickListener(this));
    }

    /**
     * Posts LoadTypeListTask, which requests details for the static category; the reply comes back
     * through onResponse.
     */
    private void loadTypeList() {
        Handler handler = new Handler();
        handler.post(new LoadTypeListTask(this));
    }

    /**
     * As with the other load methods, posting on a new Handler defers the request to a later pass
     * of the calling thread's message loop instead of running it inside the click callback.
     */
    final void loadProvinces() {
        Handler handler = new Handler();
        handler.post(new LoadProvincesTask(this));
    }

    /**
     * ShopInfoLoadTask's reply also returns through onResponse.
     */
    final void loadIndustryParents() {
        Handler handler = new Handler();
        handler.post(new ShopInfoLoadTask(this));
    }

    /**
     * A fresh instance per screen, so its form and popups start anew.
     */
    public static ShopInfoFragment2 newInstance(int category) {
        // Both fields are static, so another newInstance call replaces them for every existing
        // fragment as well.
        instance = new ShopInfoFragment2();
        ShopInfoFragment2.category = category;
        return instance;
    }

    /**
     * SaveClickListener passes fragment.shopInfo itself, already updated from the four text
     * fields.
     */
    void submitShopInfo(final ProductInfo merchantInfo) {
        Handler handler = new Handler();
        handler.post(new InfoRequestTask(this, merchantInfo));
    }

    /**
     * CityClickListener2 passes the province id kept in shopInfo's count.
     */
    void loadCities(int provinceId) {
        Handler handler = new Handler();
        handler.post(new LoadCitiesTask(this, provinceId));
    }

    /**
     * AreaClickListener passes the city id kept in shopInfo's rank.
     */
    void loadAreas(int cityId) {
        Handler handler = new Handler();
        handler.post(new LoadAreasTask(this, cityId));
    }

    /**
     * IndustryClickListener passes shopInfo's score here.
     */
    void loadIndustries(int industryId) {
        Handler handler = new Handler();
        handler.post(new IndexedLoadTask(this, industryId));
    }

    /**
     * errorid is read as a string and compared with "0", unlike the other parsers, and msg goes
     * into the bundle for both outcomes. On success the fields are copied into shopInfo and what 0
     * is sent; otherwise what -1. A missing required key such as sid throws JSONException, which
     * is only printed: no message reaches shopInfoHandler, and fields set before that key keep
     * their new values.
     */
    private void parseShopInfo(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String errorId = jsonObject.getString("errorid");
            String errorMsg = jsonObject.getString("msg");
            Message message = new Message();
            Bundle bundle = new Bundle();
            bundle.putString("msg", errorMsg);
            message.setData(bundle);
            if (errorId.equals("0")) {

                shopInfo.setId(jsonObject.getInt("sid"));
                shopInfo.setBarcode(AppUtils.getStringOrEmpty(jsonObject, "shopname"));
                AppUtils.log(AppUtils.getStringOrEmpty(jsonObject, "shopname"));
                shopInfo.setCount(jsonObject.getInt("province_id"));
                shopInfo.setRank(jsonObject.getInt("city_id"));
                shopInfo.setType(jsonObject.getInt("area_id"));
                shopInfo.setFlag(jsonObject.getInt("hangye_id"));
                // The items of fanwei are joined with no separator: ["a","b"] becomes "ab", and an
                // empty array gives "" as the scope.
                JSONArray jsonArray=jsonObject.getJSONArray("fanwei");
                int n = jsonArray.length();
                String fanwei = "";
                for (int i = 0; i<n; ++i
                        ) {
                    fanwei += jsonArray.getString(i);
                }
                shopInfo.setName(fanwei);
                shopInfo.setBrand(AppUtils.getStringOrEmpty(jsonObject, "address"));
                AppUtils.log("详细地址=="+AppUtils.getStringOrEmpty(jsonObject, "address"));
                shopInfo.setOrigin(AppUtils.getStringOrEmpty(jsonObject, "description"));
                // Display names share setters with unrelated names: province name in imageUrl,
                // city in thumbUrl, area in price, industry in summary and parent industry in
                // shopName.
                shopInfo.setImageUrl(AppUtils.getStringOrEmpty(jsonObject, "province_name"));

                shopInfo.setThumbUrl(AppUtils.getStringOrEmpty(jsonObject, "city_name"));
                shopInfo.setPrice(AppUtils.getStringOrEmpty(jsonObject, "area_name"));
                shopInfo.setSummary(AppUtils.getStringOrEmpty(jsonObject, "hangye"));
                shopInfo.setScore(jsonObject.getInt("hangye_parent_id"));
                shopInfo.setShopName(AppUtils.getStringOrEmpty(jsonObject, "hangye_parent_name"));
                // Contact fields map as lxr to unit, email to category, mobile to description and
                // add_time to content.
                shopInfo.setUnit(AppUtils.getStringOrEmpty(jsonObject, "lxr"));
                shopInfo.setCategory(AppUtils.getStringOrEmpty(jsonObject, "email"));
                shopInfo.setDescription(AppUtils.getStringOrEmpty(jsonObject, "mobile"));
                shopInfo.setContent(AppUtils.getStringOrEmpty(jsonObject, "add_time"));
                shopInfo.setScore(jsonObject.getInt("hangye_parent_id"));

                message.what = 0;
                shopInfoHandler.sendMessage(message);
            } else {
                message.what = -1;
                shopInfoHandler.sendMessage(message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * On errorid 0, categoryItems is refilled with one CaptionEntry per item and what 0 is sent;
     * any other errorid leaves the cached list untouched and sends 1. ProvinceClickListener
     * reloads only when categoryItems is empty, so a successful empty reply triggers a new load on
     * the next tap, while a filled list is reused.
     */
    private void parseProvinceList(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            int errorId = jsonObject.getInt("errorid");
            if (errorId == 0) {
                int count;
                // Clearing first keeps a repeated load from appending duplicates. If a later item
                // lacks id, the list is left partly filled and no message is sent.
                AppUtils.categoryItems.clear();
                JSONArray dataArray = jsonObject.getJSONArray("list");
                count = dataArray.length();
                // Entries keep the reply's order, so popup row i is item i of list: with two
                // items, count is 2 and rows 0 and 1 map to indexes 0 and 1.
                for (int i=0; i<count; ++i) {
                    JSONObject dataObject = dataArray.getJSONObject(i);
                    int id = dataObject.getInt("id");
                    String name = AppUtils.getStringOrEmpty(dataObject, "name");
                    CaptionEntry category = new CaptionEntry(id, name);
                    AppUtils.categoryItems.add(category);
                }
                provinceHandler.sendEmptyMessage(0);
            } else {
                provinceHandler.sendEmptyMessage(1);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same pattern as parseProvinceList but into sortItems as TitleEntry objects, reported to
     * cityHandler, where 0 shows the city popup and 1 a toast.
     */
    private void parseCityList(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            int errorId = jsonObject.getInt("errorid");
            if (errorId == 0) {
                int count;
                AppUtils.sortItems.clear();
                JSONArray dataArray = jsonObject.getJSONArray("list");
                count = dataArray.length();
                for (int i=0; i<count; ++i) {
                    JSONObject dataObject = dataArray.getJSONObject(i);
                    int id = dataObject.getInt("id");
                    String name = AppUtils.getStringOrEmpty(dataObject, "name");
                    TitleEntry category = new TitleEntry(id, name);
                    AppUtils.sortItems.add(category);
                }
                cityHandler.sendEmptyMessage(0);
            } else {
                cityHandler.sendEmptyMessage(1);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same pattern into filterItems as TextItem entries; AreaItemClickListener2 later reads
     * filterItems by popup row and stores the id as shopInfo's type.
     */
    private void parseAreaList(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            int errorId = jsonObject.getInt("errorid");
            if (errorId == 0) {
                int count;
                AppUtils.filterItems.clear();
                JSONArray dataArray = jsonObject.getJSONArray("list");
                count = dataArray.length();
                for (int i=0; i<count; ++i) {
                    JSONObject dataObject = dataArray.getJSONObject(i);
                    int id = dataObject.getInt("id");
                    String name = AppUtils.getStringOrEmpty(dataObject, "name");
                    TextItem category = new TextItem(id, name);
                    AppUtils.filterItems.add(category);
                }
                areaHandler.sendEmptyMessage(0);
            } else {
                areaHandler.sendEmptyMessage(1);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Items are keyed pid and title rather than id and name. They become LabelEntry objects in
     * nearbyList, which showIndustryPopup displays, and the outcome goes to industryParentHandler.
     */
    private void parseIndustryList(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            int errorId = jsonObject.getInt("errorid");
            AppUtils.getStringOrEmpty(jsonObject, "msg");
            if (errorId == 0) {
                int count;
                AppUtils.nearbyList.clear();
                JSONArray dataArray = jsonObject.getJSONArray("list");
                count = dataArray.length();
                for (int i=0; i<count; ++i) {
                    JSONObject dataObject = dataArray.getJSONObject(i);
                    int id = dataObject.getInt("pid");
                    String name = AppUtils.getStringOrEmpty(dataObject, "title");
                    LabelEntry category = new LabelEntry(id, name);
                    AppUtils.nearbyList.add(category);
                }
                industryParentHandler.sendEmptyMessage(0);
            } else {
                industryParentHandler.sendEmptyMessage(1);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Items keyed pid and title become NameEntry objects in tagList, the list
     * showIndustryParentPopup displays. Unlike the list parsers above, this one sends a Message
     * whose bundle holds msg, with what 0 or 1, so industryHandler can see the server text.
     */
    private void parseIndustryParentList(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            int errorId = jsonObject.getInt("errorid");
            String errorMsg = AppUtils.getStringOrEmpty(jsonObject, "msg");
            Message message = new Message();
            Bundle bundle = new Bundle();
            bundle.putString("msg", errorMsg);
            message.setData(bundle);
            if (errorId == 0) {
                int count;
                AppUtils.tagList.clear();
                JSONArray dataArray = jsonObject.getJSONArray("list");
                count = dataArray.length();
                for (int i=0; i<count; ++i) {
                    JSONObject dataObject = dataArray.getJSONObject(i);
                    int id = dataObject.getInt("pid");
                    String name = AppUtils.getStringOrEmpty(dataObject, "title");
                    NameEntry category = new NameEntry(id, name);
                    AppUtils.tagList.add(category);
                }
                message.what = 0;
                industryHandler.sendMessage(message);
            } else {
                message.what = 1;
                industryHandler.sendMessage(message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only errorid and msg are read. saveHandler gets what 0 on success or -1 otherwise, with msg
     * in the bundle either way; a reply without errorid is only printed and nothing is sent.
     */
    private void parseSaveResult(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            int errorId = jsonObject.getInt("errorid");
            String errorMsg = AppUtils.getStringOrEmpty(jsonObject, "msg");
            Message message = new Message();
            Bundle bundle = new Bundle();
            bundle.putString("msg", errorMsg);
            message.setData(bundle);
            if (errorId == 0) {
                message.what = 0;
                saveHandler.sendMessage(message);
            } else {
                message.what = -1;
                saveHandler.sendMessage(message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces everything inside scrollView with the error layout carrying message, sized by
     * AppUtils.createMatchParentParams.
     */
    void showMessage(String message) {
        scrollView.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(context);
        View errorView = inflater.inflate(R.layout.layout_error, null);
        TextView errorMessage = (TextView) errorView.findViewById(R.id.error_message);
        errorMessage.setText(message);
        LinearLayout.LayoutParams params = AppUtils.createMatchParentParams();
        scrollView.addView(errorView, params);
    }

    /**
     * Inflates rootView without attaching it, then runs initViews before bindListeners. Online, it
     * calls showBlankScroll and starts the details load. Offline, it sends shopInfoHandler a what
     * -1 with a msg bundle, the same shape parseShopInfo sends for a failed reply, so one handler
     * path covers both errors.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_merchantinfo, container, false);

        initViews();
        bindListeners();

        if (AppUtils.isNetworkAvailable(context)) {
            AppUtils.showBlankScroll(context, scrollView);
            loadTypeList();
        } else {
            Message message = new Message();
            message.what = -1;
            Bundle bundle = new Bundle();
            bundle.putString("msg", "网络连接故障！");
            message.setData(bundle);

            shopInfoHandler.sendMessage(message);
        }

        return rootView;
    }

    /**
     * Dispatches by request code; codes other than the seven listed are ignored. Each parser runs
     * on the thread that calls onResponse and passes view work to a Handler.
     */
    @Override
    public void onResponse(int requestCode, String response) {
        if (requestCode == 24) {
            parseShopInfo(response);
        } else if (requestCode == 2) {
            parseProvinceList(response);
        } else if (requestCode == 34) {
            parseCityList(response);
        } else if (requestCode == 35) {
            parseAreaList(response);
        } else if (requestCode == 3) {
            parseIndustryList(response);
        } else if (requestCode == 44) {
            parseIndustryParentList(response);
        } else if (requestCode == 43) {
            parseSaveResult(response);
        }
    }

    /**
     * Any request failure replaces the whole scroll content with the message, whichever load
     * caused it.
     */
    @Override
    public void onError(String message) {
        showMessage(message);
    }

    /**
     * Width comes from parentView on the first call only; later calls reuse the popup at that
     * width. The adapter is rebuilt over categoryItems and cityItemListener is attached on every
     * call, because the list in popupView is shared with every other picker.
     */
    public void showProvincePopup(View parentView) {
        if (provincePopup == null) {
            provincePopup = new PopupWindow(popupView, parentView.getWidth(), LinearLayout.LayoutParams.WRAP_CONTENT);
        }

        provinceAdapter = new ProvinceAdapter(context, AppUtils.categoryItems);
        ListView popupList = (ListView) popupView.findViewById(R.id.popup_list);
        popupList.setAdapter(provinceAdapter);
        popupList.setOnItemClickListener(cityItemListener);

        provincePopup.setOutsideTouchable(true);
        provincePopup.setFocusable(true);
        provincePopup.setTouchable(true);
        // 0x000000 gives alpha 0, a fully transparent background, set alongside outside-touchable
        // and focusable so a touch outside can close the popup.
        ColorDrawable dw = new ColorDrawable(0x000000);
        provincePopup.setBackgroundDrawable(dw);

        int[] location = new int[2];
        parentView.getLocationOnScreen(location);
        provincePopup.showAsDropDown(parentView);
        provincePopup.update();
        // The dismiss listener is set anew on each show and gets this fragment.
        provincePopup.setOnDismissListener(new PopupDismissListenerA(this));
    }

    /**
     * Same steps as showProvincePopup, over sortItems with cityItemListener2; CityHandler2 calls
     * it with cityList as anchor.
     */
    public void showCityPopup(View parentView) {
        if (cityPopup == null) {
            cityPopup = new PopupWindow(popupView, parentView.getWidth(), LinearLayout.LayoutParams.WRAP_CONTENT);
        }

        cityAdapter = new CityAdapter(context, AppUtils.sortItems);
        ListView popupList = (ListView) popupView.findViewById(R.id.popup_list);
        popupList.setAdapter(cityAdapter);
        popupList.setOnItemClickListener(cityItemListener2);

        cityPopup.setOutsideTouchable(true);
        cityPopup.setFocusable(true);
        cityPopup.setTouchable(true);
        ColorDrawable dw = new ColorDrawable(0x000000);
        cityPopup.setBackgroundDrawable(dw);

        int[] location = new int[2];
        parentView.getLocationOnScreen(location);
        cityPopup.showAsDropDown(parentView);
        cityPopup.update();
        cityPopup.setOnDismissListener(new PopupDismissListenerB(this));
    }

    /**
     * Same steps over filterItems with areaItemListener; AreaItemClickListener2 dismisses this
     * popup when an item is picked.
     */
    public void showAreaPopup(View parentView) {
        if (areaPopup == null) {
            areaPopup = new PopupWindow(popupView, parentView.getWidth(), LinearLayout.LayoutParams.WRAP_CONTENT);
        }

        areaAdapter = new TextItemAdapter(context, AppUtils.filterItems);
        ListView popupList = (ListView) popupView.findViewById(R.id.popup_list);
        popupList.setAdapter(areaAdapter);
        popupList.setOnItemClickListener(areaItemListener);

        areaPopup.setOutsideTouchable(true);
        areaPopup.setFocusable(true);
        areaPopup.setTouchable(true);
        ColorDrawable dw = new ColorDrawable(0x000000);
        areaPopup.setBackgroundDrawable(dw);

        int[] location = new int[2];
        parentView.getLocationOnScreen(location);
        areaPopup.showAsDropDown(parentView);
        areaPopup.update();
        areaPopup.setOnDismissListener(new PopupDismissListenerC(this));
    }

    /**
     * Sets context to the application context, which the views, toasts and network checks use.
     * SOFT_INPUT_ADJUST_RESIZE makes the hosting window resize when the keyboard opens, so the
     * edit fields can be scrolled into view.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity().getApplicationContext();
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * Same steps over nearbyList, filled by parseIndustryList; a pick sets shopInfo's score
     * through IndustryItemClickListener.
     */
    public void showIndustryPopup(View parentView) {
        if (industryPopup == null) {
            industryPopup = new PopupWindow(popupView, parentView.getWidth(), LinearLayout.LayoutParams.WRAP_CONTENT);
        }

        industryAdapter = new TextListAdapter(context, AppUtils.nearbyList);
        ListView popupList = (ListView) popupView.findViewById(R.id.popup_list);
        popupList.setAdapter(industryAdapter);
        popupList.setOnItemClickListener(industryItemListener);

        industryPopup.setOutsideTouchable(true);
        industryPopup.setFocusable(true);
        industryPopup.setTouchable(true);
        ColorDrawable dw = new ColorDrawable(0x000000);
        industryPopup.setBackgroundDrawable(dw);

        int[] location = new int[2];
        parentView.getLocationOnScreen(location);
        industryPopup.showAsDropDown(parentView);
        industryPopup.update();
        industryPopup.setOnDismissListener(new PopupDismissListenerD(this));
    }

    /**
     * Same steps over tagList, filled by parseIndustryParentList; a pick sets shopInfo's flag
     * through IndustryParentItemClickListener.
     */
    public void showIndustryParentPopup(View parentView) {
        if (industryParentPopup == null) {
            industryParentPopup = new PopupWindow(popupView, parentView.getWidth(), LinearLayout.LayoutParams.WRAP_CONTENT);
        }

        industryParentAdapter = new IndustryParentAdapter(context, AppUtils.tagList);
        ListView popupList = (ListView) popupView.findViewById(R.id.popup_list);
        popupList.setAdapter(industryParentAdapter);
        popupList.setOnItemClickListener(industryParentItemListener);

        industryParentPopup.setOutsideTouchable(true);
        industryParentPopup.setFocusable(true);
        industryParentPopup.setTouchable(true);
        ColorDrawable dw = new ColorDrawable(0x000000);
        industryParentPopup.setBackgroundDrawable(dw);

        int[] location = new int[2];
        parentView.getLocationOnScreen(location);
        industryParentPopup.showAsDropDown(parentView);
        industryParentPopup.update();
        industryParentPopup.setOnDismissListener(new PopupDismissListenerE(this));
    }
}
