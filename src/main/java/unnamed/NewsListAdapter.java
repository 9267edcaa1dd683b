/*
 * Binds NewsItem entries into news_item rows showing the title, a shortened source, a shortened
 * publish time and the view count, reusing recycled rows through NewsViewHolder.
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

public class NewsListAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    ArrayList items;

    public NewsListAdapter(Context context, ArrayList list) {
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
     * The id is just the position.
     */
    public long getItemId(int i) {
        return i;
    }

    /**
     * Title, source and publish time are trimmed, so a null value throws NullPointerException. A
     * source longer than 4 characters is cut: a 7-character source shows its first 4 characters
     * plus "...", while a 4-character source shows in full. Publish time is cut the same way at 8,
     * so a 16-character time shows 8 characters plus "...".
     */
    public View getView(int pos, View convertView, ViewGroup viewGroup) {
        NewsViewHolder holder;
        NewsItem item;

        item = (NewsItem)items.get(pos);

        // A new row is inflated and its four text views cached in the tag; a recycled row gets
        // them back from the tag.
        if (convertView == null) {
            holder = new NewsViewHolder();
            convertView = inflater.inflate(R.layout.news_item, null);
            holder.titleView = (TextView)convertView.findViewById(R.id.liNewsTitle);
            holder.sourceView = (TextView)convertView.findViewById(R.id.liNewsSource);
            holder.timeView = (TextView)convertView.findViewById(R.id.textTime);
            holder.viewCountView = (TextView)convertView.findViewById(R.id.liNewsViewCount);

            convertView.setTag(holder);
        }
        else {
            holder = (NewsViewHolder)convertView.getTag();
        }

        // set title
        holder.titleView.setText(item.getTitle().trim());

        // set news source
        if (item.getSource().trim().length() > 4)
            holder.sourceView.setText("来源："+item.getSource().trim().substring(0,4)+"...");
        else
            holder.sourceView.setText("来源："+item.getSource().trim());

        // set issued time
        if (item.getPublishTime().trim().length() > 8)
            holder.timeView.setText("发布时间：" + item.getPublishTime().trim().substring(0,8)+"...");
        else
            holder.timeView.setText("发布时间：" + item.getPublishTime().trim());

        // set number of views
        holder.viewCountView.setText("浏览次数：" + String.valueOf(item.getViewCount()).trim());

        return convertView;
    }
}
