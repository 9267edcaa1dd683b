/*
 * Opens CaptureActivity with CLEAR_TOP for a result under request code 1. The fragment's
 * onActivityResult reads the "result" extra and shows it in WebResultFragment.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.norlevik.activity.CaptureActivity;

class ScanTextListener implements View.OnClickListener {
    final HomeFragment fragment;

    ScanTextListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(fragment.appContext, CaptureActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        fragment.startActivityForResult(intent, 1);
    }

}
