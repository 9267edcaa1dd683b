/*
 * Handles the edit and delete buttons of one address row. Edit opens the edit screen with the
 * row's address. Delete shows the row's progress bar and posts a delete request. The result comes
 * back through onResponse or onError, which turn it into a Message for AddressDeleteHandler, and
 * that handler updates the list. The adapter creates each instance with one action id and one list
 * position when it binds the row.
 */
package unnamed;

import com.norlevik.R;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ProgressBar;

import com.norlevik.activity.EditAddressActivity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

class AddressActionListener implements DialogInterface.OnClickListener,View.OnClickListener,ResponseListener
{
	final AddressListAdapter adapter;
	int action;
	int position;
	ProgressBar progressBar;
	Handler handler;
	
	public AddressActionListener(AddressListAdapter adapter,int action,int position,ProgressBar progressBar)
	{
		this.adapter=adapter;
		// The handler keeps a reference back to this listener so it can reach position,
		// progressBar and the adapter when a message arrives.
		this.handler=new AddressDeleteHandler(this);
		this.action=action;
		this.position=position;
		this.progressBar=progressBar;
	}
	
	private void requestDelete(int addressId)
	{
		// This Handler is bound to the calling thread's looper, so post queues
		// DeleteAddressRunnable to run after the click callback returns instead of inside it.
		Handler braggingHandler=new Handler();
		braggingHandler.post(new DeleteAddressRunnable(this,addressId));
	}
	
	private void handleDeleteResponse(String content)
	{
		JSONObject json=null;
		try
		{
			json=new JSONObject(content);
			int code=json.getInt("errorid");
			String message=AppUtils.getStringOrEmpty(json, "msg");
			
			Message handleMessage=new Message();
			handleMessage.obj=message;
			// An errorid of 0 becomes what=0 (success). Any other code, for example 5, becomes
			// what=1, and the handler then shows the server's msg as the toast text.
			if(code==0)
			{
				handleMessage.what=0;
				handler.sendMessage(handleMessage);
			}
			else
			{
				handleMessage.what=1;
				handler.sendMessage(handleMessage);
			}
		}
		catch(JSONException e)
		{
			e.printStackTrace();
		}		
	}
	
	@Override
	public void onResponse(int method, String content)
	{
		// 37 identifies the delete-address request
		if(method==37)
			handleDeleteResponse(content);
	}

	@Override
	public void onError(String error)
	{
		// With what=-1 the handler reads the text from the Bundle's error key instead of from
		// msg.obj.
		Message message=new Message();
		Bundle data=new Bundle();
		data.putString("error", error);
		message.setData(data);
		message.what=-1;
		handler.sendMessage(message);
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		
	}

	@Override
	public void onClick(View v)
	{
		if(action==R.id.address_edit)
		{
			Intent editIntent=new Intent(adapter.context,EditAddressActivity.class);
			// position is the row index captured when the adapter bound this row. The item is
			// passed to the edit screen as a Serializable extra.
			editIntent.putExtra("address", (Serializable) adapter.items.get(position));
			adapter.activity.startActivityForResult(editIntent,1);
			adapter.activity.overridePendingTransition(R.anim.move_from_right, R.anim.move_to_left);
		}
		if(action==R.id.accessory_view)
		{
			progressBar.setVisibility(View.VISIBLE);
			requestDelete(((Address)(adapter.items.get(position))).getId());
		}
	}
}
