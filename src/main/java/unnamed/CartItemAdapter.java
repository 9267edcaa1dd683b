/*
 * List adapter for one order's cart lines that starts collapsed to the first line. While
 * collapsed, selected holds that first item and getCount reports 1; once selected is emptied,
 * getCount reports the full item count. getView binds image, title, paid price and quantity, and
 * shows the expand button only in the collapsed state.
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

public class CartItemAdapter extends BaseAdapter {
    /**
     * Either empty or holding the first item; only its size decides between collapsed and
     * expanded.
     */
    ArrayList selected;

    Context context;
    /**
     * Self-reference so the inner click listener can reach selected.
     */
    CartItemAdapter adapter;
    LayoutInflater inflater;
    ArrayList items;

    public CartItemAdapter(Context context, ArrayList list) {
        selected = new ArrayList();

        this.context = context;
        adapter = this;

        items = list;
        inflater = LayoutInflater.from(context);

        // An empty list leaves selected empty, so the adapter starts expanded with a count of 0.
        // With 3 items the count is 1 until the button is pressed, then 3.
        selected.clear();
        int len = items.size();
        if (len >= 1)
            selected.add((OrderItem)items.get(0));
    }

    // implement functions of abstract class BaseAdapter

    public int getCount() {
        // With a one-item list both branches give 1.
        return selected.size() == 1 ? selected.size() : items.size();
    }

    public Object getItem(int i) {
        return items.get(i);
    }

    public long getItemId(int i) {
        return i;
    }

    /**
     * Paid price is price times quantity; for example "9.5" and "2" show 19.0. Price must parse as
     * a float and quantity as an int, or a NumberFormatException escapes.
     */
    public View getView(int pos, View convertView, ViewGroup viewGroup) {
        CartItemViewHolder holder;
        OrderItem item;

        item = (OrderItem)items.get(pos);

        // Views are inflated and looked up only for a new row; recycled rows reuse the holder
        // stored in the tag.
        if (convertView == null) {
            holder = new CartItemViewHolder();
            convertView = inflater.inflate(R.layout.cart_order_item, null);

            holder.imageView = (ImageView)convertView.findViewById(R.id.imageItemImage);
            holder.titleView = (TextView)convertView.findViewById(R.id.textItemTitle);
            holder.priceView = (TextView)convertView.findViewById(R.id.textPaidPrice);
            holder.quantityView = (TextView)convertView.findViewById(R.id.textItemQuantity);
            holder.deleteButton = (ImageView)convertView.findViewById(R.id.buttonDeleteItem);

            convertView.setTag(holder);
        }
        else {
            holder = (CartItemViewHolder)convertView.getTag();
        }

        // load product image
        String url = item.getImageUrl();
        holder.imageView.setTag(url);
        ImageLoader2.getInstance().displayImage(url, holder.imageView);

        // while only the first item is shown, the button expands the list to all items
        if (selected.size() == 1 && items.size() > 1) {
            holder.deleteButton.setVisibility(View.VISIBLE);
            // Clearing selected and calling notifyDataSetChanged makes getCount return the full
            // size, and the next binds hide this button.
            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    adapter.selected.clear();
                    notifyDataSetChanged();
                }
            });
        }
        else {
            // GONE is set here because a recycled row may still show the button from the collapsed
            // state.
            holder.deleteButton.setVisibility(View.GONE);
        }

        // product title
        holder.titleView.setText(item.getName());

        // product price
        holder.priceView.setText("实付款：￥" + (Float.parseFloat(item.getPrice()) * Integer.parseInt(item.getQuantity())));

        // product quantity
        holder.quantityView.setText("数量：" + item.getQuantity());

        return convertView;
    }
}
