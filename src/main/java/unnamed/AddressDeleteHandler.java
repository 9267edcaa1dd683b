/*
 * Receives on the main thread the delete results posted by AddressActionListener. Every branch
 * first hides the row's progress bar. Then what=0 removes the row and refreshes the list, what=-1
 * toasts the error from the Bundle, and any other value toasts msg.obj.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class AddressDeleteHandler extends Handler
{
	final AddressActionListener owner;
	
	AddressDeleteHandler(AddressActionListener owner)
	{
		this.owner=owner;
	}
	
	@Override
	public void handleMessage(Message msg)
	{
		String content=String.valueOf(msg.obj);
		if(msg.what==0)
		{
			owner.progressBar.setVisibility(View.INVISIBLE);
			AppUtils.showToast(owner.adapter.context,"删除成功！");
			owner.adapter.items.remove(owner.position);
			owner.adapter.self.notifyDataSetChanged();
			// When the last address has been removed, the empty-state image and message take the
			// place of the list.
			if(owner.adapter.items.size()==0)
			{
				owner.adapter.currentImage.setVisibility(View.VISIBLE);
				owner.adapter.showEmptyMessage("暂无信息！");
			}
		}
		else if(msg.what==-1)
		{
			owner.progressBar.setVisibility(View.INVISIBLE);
			String error=msg.getData().getString("error");
			AppUtils.showToast(owner.adapter.context,error);
		}
		else
		{
			owner.progressBar.setVisibility(View.INVISIBLE);
			AppUtils.showToast(owner.adapter.context,content);
		}
	}
}
