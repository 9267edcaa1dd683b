/*
 * Saves route plan history rows through the app's content provider and replaces any earlier row
 * for the same place. A lazily created, double-checked singleton keeps the content resolver taken
 * from the first context passed in; later contexts are ignored.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

public class HistoryDbWriter {
	private ContentResolver resolver;
	private static final Uri uri = NaviContentProvider.ROUTE_PLAN_HISTORY_URI;

	//single instance
	private static volatile HistoryDbWriter instance = null;
	private HistoryDbWriter (Context context) {
		resolver = context.getContentResolver();
	}

	public static HistoryDbWriter getInstance(Context context) {
		if (instance == null) {
			synchronized (HistoryDbWriter.class) {
				if (instance == null) {
					instance = new HistoryDbWriter(context);
				}
			}
		}

		return instance;
	}

	public boolean saveHistory(RouteSegment item) {
		boolean ret = true;
		if (item == null) {
			ret = false;
		} else {
			ContentValues values = new ContentValues();

			values.put("name", item.name);
			values.put("description", item.description);
			values.put("is_from", item.isFrom);
			values.put("latitude", item.getLatitude());
			values.put("longitude", item.getLongitude());

			try {
				// A non-empty name identifies the place; an empty name falls back to matching the
				// exact coordinates. Deleting before the insert leaves one row for that place.
				if (!"".equals(item.getName())) {
					resolver.delete(uri, "name = ?", new String[] { item.getName() });
				} else {
					resolver.delete(uri, "latitude = ? and longitude = ?",
							new String[] { String.valueOf(item.getLatitude()),
									String.valueOf(item.getLongitude()) });
				}

				resolver.insert(uri, values);
			} catch (Exception e) {
				AppLog.log("", e.toString());
			}
			ret = true;
		}

		return ret;
	}
}
