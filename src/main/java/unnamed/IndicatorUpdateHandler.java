/*
 * Highlights the banner dot whose index arrives as an Integer in message.obj and marks every other
 * dot normal, recording the chosen index in the fragment. When dotViews is null it returns at
 * once. An index outside the array leaves every dot normal.
 */
package unnamed;

import com.norlevik.R;

import android.os.Handler;
import android.os.Message;

class IndicatorUpdateHandler extends Handler {
    final HomeFragment fragment;

    IndicatorUpdateHandler(HomeFragment fragment) {
        this.fragment = fragment;
    }

    public void handleMessage(Message message) {
        super.handleMessage(message);
        final int count;
        if (fragment.dotViews != null) {
            count = fragment.dotViews.length;
        } else {
            return;
        }

        for (int i = 0; i < count; i++) {
            // The index is unboxed from message.obj on each pass, so obj must hold an Integer.
            if (i == (Integer) message.obj) {
            	fragment.dotViews[(Integer) message.obj]
                        .setImageResource(R.drawable.indicator_current);
            	fragment.selectedDotIndex = (Integer) message.obj;
            } else {
            	fragment.dotViews[i].setImageResource(R.drawable.indicator_normal);
            }

        }
    }

}
