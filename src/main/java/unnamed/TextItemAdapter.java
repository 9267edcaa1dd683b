/*
 * Shows each TextItem of a list as one text row from text_list_item, keeping a TextItemHolder in
 * each row's tag so recycled rows skip the view lookup. The list is held by reference, so the
 * caller's changes appear once the list view refreshes.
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

public class TextItemAdapter extends BaseAdapter {
  Context context;
  ArrayList items;
  LayoutInflater inflater;
  
  public TextItemAdapter(Context context, ArrayList list) {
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
    // Every element must be a TextItem; any other type throws ClassCastException here.
    TextItem item = (TextItem)items.get(position);
    TextItemHolder holder = null;
    // Only a new row is inflated and searched for label_view; a recycled row reuses the holder
    // from its tag.
    if (view == null) {
      holder = new TextItemHolder();
      view = inflater.inflate(R.layout.text_list_item, null);
      holder.labelView = (TextView)view.findViewById(R.id.label_view);
      view.setTag(holder);
    } else {
      holder = (TextItemHolder)view.getTag();
    }
    holder.labelView.setText(item.getText());
    return view;
  }
}
