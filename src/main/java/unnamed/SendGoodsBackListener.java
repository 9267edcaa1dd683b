/*
 * Back button handler for the ship-goods screen: finishes the activity, then applies the left-in
 * and right-out transition to the close.
 */
package unnamed;

import com.norlevik.R;

import android.view.View;

import com.norlevik.activity.SendGoodsActivity;

public class SendGoodsBackListener implements View.OnClickListener {
    final SendGoodsActivity activity;

    public SendGoodsBackListener(SendGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
        this.activity.overridePendingTransition(R.anim.left_in_from_left, R.anim.right_out_to_right);
    }
}
