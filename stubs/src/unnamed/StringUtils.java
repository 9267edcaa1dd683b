package unnamed;

/**
 * Stand-in for the Baidu navigation SDK's string utility.
 */
public class StringUtils {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    /**
     * A text of a search result as shown: never null, without surrounding blanks.
     */
    public static String normalize(String s) {
        return s == null ? "" : s.trim();
    }
}
