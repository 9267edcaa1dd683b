/*
 * Reacts to messages after the shipping request: what 0 hides the progress bar and opens the order
 * query screen, what -1 only hides the bar, and other values do nothing.
 */
package unnamed;

import com.norlevik.R;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.norlevik.activity.QueryOrderActivity;
import com.norlevik.activity.SendGoodsActivity;

public class SendGoodsHandler extends Handler {
    final SendGoodsActivity activity;

    public SendGoodsHandler(SendGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        String str = message.getData().getString("msg");
        if (message.what == 0) {
            this.activity.progressBar.setVisibility(View.INVISIBLE);
            // The current activity is not finished here, so it stays on the back stack beneath the
            // order query screen.
            this.activity.startActivity(new Intent(this.activity.context, QueryOrderActivity.class));
            this.activity.overridePendingTransition(R.anim.bottom_in_from_bottom, R.anim.top_out_to_top);
        } else if (message.what == -1) {
            this.activity.progressBar.setVisibility(View.INVISIBLE);
        }
    }
}
