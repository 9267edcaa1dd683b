/*
 * Shows ValueEntry items as news_title_item rows whose text comes from getValue.
 */
package unnamed;

import com.norlevik.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class TitleListAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    ArrayList items;

    public TitleListAdapter(Context context, ArrayList list) {
        this.context = context;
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

    /**
     * The position doubles as the id, so ids shift when entries move.
     */
    public long getItemId(int i) {
        return i;
    }

    public View getView(int pos, View convertView, ViewGroup group) {
        TitleViewHolder holder;
        ValueEntry item;

        // Every entry must be a ValueEntry; any other type fails the cast with ClassCastException.
        item = (ValueEntry)items.get(pos);

        // New rows are inflated once and their text view cached in the tag; recycled rows reuse
        // it.
        if (convertView == null) {
            holder = new TitleViewHolder();
            convertView = inflater.inflate(R.layout.news_title_item, null);
            holder.textView = (TextView)convertView.findViewById(R.id.liTitleName);

            convertView.setTag(holder);
        }
        else {
            holder = (TitleViewHolder)convertView.getTag();
        }

        holder.textView.setText(item.getValue());

        return convertView;
    }
}
