/*
 * Applies the outcome of an address delete on the thread that created the listener. For what 0 it
 * removes the entry at the listener's position, refreshes the adapter, and switches to the empty
 * panel once no addresses remain. For what 1 and what -1 it toasts the transport error or the
 * server message. Every branch hides the progress bar.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class AddressDeleteHandler2 extends Handler
{
    AddressDeleteHandler2(AddressClickListener holder)
    {
        this.holder = holder;
    }

    final AddressClickListener holder;

    @Override
    public void handleMessage(Message msg)
    {
        // String.valueOf turns a null obj into the text "null". Only the -1 branch uses this
        // value.
        String obj = String.valueOf(msg.obj);
        if(msg.what == 0)
        {
            holder.progressBar.setVisibility(View.INVISIBLE);
            AppUtils.showToast(holder.holder.context, "删除成功！");
            // Removes by index. Deleting position 2 of 5 leaves 4 entries, and the rows after it
            // shift up until notifyDataSetChanged rebinds them.
            holder.holder.items.remove(holder.position);
            holder.holder.self.notifyDataSetChanged();
            // Needs setViews to have been called on the adapter, since it uses image and container
            // here.
            if(holder.holder.items.size() == 0)
            {
                holder.holder.image.setVisibility(View.VISIBLE);
                holder.showEmpty("暂无信息！");
            }
        }
        else if(msg.what == 1)
        {
            holder.progressBar.setVisibility(View.INVISIBLE);
            String error = msg.getData().getString("error");
            AppUtils.showToast(holder.holder.context, error);
        }
        else if(msg.what == -1)
        {
            holder.progressBar.setVisibility(View.INVISIBLE);
            AppUtils.showToast(holder.holder.context, obj);
        }
    }
}
