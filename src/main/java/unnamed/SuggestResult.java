/*
 * Plain holder for a keyword, an int arg1 and a raw list of suggestions.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Keyword suggestions as sent to the search's observers.
 */
public class SuggestResult {
    public String keyword;
    public int arg1;
    public ArrayList suggestList;
}
