/*
 * Validates and submits the shipment form: an empty trimmed tracking number from remarkInput shows
 * a toast and stops; otherwise the progress bar shows and postSubmit receives the order id,
 * logistics company code and name, and the number.
 */
package unnamed;

import android.view.View;

import com.norlevik.activity.SendGoodsActivity;

public class SendGoodsSubmitListener implements View.OnClickListener {
    final SendGoodsActivity activity;

    public SendGoodsSubmitListener(SendGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String trim = this.activity.remarkInput.getText().toString().trim();
        if (trim.equals("")) {
            AppUtils.showToast(this.activity.context, "快递单号不能为空!");
            return;
        }
        this.activity.progressBar.setVisibility(View.VISIBLE);
        SendGoodsActivity.postSubmit(this.activity, this.activity.orderId, this.activity.logisticsInfo.getCompanyCode(), this.activity.logisticsInfo.getCompanyName(), trim);
    }
}
