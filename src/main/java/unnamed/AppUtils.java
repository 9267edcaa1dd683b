/*
 * Holds static state shared across screens (location, selected ids and many item lists) next to
 * stateless helpers for exact decimal arithmetic, bitmap rounding, JSON and list conversion,
 * swapping placeholder or error views into containers, sizing a ListView to its rows, quiet stream
 * closing and network checks. The load methods fill the static item lists from XML resources; each
 * clears its list first, so a repeat call replaces the contents rather than appending. Other
 * classes read these lists after loading, by row position, so the list order must match the order
 * shown in their adapters.
 */
package unnamed;

import com.norlevik.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParserException;

public class AppUtils {
	public static PlatformRecord locationInfo;
	public static String currentCity = "";
	public static String currentAddress = "无名路";
	public static double latitude = 0.0;
	public static double longitude = 0.0;
	public static int cityId = 0;
	public static String typeId = "1";
	public static String sortId = "1";
	/**
	 * Raw lists whose element type depends on the filler: the loaders below put NoteEntry into
	 * distanceItems and priceItems, TokenHolder into dayItems and ItemEntry into timeItems, while
	 * the click listeners cast categoryItems to CaptionEntry and sortItems to TitleEntry.
	 */
	public static ArrayList shopList = new ArrayList();
	public static ArrayList cityList = new ArrayList();
	public static ArrayList categoryItems = new ArrayList();
	public static ArrayList nearbyList = new ArrayList();
	public static ArrayList tagList = new ArrayList();
	public static ArrayList distanceItems = new ArrayList();
	public static ArrayList priceItems = new ArrayList();
	public static ArrayList sortItems = new ArrayList();
	public static ArrayList filterItems = new ArrayList();
	public static ArrayList cuisineItems = new ArrayList();
	public static ArrayList districtItems = new ArrayList();
	public static ArrayList rankItems = new ArrayList();
	public static ArrayList tagItems = new ArrayList();
	public static ArrayList areaItems = new ArrayList();
	public static ArrayList dayItems = new ArrayList();
	public static ArrayList timeItems = new ArrayList();
	public static ArrayList brandItems = new ArrayList();
	public static ArrayList serviceItems = new ArrayList();
	public static ArrayList typeItems = new ArrayList();
	public static ArrayList menuItems = new ArrayList();
	public static ArrayList reviewItems = new ArrayList();
	public static ArrayList photoItems = new ArrayList();

	/**
	 * Double.toString gives the shortest decimal that reads back as the same double, so the
	 * product is exact before the final rounding to double. For example, 0.1 * 3 as plain doubles
	 * is 0.30000000000000004, but here it yields 0.3.
	 */
	public static double multiply2(double a, double b) {
		BigDecimal value1 = new BigDecimal(Double.toString(a));
		BigDecimal value2 = new BigDecimal(Double.toString(b));
		return value1.multiply(value2).doubleValue();
	}

