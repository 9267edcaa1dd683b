/*
 * Handles address-list results on the main thread. what 0 puts the list view back into
 * messageLayout, refreshes it and shows the add button. -1 and -2 show a failure toast. 1, 2 and 3
 * show an error message in place of the list, and 3 takes its text from the Bundle's error key.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.norlevik.activity.ShoppingAddressActivity;

public class ShoppingAddressHandler extends Handler
{
	final ShoppingAddressActivity activity;
	
	public ShoppingAddressHandler(ShoppingAddressActivity activity)
	{
		this.activity=activity;
	}
	
	@Override
	public void handleMessage(Message msg)
	{
		switch(msg.what)
		{
			case 0:
			{
				// Clearing first removes any earlier error view, so the list becomes the only
				// child.
				activity.messageLayout.removeAllViews();
				activity.messageLayout.addView(activity.listView);
				ShoppingAddressActivity.refreshList(activity);
				activity.addButton.setVisibility(View.VISIBLE);
			} break;
			case -1:
			{
				AppUtils.showToast(activity.context,"请求失败！");				
			} break;
			case -2:
			{
				AppUtils.showToast(activity.context,"网络连接故障 ！");
			} break;
			case 1:
			{
				activity.addButton.setVisibility(View.VISIBLE);
				ShoppingAddressActivity.showErrorMessage(activity,"暂无信息！");
			} break;
			case 2:
			{
				ShoppingAddressActivity.showErrorMessage(activity,"网络连接故障！");
			} break;
			case 3:
			{
				String error=msg.getData().getString("error");
				ShoppingAddressActivity.showErrorMessage(activity,error);
			} break;
		}
	}
}
