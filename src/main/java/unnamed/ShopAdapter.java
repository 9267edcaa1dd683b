/*
 * Shows ShopItem rows with an image loaded through ImageLoader2, a trimmed title, a description
 * cut to 10 characters, and a status. Clicking the row's container hands the item to a
 * ShopClickListener. Each bind also copies the item's coordinates into the lat and lng fields.
 */
package unnamed;

import com.norlevik.R;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class ShopAdapter extends BaseAdapter
{
    Context context;

    ArrayList items;

    LayoutInflater inflater;

    ShopAdapter self;

    /**
     * Any message sent to this handler refreshes the list on the thread that constructed the
     * adapter.
     */
    Handler refreshHandler = new ProductAdapterHandler(this);

    public ShopAdapter(Context context, ArrayList items)
    {
        this.context = context;
        this.items = items;
        this.self = this;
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
        ShopItem item = (ShopItem) items.get(position);
        ProductViewHolder2 holder;
        if(convertView == null)
        {
            holder = new ProductViewHolder2();
            convertView = inflater.inflate(R.layout.product_panel2, null);
            holder.image = (ImageView) convertView.findViewById(R.id.shop_img);
            holder.title = (TextView) convertView.findViewById(R.id.shop_name);
            holder.description = (TextView) convertView
                    .findViewById(R.id.shop_desc);
            holder.container = (LinearLayout) convertView
                    .findViewById(R.id.container);
            holder.status = (TextView) convertView.findViewById(R.id.shop_status);
            convertView.setTag(holder);
        }
        else
        {
            holder = (ProductViewHolder2) convertView.getTag();
        }

        // The image view is tagged with the item's url right before ImageLoader2 is asked to
        // display that url.
        holder.image.setTag(item.getImageUrl());
        ImageLoader2.getInstance().display(item.getImageUrl(), holder.image);

        holder.title.setText(item.getTitle().trim());

        // Only trimmed descriptions longer than 10 characters are cut. A 15-character text becomes
        // its first 10 characters plus "...", while a 10-character text is shown whole.
        if(item.getDescription().trim().length() > 10)
            holder.description.setText(item.getDescription().trim()
                    .substring(0, 10)
                    + "...");
        else
            holder.description.setText(item.getDescription().trim());
        holder.status.setText(item.getStatus().trim());
        holder.container
                .setOnClickListener(new ShopClickListener(this, item));
        // These are overwritten on every bind, so they hold the coordinates of whichever row was
        // bound last, which depends on scrolling rather than on position.
        lat = item.getLat();
        lng = item.getLng();
        return convertView;
    }

    double lat, lng;
}
