/*
 * Shows a modal alert with the given title, message and icon, plus one OK button; its click
 * listener is null, so tapping OK only closes the dialog.
 */
package unnamed;

import com.norlevik.R;

import android.app.Activity;
import android.app.AlertDialog;

public class AlertHelper {
	static String appName = "HonestTrade";

	public static void showAlertDialog(Activity act, String title, String message, int icon) {
		AlertDialog.Builder alert = new AlertDialog.Builder(act);
		alert.setIcon(icon);
		alert.setTitle(title);
		alert.setMessage(message);
		alert.setPositiveButton(R.string.btn_ok, null);
		alert.show();
	}
}
