/*
 * Public-field carrier; poiList is a raw list whose element type is not fixed here.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A POI search result as sent to the search's observers.
 */
public class PoiSearchResult {
    public Object obj;
    public int arg1;
    public int arg2;
    public ArrayList poiList;
}
