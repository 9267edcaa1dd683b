/*
 * Main-thread handler that drives the arrival dialog's countdown for one GuideManager.
 */
package unnamed;

import com.norlevik.R;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Message 1 counts the arrival dialog down each second; at 0 the dialog closes and guidance
 * finishes.
 */
class PlanCountdownHandler extends Handler {
    final GuideManager owner;

    PlanCountdownHandler(GuideManager owner) {
        // Bound to the main looper, so the dialog is updated on the UI thread whatever thread
        // creates the handler.
        super(Looper.getMainLooper());
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != 1) {
            return;
        }
        // countdown is shared with GuideManager. Starting from 3, the first tick shows 2, the
        // second shows 1, and the third reaches 0 and finishes guidance.
        this.owner.countdown--;
        if (this.owner.countdown <= 0) {
            this.owner.dismissPlanDialog();
            this.owner.notifyFinish();
            return;
        }
        if (this.owner.routeDialog != null) {
            // Style 2 picks the cruise wording; the count is passed as the format argument.
            int n = AppConfig.uiStyle == 2 ? R.string.navi_sdk_arrive_countdown_cruise : R.string.navi_sdk_arrive_countdown;
            this.owner.routeDialog.setMessage(AppContextHolder.getResources().getString(n, Integer.valueOf(this.owner.countdown)));
        }
        // Each tick schedules the next one, so removeMessages(1) ends the chain.
        sendEmptyMessageDelayed(1, 1000L);
    }
}
