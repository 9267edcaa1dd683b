/*
 * Worker thread that runs one catalog search for a PoiSearchManager.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Runs one space search by catalog off the main thread, fills the manager's list and reports
 * success (5) or failure (6) to its handler.
 */
class SearchThread extends Thread {
    final PoiSearchManager manager;
    final int catalog;
    final SearchRequest request;
    final int count;
    final int type;

    SearchThread(PoiSearchManager manager, int catalog, SearchRequest request, int count, int type) {
        this.manager = manager;
        this.catalog = catalog;
        this.request = request;
        this.count = count;
        this.type = type;
    }

    @Override
    public void run() {
        ArrayList result = new ArrayList();
        // Blocks on the search helper; a negative return value means failure.
        int ret = this.manager.searchHelper.searchByCatalog(this.catalog, this.request, this.count, this.type, result);
        // If interrupted during the search, nothing is reported and poiList is left unchanged.
        if (isInterrupted()) {
            return;
        }
        if (ret >= 0) {
            // poiList is replaced only on success, and this happens on the worker thread, not the
            // handler's.
            this.manager.poiList.clear();
            this.manager.poiList.addAll(result);
            // arg1 carries the helper's return value, arg2 the type, and obj the catalog boxed as
            // an Integer.
            this.manager.handler.obtainMessage(5, ret, this.type, this.catalog).sendToTarget();
        } else {
            this.manager.handler.obtainMessage(6, ret, this.type, this.catalog).sendToTarget();
        }
    }
}
