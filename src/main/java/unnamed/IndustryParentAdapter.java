/*
 * ListView adapter that shows each NameEntry's name in a text_cell2 row and recycles rows through
 * a TextViewHolder2 stored as the tag.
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

/**
 * Adapter showing the name of each NameEntry.
 * 
 */
public class IndustryParentAdapter extends BaseAdapter
{
	LayoutInflater inflater;
	Context context;
	ArrayList items;

	public IndustryParentAdapter(Context context, ArrayList items)
	{
		this.context=context;
		this.items=items;
		this.inflater=LayoutInflater.from(context);
	}
	
	@Override
	public int getCount()
	{
		return items.size();
	}

	@Override
	public Object getItem(int position)
	{
		return items.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		// Ids are positions, not values taken from the entries.
		return position;
	}

    @Override
	public View getView(int position, View convertView, ViewGroup parent)
    {
		// The entry is read before the recycle check, so an item of any other type fails here with
		// a ClassCastException.
		NameEntry entry=(NameEntry)(items.get(position));
    	TextViewHolder2 holder;
    	// A new row is inflated and its text_view is looked up once. Recycled rows reuse the
    	// cached label.
    	if(convertView==null)
    	{
    		holder=new TextViewHolder2();
    		convertView=inflater.inflate(R.layout.text_cell2, null);
    		holder.label=(TextView)convertView.findViewById(R.id.text_view);
    		convertView.setTag(holder);
    	}
    	else
    	{
    		holder=(TextViewHolder2)convertView.getTag();
    	}
    	holder.label.setText(entry.getName());
        return convertView;
    }
}
