/*
 * ListView adapter that shows the title of each TitleEntry in a city_cell row and caches the label
 * in an ItemViewHolder stored as the tag.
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

public class CityAdapter extends BaseAdapter
{
	Context context;
	ArrayList items;
	LayoutInflater inflater;
	
	public CityAdapter(Context context, ArrayList items)
	{
		this.context=context;
		this.items=items;
		inflater=LayoutInflater.from(context);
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
		// The id is the position itself.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// Every item must be a TitleEntry, or this cast throws a ClassCastException.
		TitleEntry entry=(TitleEntry)items.get(position);
		ItemViewHolder holder=null;
		// Only a new row is inflated. A recycled row reuses its tagged holder and only gets new
		// text.
		if(convertView==null)
		{
			holder=new ItemViewHolder();
			convertView=inflater.inflate(R.layout.city_cell, null);
			
			holder.label=(TextView)convertView.findViewById(R.id.city_name);
			convertView.setTag(holder);
		}
		else
		{
			holder=(ItemViewHolder)convertView.getTag();
		}
		holder.label.setText(entry.getTitle());
		return convertView;
	}
}
