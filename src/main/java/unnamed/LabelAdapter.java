/*
 * Shows a list of CodeHolder elements, one attri_item row each, with the text set to the element's
 * getCode(). The row's TextView is cached in a LabelHolder tag, so recycled rows skip
 * findViewById.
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

public class LabelAdapter extends BaseAdapter {
    Context context;

    /**
     * Raw list: each element must be a CodeHolder, because getView casts to that type.
     */
    ArrayList labels;

    LayoutInflater inflater;

    public LabelAdapter(Context context, ArrayList labels) {
        this.context = context;
        this.labels = labels;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return labels.size();
    }

    @Override
    public Object getItem(int position) {
        return labels.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it does not follow an element if the list changes.
        return (long) position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LabelHolder holder = null;
        if (convertView == null) {
            holder = new LabelHolder();
            convertView = inflater.inflate(R.layout.attri_item, null);
            holder.text = (TextView) convertView.findViewById(R.id.attri_item_text);
            convertView.setTag(holder);
        } else {
            holder = (LabelHolder) convertView.getTag();
        }
        // The cast throws ClassCastException if the list holds anything other than a CodeHolder.
        CodeHolder codeHolder = (CodeHolder) labels.get(position);
        String text = codeHolder.getCode();
        holder.text.setText(text);
        return convertView;
    }
}
