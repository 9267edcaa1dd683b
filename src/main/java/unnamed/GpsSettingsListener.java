/*
 * A confirm callback that opens the system location settings screen through the GuideManager's
 * activity.
 */
package unnamed;

import android.content.Intent;
import android.provider.Settings;

/**
 * Settings on the GPS-off dialog: opens the location settings.
 */
class GpsSettingsListener implements ConfirmListener {
    final GuideManager owner;

    GpsSettingsListener(GuideManager owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm() {
        // With no activity attached, confirming does nothing.
        if (this.owner.activity != null) {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            this.owner.activity.startActivity(intent);
        }
    }
}
