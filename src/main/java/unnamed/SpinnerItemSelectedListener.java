/*
 * Forwards each spinner selection to the activity's toastHandler as a message with the position as
 * obj.
 */
package unnamed;

import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.norlevik.activity.ProductDetailActivity;

public class SpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {

	final ProductDetailActivity activity;

	public SpinnerItemSelectedListener( ProductDetailActivity productDetailActivity) {

		this.activity=productDetailActivity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

		// The position is boxed as an Integer; a handler that shows String.valueOf(obj) would
		// display position 2 as "2".
		Message msg=Message.obtain(activity.toastHandler, 0, Integer.valueOf(position));
		activity.toastHandler.sendMessage(msg);
	}

	/**
	 * Clearing the selection sends nothing.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}
}
