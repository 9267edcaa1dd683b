/*
 * Back handler for the shop manager screen that finishes the activity, then sets the left-in and
 * right-out animations for the closing transition.
 */
package unnamed;

import com.norlevik.R;

import android.view.View;

import com.norlevik.activity.ShopManagerActivity;

public class ShopManagerBackListener implements View.OnClickListener {
    final ShopManagerActivity activity;

    public ShopManagerBackListener(ShopManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
        this.activity.overridePendingTransition(R.anim.left_in_from_left, R.anim.right_out_to_right);
    }
}