	/**
	 * Returns a same-size ARGB_8888 copy with corners of radius pixels made transparent. It first
	 * paints an anti-aliased rounded rectangle as a mask, then draws the source with SRC_IN, which
	 * keeps source colour only where the mask was drawn, so the mask colour itself never shows.
	 */
	public static Bitmap roundBitmap(Bitmap bitmap, int pixels) {
		Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint();
		Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		RectF rectF = new RectF(rect);
		float roundPx = pixels;
		paint.setAntiAlias(true);
		// Clears the new canvas to fully transparent, so everything outside the rounded rectangle
		// stays transparent after the SRC_IN draw.
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(-12434878);
		canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, rect, paint);
		return output;
	}

	public static LinearLayout.LayoutParams createMatchParentParams() {
		// -1 is MATCH_PARENT for both width and height.
		return new LinearLayout.LayoutParams(-1, -1);
	}

	/**
	 * isNull is true both for a missing key and for a JSON null, and both return an empty string.
	 * Any other value goes through getString, which turns a number such as 5 into "5".
	 */
	public static String getStringOrEmpty(JSONObject jsonItem, String key) throws JSONException {
		if (jsonItem.isNull(key)) {
			return "";
		}
		return jsonItem.getString(key);
	}

	/**
	 * Wraps each string in a CodeHolder, keeping array order; an empty array gives an empty list.
	 */
	public static ArrayList toItemList(String[] items) {
		int j = items.length;
		ArrayList list = new ArrayList();
		for (int i = 0; i < j; i++) {
			list.add(new CodeHolder(items[i]));
		}
		return list;
	}

	public static void shareText(Activity act, String message) {
		Intent sendIntent = new Intent("android.intent.action.SEND");
		sendIntent.setType("text/plain");
		sendIntent.putExtra("android.intent.extra.SUBJECT", "好友推荐");
		sendIntent.putExtra("android.intent.extra.TEXT", message);
		act.startActivity(Intent.createChooser(sendIntent, "分享好友"));
	}

	/**
	 * Removes the current children first, so the inflated placeholder replaces the content rather
	 * than being added after it. Because it is inflated with a null parent, the root's XML layout
	 * params are dropped and the container's defaults apply.
	 */
	public static void showBlankLayout(Context context, LinearLayout contentLayout) {
		contentLayout.removeAllViews();
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		RelativeLayout blankLayout = (RelativeLayout) inflater.inflate(R.layout.refresh, null);
		contentLayout.addView(blankLayout);
	}

	/**
	 * Like showBlankLayout, but the error view fills the container and its text view shows the
	 * message.
	 */
	public static void showErrorLayout(Context context, LinearLayout contentLayout, String message) {
		contentLayout.removeAllViews();
		View view = LayoutInflater.from(context).inflate(R.layout.exception, null);
		TextView textView = (TextView) view.findViewById(R.id.orderStateText);
		textView.setText(message);
		contentLayout.addView(view, createMatchParentParams());
	}

	public static void showBlankScroll(Context context, ScrollView scrollView) {
		// A ScrollView may host only one direct child and addView throws otherwise, so the old
		// content must be removed first.
		scrollView.removeAllViews();
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		RelativeLayout blankLayout = (RelativeLayout) inflater.inflate(R.layout.refresh, null);
		scrollView.addView(blankLayout);
	}

	public static void showToast(Context paramContext, String paramString) {
		Toast localToast = Toast.makeText(paramContext, paramString, 3000);
		localToast.show();
	}

	/**
	 * Sizes the ListView to fit all rows at once. Each row is built fresh and measured with
	 * unconstrained specs, and the heights are summed plus one divider between each pair of rows.
	 * Example: 3 rows of 40 px with a 2 px divider give 120 + 2 * 2 = 124. A list with no adapter
	 * is left unchanged.
	 */
	public static void setListViewHeight(ListView paramListView) {
		ListAdapter localListAdapter = paramListView.getAdapter();
		if (localListAdapter == null) {
			return;
		}
		int i = 0;
		for (int j = 0; j < localListAdapter.getCount(); j++) {
			View localView = localListAdapter.getView(j, null, paramListView);
			localView.measure(0, 0);
			int m = localView.getMeasuredHeight();
			i += m;
		}
		ViewGroup.LayoutParams localLayoutParams = paramListView.getLayoutParams();
		localLayoutParams.height = (i + paramListView.getDividerHeight() * (-1 + localListAdapter.getCount()));
		paramListView.setLayoutParams(localLayoutParams);
	}

	/**
	 * A null stream is ignored and a failed close is only printed, so callers can always call this
	 * in cleanup paths.
	 */
	public static void closeQuietly(InputStream paramInputStream) {
		if (paramInputStream != null) {
			try {
				paramInputStream.close();
			} catch (Exception localException) {
				localException.printStackTrace();
			}
		}
	}

	public static void closeQuietly(OutputStream paramOutputStream) {
		if (paramOutputStream != null) {
			try {
				paramOutputStream.close();
			} catch (Exception localException) {
				localException.printStackTrace();
			}
		}
	}

	public static void log(String paramString) {
		Log.d("sssssssssssss", paramString);
	}

	/**
	 * Returns false for a null context or when there is no active network; otherwise it returns
	 * whether the active network reports itself available.
	 */
	public static boolean isNetworkAvailable(Context paramContext) {
		if (paramContext != null) {
			ConnectivityManager localConnectivityManager = (ConnectivityManager) paramContext.getSystemService("connectivity");
			NetworkInfo localNetworkInfo = localConnectivityManager.getActiveNetworkInfo();
			if (localNetworkInfo != null) {
				return localNetworkInfo.isAvailable();
			}
		}
		return false;
	}

	/**
	 * Same exact decimal approach as multiply2: for example, 0.1 + 0.2 gives 0.3 here instead of
	 * 0.30000000000000004.
	 */
	public static double add2(double a, double b) {
		BigDecimal value1 = new BigDecimal(Double.toString(a));
		BigDecimal value2 = new BigDecimal(Double.toString(b));
		return value1.add(value2).doubleValue();
	}

	/**
	 * Reads every item tag from the distance XML into NoteEntry objects, in document order.
	 */
	public static void loadDistances(Context context) {
		XmlResourceParser parser = context.getResources().getXml(R.xml.distance);
		distanceItems.clear();
		try {
			int eventType = parser.getEventType();
			// In XmlPullParser, 1 is END_DOCUMENT and 2 is START_TAG, so the loop visits each
			// start tag until the document ends.
			while (eventType != 1) {
				if ((eventType == 2) && (parser.getName().equalsIgnoreCase("item"))) {
					// Attributes are read by position, not by name: the first must be an integer
					// code and the second is the label. A non-numeric code throws
					// NumberFormatException, which neither catch block handles, so it reaches the
					// caller with the list only partly filled.
					int code = Integer.parseInt(parser.getAttributeValue(0));
					String name = parser.getAttributeValue(1);
					NoteEntry codeHolder = new NoteEntry(code, name);
					distanceItems.add(codeHolder);
				}
				eventType = parser.next();
			}
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same parsing as loadDistances, applied to the price resource and priceItems.
	 */
	public static void loadPrices(Context context) {
		XmlResourceParser parser = context.getResources().getXml(R.xml.price);
		priceItems.clear();
		try {
			for (int eventType = parser.getEventType(); eventType != 1; eventType = parser.next()) {
				if ((eventType == 2) && (parser.getName().equalsIgnoreCase("item"))) {
					int code = Integer.parseInt(parser.getAttributeValue(0));
					String name = parser.getAttributeValue(1);
					NoteEntry codeHolder = new NoteEntry(code, name);
					priceItems.add(codeHolder);
				}
			}
		} catch (XmlPullParserException paramContext) {
			paramContext.printStackTrace();
		} catch (IOException paramContext) {
			paramContext.printStackTrace();
		}
	}

	/**
	 * Keeps only each item's first attribute, wrapped in a TokenHolder.
	 */
	public static void loadDays(Context context) {
		XmlResourceParser parser = context.getResources().getXml(R.xml.dayofweek);
		dayItems.clear();
		try {
			for (int eventType = parser.getEventType(); eventType != 1; eventType = parser.next()) {
				if ((eventType == 2) && (parser.getName().equalsIgnoreCase("item"))) {
					TokenHolder codeHolder = new TokenHolder(parser.getAttributeValue(0));
					dayItems.add(codeHolder);
				}
			}
		} catch (XmlPullParserException paramContext) {
			paramContext.printStackTrace();
		} catch (IOException paramContext) {
			paramContext.printStackTrace();
		}
	}

	public static void loadTimes(Context context) {
		XmlResourceParser parser = context.getResources().getXml(R.xml.times);
		timeItems.clear();
		try {
			for (int eventType = parser.getEventType(); eventType != 1; eventType = parser.next()) {
				if ((eventType == 2) && (parser.getName().equalsIgnoreCase("item"))) {
					// The attributes are passed in reverse document order: the second attribute
					// becomes the first constructor argument.
					ItemEntry codeHolder = new ItemEntry(parser.getAttributeValue(1), parser.getAttributeValue(0));
					timeItems.add(codeHolder);
				}
			}
		} catch (XmlPullParserException paramContext) {
			paramContext.printStackTrace();
		} catch (IOException paramContext) {
			paramContext.printStackTrace();
		}
	}
}
