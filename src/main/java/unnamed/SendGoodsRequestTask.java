/*
 * Runnable carrying an order id, company code, company name and tracking number; run builds the
 * ship-order request from them and passes it with the activity to a new HttpRequestTask.
 */
package unnamed;

import com.norlevik.activity.SendGoodsActivity;

public class SendGoodsRequestTask implements Runnable {
    final SendGoodsActivity activity;
    private final int orderId;
    private final String companyCode;
    private final String companyName;
    private final String trackingNumber;

    /**
     * The three strings arrive as code, name, number, the same order shipOrder takes them.
     */
    public SendGoodsRequestTask(SendGoodsActivity activity, int i, String str, String str2, String str3) {
        this.activity = activity;
        this.orderId = i;
        this.companyCode = str;
        this.companyName = str2;
        this.trackingNumber = str3;
    }

    @Override
    public void run() {
        new HttpRequestTask(ApiRequest.shipOrder(this.orderId, this.companyCode, this.companyName, this.trackingNumber), this.activity);
    }
}
