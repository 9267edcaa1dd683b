/*
 * Shows NoteEntry items as one-line rows from spec_item2, with each row's text set from getNote.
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

public class SpecListAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    ArrayList items;

    public SpecListAdapter(Context context, ArrayList list) {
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
        SpecViewHolder2 holder;
        NoteEntry item;

        // Every entry must be a NoteEntry; any other type fails the cast with ClassCastException.
        item = (NoteEntry)items.get(pos);

        // New rows are inflated once and their text view cached in the tag; recycled rows reuse
        // it.
        if (convertView == null) {
            holder = new SpecViewHolder2();
            convertView = inflater.inflate(R.layout.spec_item2, null);
            holder.textView = (TextView)convertView.findViewById(R.id.liSpecText2);

            convertView.setTag(holder);
        }
        else {
            holder = (SpecViewHolder2)convertView.getTag();
        }

        holder.textView.setText(item.getNote());

        return convertView;
    }
}
