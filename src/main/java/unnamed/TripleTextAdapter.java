/*
 * Shows LetterItem entries in order_detail_item_simple rows with three text fields: title, detail
 * and extra. Rows are recycled through a TripleTextViewHolder kept in the tag.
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

public class TripleTextAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    ArrayList items;

    public TripleTextAdapter(Context context, ArrayList list) {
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

    public long getItemId(int i) {
        return i;
    }

    public View getView(int pos, View convertView, ViewGroup group) {
        TripleTextViewHolder holder;

        // Views are looked up only when a row is first inflated; a recycled row's holder comes
        // back from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.order_detail_item_simple, null);

            holder = new TripleTextViewHolder(this);
            holder.titleView = (TextView)convertView.findViewById(R.id.textDetailTitle);
            // In this layout the detail text goes into the view with id textTime.
            holder.detailView = (TextView)convertView.findViewById(R.id.textTime);
            holder.extraView = (TextView)convertView.findViewById(R.id.textItemExtra);

            convertView.setTag(holder);
        }
        else {
            holder = (TripleTextViewHolder)convertView.getTag();
        }

        // The item at pos is looked up and cast once per field, so every entry must be a
        // LetterItem.
        String title = ((LetterItem)items.get(pos)).getTitle();
        holder.titleView.setText(title);

        String detail = ((LetterItem)items.get(pos)).getDetail();
        holder.detailView.setText(detail);

        String extra = ((LetterItem)items.get(pos)).getExtra();
        holder.extraView.setText(extra);

        return convertView;
    }
}
