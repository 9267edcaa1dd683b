/*
 * Runnable that calls ViewLogisticsActivity.requestLogistics to load logistics data for the
 * activity's orderId.
 */
package unnamed;

import com.norlevik.activity.ViewLogisticsActivity;

public class LogisticsLoadRunnable implements Runnable
{
	final ViewLogisticsActivity activity;
	
	public LogisticsLoadRunnable(ViewLogisticsActivity activity)
	{
		this.activity=activity;
	}
	
	@Override
	public void run()
	{
		ViewLogisticsActivity.requestLogistics(activity, activity.orderId);		
	}
}
