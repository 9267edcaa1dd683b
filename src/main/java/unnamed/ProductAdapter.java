/*
 * Shows Product objects in product_item rows with image, name, price and collect count. Row views
 * are cached in an OrderItemHolder2 tag, and images are loaded by the shared ImageLoader2
 * instance.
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

public class ProductAdapter extends BaseAdapter {

    Context context;

    /**
     * Raw list: each element must be a Product, because getView casts to that type.
     */
    ArrayList products;

    LayoutInflater inflater;

    public ProductAdapter(Context context, ArrayList products) {
        this.context = context;
        this.products = products;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return products.size();
    }

    @Override
    public Object getItem(int position) {
        return products.get(position);
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast happens before the recycling check, so a wrong element type fails even for
        // recycled rows.
        Product product = (Product) products.get(position);
        OrderItemHolder2 holder = null;
        if (convertView == null) {
            holder = new OrderItemHolder2(this);
            convertView = inflater.inflate(R.layout.product_item, null);
            holder.title = (TextView) convertView.findViewById(R.id.prod_name);
            holder.price = (TextView) convertView.findViewById(R.id.prod_price);
            holder.collectCount = (TextView) convertView.findViewById(R.id.collect_count);
            holder.image = (ImageView) convertView.findViewById(R.id.prod_img);
            convertView.setTag(holder);
        } else {
            holder = (OrderItemHolder2) convertView.getTag();
        }
        // The tag is replaced on every bind, so a recycled row carries the URL of the product it
        // now shows.
        holder.image.setTag(product.getImageUrl());
        ImageLoader2.getInstance().displayImage(product.getImageUrl(), holder.image);
        holder.title.setText(product.getName());
        // The price is shown after a yuan sign; for example, a price of 12.5 shows as ￥12.5.
        holder.price.setText("￥" + product.getPrice());
        // The collect count follows a fixed label.
        holder.collectCount.setText("收藏人气：" + product.getCollectCount());
        return convertView;
    }

}
