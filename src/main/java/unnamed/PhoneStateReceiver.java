/*
 * Reacts to phone-state broadcasts for RouteGuide. Ringing or off-hook mutes the guidance volume
 * and marks CallbackDispatcher active. Idle marks it inactive and restores the saved volume two
 * seconds later through VolumeRestoreTask. The saved volume lives in the static
 * GuideConstants.guideMode, which VolumeRestoreTask reads.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

class PhoneStateReceiver extends BroadcastReceiver {
    final RouteGuide host;

    PhoneStateReceiver(RouteGuide routeGuide) {
        this.host = routeGuide;
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        // A missing extra gives null, which matches none of the three states, so nothing happens.
        String phoneState = intent.getStringExtra("state");
        if (TelephonyManager.EXTRA_STATE_RINGING.equals(phoneState)) {
            AppLog.log("RouteGuide", "phone state change to TelephonyManager.CALL_STATE_RINGING");
            restoreVolume(context);
            CallbackDispatcher.setActive(true);
        } else if (TelephonyManager.EXTRA_STATE_OFFHOOK.equals(phoneState)) {
            AppLog.log("RouteGuide", "phone state change to TelephonyManager.CALL_STATE_OFFHOOK");
            restoreVolume(context);
            CallbackDispatcher.setActive(true);
        } else if (TelephonyManager.EXTRA_STATE_IDLE.equals(phoneState)) {
            AppLog.log("RouteGuide", "phone state change to TelephonyManager.CALL_STATE_IDLE");
            scheduleVolumeRestore(context);
            CallbackDispatcher.setActive(false);
        }
    }

    // Remembers the current volume and sets it to 0 while a call is active.
    private void restoreVolume(Context context) {
        // The broadcast's context is ignored; the host's application context is used instead.
        int savedVolume = VolumeManager.getVolume(this.host.appContext);
        // Only a nonzero volume is saved. When ringing is followed by off-hook, the second call
        // reads 0 and keeps the value saved by the first, instead of overwriting it with 0.
        if (savedVolume != 0) {
            GuideConstants.guideMode = savedVolume;
            VolumeManager.setVolume(this.host.appContext, 0);
        }
    }

    private void scheduleVolumeRestore(Context context) {
        AppLog.log("RouteGuide", "phone state sCurrentVolume=" + GuideConstants.guideMode);
        // Restores on the host's handler after 2000 ms rather than immediately.
        this.host.handler.postDelayed(new VolumeRestoreTask(this), 2000L);
    }
}
