/*
 * Shows TokenHolder entries as single-text rows from simple_text_item, with each row's text set
 * from getToken.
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

public class SingleTextAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    ArrayList items;

    public SingleTextAdapter(Context context, ArrayList list) {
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
     * Item ids are positions, so they change when entries move.
     */
    public long getItemId(int i) {
        return i;
    }

    public View getView(int pos, View convertView, ViewGroup group) {
        SingleTextViewHolder holder;
        TokenHolder item;

        // Every entry must be a TokenHolder, or the cast throws ClassCastException.
        item = (TokenHolder)items.get(pos);

        // Only a new row is inflated and its text view cached in the tag; recycled rows reuse the
        // cached holder.
        if (convertView == null) {
            holder = new SingleTextViewHolder(this);
            convertView = inflater.inflate(R.layout.simple_text_item, null);
            holder.textView = (TextView)convertView.findViewById(R.id.liSingleText);

            convertView.setTag(holder);
        }
        else {
            holder = (SingleTextViewHolder)convertView.getTag();
        }

        holder.textView.setText(item.getToken());

        return convertView;
    }
}
