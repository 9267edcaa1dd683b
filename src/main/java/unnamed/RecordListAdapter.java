/*
 * Shows each ItemEntry of a list as one text row from text_record_item, keeping a RecordHolder in
 * each row's tag so recycled rows skip the view lookup. The list is held by reference, so changes
 * the caller makes appear once the list view refreshes, for example after notifyDataSetChanged.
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

public class RecordListAdapter extends BaseAdapter {
	Context context;
	ArrayList items;
	LayoutInflater inflater;
	
	public RecordListAdapter(Context context, ArrayList list) {
		this.context = context;
		this.items = list;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so an item's id changes when an item before it is removed.
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// Every element must be an ItemEntry; any other type throws ClassCastException here.
		ItemEntry item = (ItemEntry)items.get(position);
		RecordHolder holder = null;
		// Only a newly inflated row is searched for record_label_view; a recycled row already
		// carries its holder in its tag.
		if (view == null) {
			holder = new RecordHolder(this);
			view = inflater.inflate(R.layout.text_record_item, null);
			holder.labelView = (TextView)view.findViewById(R.id.record_label_view);
			view.setTag(holder);
		} else {
			holder = (RecordHolder)view.getTag();
		}
		holder.labelView.setText(item.getText());
		return view;
	}
}
