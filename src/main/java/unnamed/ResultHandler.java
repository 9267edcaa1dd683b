/*
 * Receives result messages from the search threads on the Handler's Looper and turns each one into
 * a typed result for PoiSearchManager's observers. Ids come in success/failure pairs: 1/2 name
 * search, 3/4 space keyword, 5/6 space catalog, 17/18 suggestions and 35/36 anti-geo POI. These go
 * out as observer types 1 to 5, with 258 for success and 259 for failure. Every branch acts only
 * while isSearching is set and clears it first, so only the first reply to a search is delivered
 * and replies arriving after cancelSearch are dropped.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

class ResultHandler extends Handler {
    final PoiSearchManager manager;

    ResultHandler(PoiSearchManager manager) {
        this.manager = manager;
    }

    @Override // android.os.Handler
    public void handleMessage(Message msg) {
        // The model is looked up on each message. If it is missing, observers are still notified
        // but no model is updated.
        RouteResult resultModel = (RouteResult) ModelRegistry.getInstance().get("PoiSearchModel");
        switch (msg.what) {
            case 1:
                AppLog.log("PoiSearch", "MSG_NAME_SEARCH_SUCC");
                // isSearching is cleared before notifying, so an observer can start a new search
                // from inside its callback.
                if (this.manager.isSearching) {
                    this.manager.isSearching = false;
                    if (resultModel != null) {
                        // Order matters here: the model is updated first, then a snapshot is
                        // copied for observers, then the staging list is cleared for the next
                        // search.
                        resultModel.setItems(this.manager.poiList);
                    }
                    PoiSearchResult sres = new PoiSearchResult();
                    sres.obj = msg.obj;
                    sres.arg1 = msg.arg1;
                    sres.arg2 = msg.arg2;
                    // The copy keeps the observers' list intact when poiList is cleared and
                    // refilled.
                    sres.poiList = new ArrayList();
                    sres.poiList.addAll(this.manager.poiList);
                    this.manager.poiList.clear();
                    AppLog.log("PoiSearch", "MSG_NAME_SEARCH_SUCC notifyObservers");
                    this.manager.notifyObservers(1, 258, sres);
                    return;
                }
                return;
            // Failures carry obj, arg1 and arg2, but no list is set on the result.
            case 2:
                AppLog.log("PoiSearch", "MSG_NAME_SEARCH_FAIL");
                if (this.manager.isSearching) {
                    this.manager.isSearching = false;
                    PoiSearchResult sres2 = new PoiSearchResult();
                    sres2.obj = msg.obj;
                    sres2.arg1 = msg.arg1;
                    sres2.arg2 = msg.arg2;
                    AppLog.log("PoiSearch", "MSG_NAME_SEARCH_FAIL notifyObservers");
                    this.manager.notifyObservers(1, 259, sres2);
                    return;
                }
                return;
            case 3:
                // Same steps as message 1, except that observers get type 2.
                AppLog.log("PoiSearch", "MSG_SPACE_KEY_SEARCH_SUCC");
                if (this.manager.isSearching) {
                    this.manager.isSearching = false;
                    if (resultModel != null) {
                        resultModel.setItems(this.manager.poiList);
                    }
                    PoiSearchResult sres3 = new PoiSearchResult();
                    sres3.obj = msg.obj;
                    sres3.arg1 = msg.arg1;
                    sres3.arg2 = msg.arg2;
                    sres3.poiList = new ArrayList();
                    sres3.poiList.addAll(this.manager.poiList);
                    this.manager.poiList.clear();
                    AppLog.log("PoiSearch", "MSG_SPACE_KEY_SEARCH_SUCC notifyObservers");
                    this.manager.notifyObservers(2, 258, sres3);
                    return;
                }
                return;
            case 4:
                AppLog.log("PoiSearch", "MSG_SPACE_KEY_SEARCH_FAIL");
                if (this.manager.isSearching) {
                    this.manager.isSearching = false;
                    PoiSearchResult sres4 = new PoiSearchResult();
                    sres4.obj = msg.obj;
                    sres4.arg1 = msg.arg1;
                    sres4.arg2 = msg.arg2;
                    AppLog.log("PoiSearch", "MSG_SPACE_KEY_SEARCH_FAIL notifyObservers");
                    this.manager.notifyObservers(2, 259, sres4);
                    return;
                }
                return;
            case 5:
                // Catalog results reach observers as type 3, whereas the start notice from
                // asynSpaceSearchByCatalog used type 1 with 257.
                AppLog.log("PoiSearch", "MSG_SPACE_CATALOG_SEARCH_SUCC");
                if (this.manager.isSearching) {
                    this.manager.isSearching = false;
                    if (resultModel != null) {
                        resultModel.setItems(this.manager.poiList);
                    }
                    PoiSearchResult sres5 = new PoiSearchResult();
                    sres5.obj = msg.obj;
                    sres5.arg1 = msg.arg1;
                    sres5.arg2 = msg.arg2;
                    sres5.poiList = new ArrayList();
                    sres5.poiList.addAll(this.manager.poiList);
                    this.manager.poiList.clear();
                    AppLog.log("PoiSearch", "MSG_SPACE_CATALOG_SEARCH_SUCC notifyObservers");
                    this.manager.notifyObservers(3, 258, sres5);
                    return;
                }
                return;
            case 6:
                AppLog.log("PoiSearch", "MSG_SPACE_CATALOG_SEARCH_FAIL");
                if (this.manager.isSearching) {
                    this.manager.isSearching = false;
                    PoiSearchResult sres6 = new PoiSearchResult();
                    sres6.obj = msg.obj;
                    sres6.arg1 = msg.arg1;
                    sres6.arg2 = msg.arg2;
                    AppLog.log("PoiSearch", "MSG_SPACE_CATALOG_SEARCH_FAIL notifyObservers");
                    this.manager.notifyObservers(3, 259, sres6);
                    return;
                }
                return;
            // Suggestions update the model's other items rather than its items. The keyword comes
            // from obj, which must be a String or the cast throws ClassCastException.
            case 17:
                AppLog.log("PoiSearch", "MSG_SUG_SUCC");
                if (this.manager.isSearching) {
                    this.manager.isSearching = false;
                    if (resultModel != null) {
                        resultModel.setOtherItems(this.manager.suggestList);
                    }
                    SuggestResult sres7 = new SuggestResult();
                    sres7.keyword = (String) msg.obj;
                    sres7.arg1 = msg.arg1;
                    // suggestList is copied and then cleared, as poiList is in the search
                    // branches.
                    sres7.suggestList = new ArrayList();
                    sres7.suggestList.addAll(this.manager.suggestList);
                    this.manager.suggestList.clear();
                    AppLog.log("PoiSearch", "MSG_SUG_SUCC notifyObservers");
                    this.manager.notifyObservers(4, 258, sres7);
                    return;
                }
                return;
            // The failure result keeps only the keyword and arg1; arg2 is not copied.
            case 18:
                AppLog.log("PoiSearch", "MSG_SUG_FAIL");
                if (this.manager.isSearching) {
                    this.manager.isSearching = false;
                    SuggestResult sres8 = new SuggestResult();
                    sres8.keyword = (String) msg.obj;
                    sres8.arg1 = msg.arg1;
                    AppLog.log("PoiSearch", "MSG_SUG_FAIL notifyObservers");
                    this.manager.notifyObservers(4, 259, sres8);
                    return;
                }
                return;
            // obj must be a GeoPoint here. The model gets antiGeoPoi as its destination, observers
            // get a new PoiItem built from it, and then the manager's field is reset to null.
            case 35:
                AppLog.log("PoiSearch", "MSG_ANTI_GEO_POI_SUCC");
                if (this.manager.isSearching) {
                    this.manager.isSearching = false;
                    if (resultModel != null) {
                        resultModel.setDestination(this.manager.antiGeoPoi);
                    }
                    AntiGeoResult courseResult = new AntiGeoResult();
                    courseResult.point = (GeoPoint) msg.obj;
                    courseResult.arg1 = msg.arg1;
                    courseResult.poi = new PoiItem(this.manager.antiGeoPoi);
                    this.manager.antiGeoPoi = null;
                    AppLog.log("PoiSearch", "MSG_ANTI_GEO_POI_SUCC notifyObservers");
                    this.manager.notifyObservers(5, 258, courseResult);
                    return;
                }
                return;
            // On failure antiGeoPoi is left as it is, and no poi is set on the result.
            case 36:
                AppLog.log("PoiSearch", "MSG_ANTI_GEO_POI_FAIL");
                if (this.manager.isSearching) {
                    this.manager.isSearching = false;
                    AntiGeoResult courseResult2 = new AntiGeoResult();
                    courseResult2.point = (GeoPoint) msg.obj;
                    courseResult2.arg1 = msg.arg1;
                    AppLog.log("PoiSearch", "MSG_ANTI_GEO_POI_FAIL notifyObservers");
                    this.manager.notifyObservers(5, 259, courseResult2);
                    return;
                }
                return;
            // Other ids are ignored and leave isSearching untouched.
            default:
                return;
        }
    }
}
