/*
 * Handles clicks on one address row, using id to tell which view was clicked. For the edit view it
 * starts EditAddressActivity with the Address as a serializable extra. For the select image it
 * shows the row's progress bar and posts an AddressFetchTask, which sends a delete request with
 * this object as its ResponseListener. A response for api id 37 becomes a message with what 0
 * (errorid 0) or -1, carrying the server msg. A transport error becomes what 1 with the text under
 * "error". AddressDeleteHandler2 then applies the outcome.
 */
package unnamed;

import com.norlevik.R;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norlevik.activity.EditAddressActivity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

class AddressClickListener
        implements
            DialogInterface.OnClickListener,
            View.OnClickListener,
            ResponseListener
{
    /**
     * Created in the constructor, which runs inside getView, so messages are handled on that
     * thread whichever thread delivers the response.
     */
    Handler handler;

    final AddressAdapter holder;

    /**
     * position is the row's index in the adapter's items when it was bound. id is the view id that
     * picks the branch in onClick.
     */
    int position, id;

    ProgressBar progressBar;

    public AddressClickListener(AddressAdapter holder, int id, int position,
            ProgressBar progressBar)
    {
        this.holder = holder;
        this.handler = new AddressDeleteHandler2(this);
        this.id = id;
        this.position = position;
        this.progressBar = progressBar;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
    }

    /**
     * The parameter here is the address id, which shadows the field id. The task is posted to a
     * Handler on the current thread's looper, so it runs later on the same thread, not in the
     * background.
     */
    private void fetchDetail(int id)
    {
        Handler hand = new Handler();
        hand.post(new AddressFetchTask(this, id));
    }

    /**
     * Removes every child of the adapter's container and adds the empty_info_panel with the given
     * text, sized by AppUtils.createMatchParentParams. The delete handler calls it when the last
     * address is gone.
     */
    final void showEmpty(String text)
    {
        holder.container.removeAllViews();
        View view = LayoutInflater.from(holder.context).inflate(
                R.layout.empty_info_panel, null);
        TextView info = (TextView) view.findViewById(R.id.empty_info);
        info.setText(text);
        LinearLayout.LayoutParams params = AppUtils.createMatchParentParams();
        holder.container.addView(view, params);
    }

    /**
     * If result is not JSON or has no int "errorid", the JSONException is only printed. No message
     * is sent then, so the progress bar stays visible.
     */
    private void handleResponse(String result)
    {
        try
        {
            JSONObject jsonObject = new JSONObject(result);
            int errorid = jsonObject.getInt("errorid");
            String msg = AppUtils.getStringOrEmpty(jsonObject, "msg");
            Message message = new Message();
            // The server msg travels in obj. The handler shows it as a toast only for the failure
            // case (-1).
            message.obj = msg;
            if(errorid == 0)
            {
                message.what = 0;
                this.handler.sendMessage(message);
            }
            else
            {
                message.what = -1;
                this.handler.sendMessage(message);
            }
        }
        catch(JSONException e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(int apiId, final String result)
    {
        // Responses with any other api id are ignored.
        if(apiId == 37)
        {
            handleResponse(result);
        }
    }

    @Override
    public void onError(String error)
    {
        // Unlike the server path, the error text goes into the message's Bundle under "error", not
        // into obj. The handler reads it back with getData.
        Message message = new Message();
        Bundle data = new Bundle();
        data.putString("error", error);
        message.setData(data);
        message.what = 1;
        this.handler.sendMessage(message);
    }

    @Override
    public void onClick(View v)
    {
        if(this.id == R.id.edit_address_text)
        {
            Intent intent = new Intent(holder.context,
                    EditAddressActivity.class);
            // The list element is cast to Serializable, so Address must implement it, or this
            // throws ClassCastException.
            intent.putExtra("address", (Serializable) holder.items.get(position));
            holder.activity.startActivityForResult(intent, 1);
            holder.activity.overridePendingTransition(R.anim.slide_in_right,
                    R.anim.slide_out_left);

        }
        // These are separate checks, but R.id.select and R.id.edit_address_text are different ids,
        // so at most one branch runs per click.
        if(this.id == R.id.select)
        {
            // The handler hides the bar again for each of the three message codes.
            progressBar.setVisibility(View.VISIBLE);
            int aid = ((Address) holder.items.get(position)).getId();
            fetchDetail(aid);
        }
    }
}
