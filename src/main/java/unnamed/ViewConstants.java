/*
 * Shared static UI values: a selected index, a page index, a default tab key, a separator string
 * and three fixed tab icon ids.
 */
package unnamed;

import com.norlevik.R;

public class ViewConstants {
	public static int selectedIndex = 0;
	public static int pageIndex = 0;
	public static String defaultTab = "pane1";
	public static final Integer[] tabIcons = { R.drawable.icon5, R.drawable.icon6, R.drawable.icon7 };
	public static String separator = " ";
}
