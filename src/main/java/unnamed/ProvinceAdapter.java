/*
 * Shows CaptionEntry items in brand_item rows with the text set to getCaption(). The TextView is
 * cached in a TextHolder tag, so recycled rows are rebound without findViewById.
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

public class ProvinceAdapter extends BaseAdapter {

    Context context;

    /**
     * Raw list: each element must be a CaptionEntry, or getView's cast throws.
     */
    ArrayList items;

    LayoutInflater inflater;

    public ProvinceAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int pos) {
        return items.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        // The id is the position, so it does not follow an item when the list changes.
        return (long) pos;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parents) {
        // Cast before the recycling branch, so a bad element fails on every bind.
        CaptionEntry entry = (CaptionEntry) items.get(position);
        TextHolder holder = null;
        if (convertView == null) {
            holder = new TextHolder();
            convertView = inflater.inflate(R.layout.brand_item, null);
            holder.text = (TextView) convertView.findViewById(R.id.brand_item_text);
            convertView.setTag(holder);
        } else {
            holder = (TextHolder) convertView.getTag();
        }
        String caption = entry.getCaption();
        holder.text.setText(caption);
        return convertView;
    }

}
