/*
 * Does the same row binding as the search result adapter, but with the search_result_item2 layout
 * and a RefreshAddCartListener for the cart button. refresh() sends an empty message with what 0
 * to refreshHandler. That handler is a RefreshHandler built around this adapter on the
 * constructing thread, so the message is handled there and not in the caller.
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

public class RefreshableProductAdapter extends BaseAdapter {
    Handler refreshHandler;

    String pendingText;
    String pendingExtra;

    Context context;
    RefreshableProductAdapter adapter;
    LayoutInflater inflater;
    /**
     * Rows are read by position from this list, which the constructor stores by reference.
     */
    ArrayList items;

    public RefreshableProductAdapter(Context context, ArrayList list) {
        refreshHandler = new RefreshHandler(this);

        this.context = context;
        adapter = this;

        items = list;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Can be called from a worker thread, because sendEmptyMessage only queues the message for
     * refreshHandler's looper.
     */
    public void refresh() {
        refreshHandler.sendEmptyMessage(0);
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
     * Price type "2" shows a negotiable label with no number, and other types show the price. A
     * new RefreshAddCartListener on each bind ties the button to the current position and this
     * row's progress bar.
     */
    public View getView(int pos, View convertView, ViewGroup viewGroup) {
        ProductViewHolder holder;
        OrderItem item;

        item = (OrderItem)items.get(pos);

        // New rows inflate search_result_item2 and cache six views; recycled rows read the holder
        // back from the tag.
        if (convertView == null) {
            holder = new ProductViewHolder();
            convertView = inflater.inflate(R.layout.search_result_item2, null);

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
        // Both branches set visibility because a recycled row keeps its previous state; INVISIBLE
        // keeps the space.
        if (salesNum > 0) {
            holder.salesView.setVisibility(View.VISIBLE);
            holder.salesView.setText(salesNum+"人购买");
        }
        else {
            holder.salesView.setVisibility(View.INVISIBLE);
        }

        // add to cart
        holder.cartButton.setOnClickListener(new RefreshAddCartListener(this, pos, holder.progressBar));

        return convertView;
    }
}
