/*
 * Shows LabelEntry items as text_item rows labelled with getLabel.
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

public class TextListAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    ArrayList items;

    public TextListAdapter(Context context, ArrayList list) {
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
        TextViewHolder holder;
        LabelEntry item;

        // Every entry must be a LabelEntry; any other type fails the cast with ClassCastException.
        item = (LabelEntry)items.get(pos);

        // New rows are inflated once and their text view cached in the tag; recycled rows reuse
        // it.
        if (convertView == null) {
            holder = new TextViewHolder();
            convertView = inflater.inflate(R.layout.text_item, null);
            holder.textView = (TextView)convertView.findViewById(R.id.liTextView);

            convertView.setTag(holder);
        }
        else {
            holder = (TextViewHolder)convertView.getTag();
        }

        holder.textView.setText(item.getLabel());

        return convertView;
    }
}
