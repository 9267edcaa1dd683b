/*
 * Backs an ExpandableListView from a list of ItemGroup objects. Each group header shows the group
 * name with an up or down arrow, and each child row shows a TextItem's text. Headers and children
 * use different layouts but share the GroupViewHolder class: headers fill only titleView and
 * arrowView, children fill only itemView. Ids are plain positions.
 */
package unnamed;

import com.norlevik.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Adapter for an ExpandableListView of grouped text items.
 * 
 */
public class AreaAdapter extends BaseExpandableListAdapter
{
	ArrayList groups;
	LayoutInflater inflater;
	Context context;

	public AreaAdapter(Context context, ArrayList items)
	{
		this.context=context;
		this.groups=items;
		inflater=LayoutInflater.from(context);
	}
	
	@Override
	public Object getChild(int groupPosition, int childPosition)
	{
		return ((ItemGroup)(groups.get(groupPosition))).getEntries().get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition)
	{
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent)
	{
		GroupViewHolder holder;
		if(convertView==null)
		{
			// A new child row is inflated from text_cell and only its itemView is cached in the
			// holder. Otherwise the holder from the earlier bind is reused.
			convertView=inflater.inflate(R.layout.text_cell, null);
			
			holder=new GroupViewHolder(this);						
			holder.itemView=(TextView)convertView.findViewById(R.id.item_text);
			
			convertView.setTag(holder);
		}
		else
			holder=(GroupViewHolder)convertView.getTag();
		
		String text=((TextItem)(((ItemGroup)(groups.get(groupPosition))).getEntries().get(childPosition))).getText();		
		holder.itemView.setText(text);	
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition)
	{
		// The count comes from the group's entries list, so an empty list gives a group with no
		// children.
		return ((ItemGroup)(groups.get(groupPosition))).getEntries().size();
	}

	@Override
	public Object getGroup(int groupPosition)
	{
		return groups.get(groupPosition);
	}

	@Override
	public int getGroupCount()
	{
		return groups.size();
	}

	@Override
	public long getGroupId(int groupPosition)
	{
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent)
	{
		GroupViewHolder holder;
		if(convertView==null)
		{
			convertView=inflater.inflate(R.layout.item_card_hdr, null);
			
			holder=new GroupViewHolder(this);						
			holder.titleView=(TextView)convertView.findViewById(R.id.title);
			holder.arrowView=(ImageView)convertView.findViewById(R.id.item_arrow);
			convertView.setTag(holder);
		}
		else
			holder=(GroupViewHolder)convertView.getTag();
		
		String name=((ItemGroup)(groups.get(groupPosition))).getGroupName();
		holder.titleView.setText(name);
		
		// The arrow is set on every bind because a recycled header may last have shown the other
		// state.
		if(isExpanded)
			holder.arrowView.setImageResource(R.drawable.card_arrow_up);
		else 
			holder.arrowView.setImageResource(R.drawable.card_arrow_down);
		return convertView;
	}

	@Override
	public boolean hasStableIds()
	{
		// Returns false because ids are positions, which change whenever groups or entries change.
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition)
	{
		// Every child can be selected, so child click listeners on the list receive taps.
		return true;
	}
}
