/*
 * On any message, writes the activity's LogisticsInfo into its status, waybill and company text
 * views. activity.logistics must be set before a message is sent.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.norlevik.activity.ViewLogisticsActivity;

public class LogisticsInfoHandler extends Handler
{
	final ViewLogisticsActivity activity;
	
	public LogisticsInfoHandler(ViewLogisticsActivity activity)
	{
		this.activity=activity;
	}
	
	@Override
	public void handleMessage(Message msg)
	{
		activity.statusView.setText("订单"+activity.logistics.getOrderNo()+"共包含"+activity.logistics.getOrderCount()+"个订单");
		activity.waybillView.setText("运单号："+activity.logistics.getWaybillNo());
		activity.companyView.setText("物流公司"+activity.logistics.getCompany());
	}
}
