/*
 * Shows Shop2 entries as rows of order_list_item2 with a logo loaded through ImageLoader2, a name,
 * a subtitle and an info text. No click handling is attached to the rows.
 */
package unnamed;

import com.norlevik.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class ShopAdapter2 extends BaseAdapter
{
    Context context;

    ArrayList items;

    LayoutInflater inflater;

    public ShopAdapter2(Context context, ArrayList items)
    {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount()
    {
        return items.size();
    }

    @Override
    public Object getItem(int position)
    {
        return items.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // The item is read before the recycling check, because both branches need it.
        Shop2 item = (Shop2) items.get(position);
        OrderItemHolder3 holder;
        if(convertView == null)
        {
            holder = new OrderItemHolder3(this);
            convertView = inflater.inflate(R.layout.order_list_item2, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.shop_title);
            // The view bound to shop_user_name gets the item's subtitle.
            holder.priceView = (TextView) convertView.findViewById(R.id.shop_user_name);
            // The count view gets the item's info text.
            holder.countView = (TextView) convertView.findViewById(R.id.count);
            holder.image = (ImageView) convertView.findViewById(R.id.shop_logo);

            convertView.setTag(holder);
        }
        else
        {
            holder = (OrderItemHolder3) convertView.getTag();
        }

        holder.image.setTag(item.getImageUrl());
        ImageLoader2.getInstance().display(item.getImageUrl(), holder.image);
        holder.nameView.setText(item.getName());
        holder.priceView.setText(item.getSubtitle());
        holder.countView.setText(item.getInfo());

        return convertView;
    }
}
