/*
 * Singleton that runs POI searches on worker threads and hands their results to ResultHandler,
 * which posts them to observers. isSearching admits one search at a time: it is set when a search
 * starts and cleared by ResultHandler on a reply or by cancelSearch. poiList, suggestList and
 * antiGeoPoi are the staging area that ResultHandler copies from and resets.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;

import java.util.ArrayList;

public class PoiSearchManager extends AbstractNavComponent {
    private static PoiSearchManager _instance = null;
    private Thread catalogThread;
    boolean isSearching;
    PoiItem antiGeoPoi;
    Thread searchThread;
    private Thread keyWordThread;
    /**
     * Created with the no-argument Handler constructor, so it is bound to the Looper of the thread
     * that first calls getInstance.
     */
    @SuppressLint({"HandlerLeak"})
    Handler handler = new ResultHandler(this);
    PoiSearchHelper searchHelper = new PoiSearchHelper();
    ArrayList poiList = new ArrayList();
    ArrayList suggestList = new ArrayList();

    private PoiSearchManager() {
    }

    public static PoiSearchManager getInstance() {
        if (_instance == null) {
            _instance = new PoiSearchManager();
        }
        return _instance;
    }

    public int getSuggestType(String key) {
        return this.searchHelper.parseDistrictPrefix(key);
    }

    public boolean getSearchType(int searchType) {
        return this.searchHelper.isCreated(searchType);
    }

    /**
     * Returns false and starts nothing for a null request or while another search runs. Otherwise
     * observers first get message 257 with searchType in obj and buffer in arg2.
     */
    public boolean asynSpaceSearchByCatalog(int searchType, SearchRequest request, int logLevel, int buffer) {
        if (request == null || this.isSearching) {
            return false;
        }
        cancelSearch();
        this.isSearching = true;
        AppLog.log("PoiSearch", "asynSpaceSearchByCatalog");
        PoiSearchResult sres = new PoiSearchResult();
        sres.obj = searchType;
        sres.arg1 = 0;
        sres.arg2 = buffer;
        notifyObservers(1, 257, sres);
        this.searchThread = new SearchThread(this, searchType, request, logLevel, buffer);
        this.searchThread.start();
        return true;
    }

    /**
     * Each live thread gets cancelQuery and an interrupt, and the return value comes from the last
     * cancelQuery made. For example, with the search and catalog threads alive, returning true and
     * then false, the result is false. All three references and isSearching are reset regardless.
     */
    public boolean cancelSearch() {
        boolean ret = false;
        if (this.searchThread != null && this.searchThread.isAlive()) {
            ret = this.searchHelper.cancelQuery();
            this.searchThread.interrupt();
        }
        this.searchThread = null;
        if (this.keyWordThread != null && this.keyWordThread.isAlive()) {
            boolean ret2 = this.searchHelper.cancelQuery();
            this.keyWordThread.interrupt();
            ret = ret2;
        }
        this.keyWordThread = null;
        if (this.catalogThread != null && this.catalogThread.isAlive()) {
            boolean ret3 = this.searchHelper.cancelQuery();
            this.catalogThread.interrupt();
            ret = ret3;
        }
        this.catalogThread = null;
        this.isSearching = false;
        return ret;
    }
}
