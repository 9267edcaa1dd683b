/*
 * List adapter for product search results that binds each OrderItem into a row with image, title,
 * price, sales count and an add-to-cart button. Every bind attaches a new AddToCartListener with
 * that position and the row's progress bar, and that listener runs the cart flow. notifyHandler,
 * an AdapterNotifyHandler built on the constructing thread, calls notifyDataSetChanged whenever it
 * gets a message.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;

public class ProductListAdapter extends BaseAdapter {
    Handler notifyHandler;
    /**
     * Self-reference that AdapterNotifyHandler uses to reach this adapter.
     */
    ProductListAdapter adapter;
    Context context;
    LayoutInflater inflater;
    /**
     * AddToCartListener reads the row's item from this list by position.
     */
    ArrayList items;

    public ProductListAdapter(Context context, ArrayList list) {
        notifyHandler = new AdapterNotifyHandler(this);

        this.context = context;
        adapter = this;

        items = list;
        inflater = LayoutInflater.from(context);
    }

    // implement functions of abstract class BaseAdapter

    public int getCount() {
        return items.size();
    }

    public Object getItem(int i) {
        return items.get(i);
    }

    public long getItemId(int i) {
        return i;
    }

    /**
     * Price type "2" shows a negotiable label with no number; any other type shows the price
     * string. A new cart listener replaces the old one on each bind, so a recycled row's button
     * acts on its current position.
     */
    public View getView(int pos, View convertView, ViewGroup viewGroup) {
        ProductViewHolder holder;
        OrderItem item;

        item = (OrderItem)items.get(pos);

        if (convertView == null) {
            holder = new ProductViewHolder();
            convertView = inflater.inflate(R.layout.search_result_item, null);

            holder.image = (ImageView)convertView.findViewById(R.id.imageItemImage);
            holder.cartButton = (ImageView)convertView.findViewById(R.id.buttonAddToCart);
            holder.titleView = (TextView)convertView.findViewById(R.id.textItemTitle);
            holder.priceView = (TextView)convertView.findViewById(R.id.textItemPrice);
            holder.salesView = (TextView)convertView.findViewById(R.id.textItemSales);
            holder.progressBar = (ProgressBar)convertView.findViewById(R.id.progressBarAddCart);

            convertView.setTag(holder);
        }
        else {
            holder = (ProductViewHolder)convertView.getTag();
        }

        // load product image
        String url = item.getImageUrl();
        holder.image.setTag(url);
        ImageLoader2.getInstance().displayImage(url, holder.image);

        holder.titleView.setText(item.getName());

        // set price
        if (item.getPriceType().equals("2"))
            holder.priceView.setText("￥ 面议");
        else
            holder.priceView.setText("￥" + item.getPrice());

        // set sales number
        int salesNum = item.getSalesCount();
        // Visibility is set in both branches because recycled rows keep their last state;
        // INVISIBLE keeps the row's layout space when there are no sales.
        if (salesNum > 0) {
            holder.salesView.setVisibility(View.VISIBLE);
            holder.salesView.setText(salesNum+"人购买");
        }
        else {
            holder.salesView.setVisibility(View.INVISIBLE);
        }

        // add to cart
        holder.cartButton.setOnClickListener(new AddToCartListener(this, pos, holder.progressBar));

        return convertView;
    }
}
