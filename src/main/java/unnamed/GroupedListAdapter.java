/*
 * Shows CategoryGroup objects as expandable groups titled by getGroupName, with each entry's
 * LabelEntry label as a child row. Every method reads the items list directly, so a caller that
 * changes that list must call notifyDataSetChanged. Group and child rows both use
 * GroupedViewHolder, with only groupTitle or childText filled in. Ids are plain positions, and
 * hasStableIds reports false.
 */
package unnamed;

import com.norlevik.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class GroupedListAdapter extends BaseExpandableListAdapter
{
    Context context;

    /**
     * Each element is cast to CategoryGroup, and each entry of its getEntries list is cast to
     * LabelEntry when a child is bound.
     */
    ArrayList items;

    LayoutInflater inflater;

    public GroupedListAdapter(Context context, ArrayList items)
    {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition)
    {
        return ((CategoryGroup) items.get(groupPosition)).getEntries().get(
                childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition)
    {
        // Child ids repeat across groups, for example 0 in every group. This is allowed because
        // hasStableIds is false.
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition,
            boolean isLastChild, View convertView, ViewGroup parent)
    {
        GroupedViewHolder holder;
        if(convertView == null)
        {
            // A recycled child view must come from a child row, because its holder has only
            // childText set.
            holder = new GroupedViewHolder(this);
            // Inflating with a null parent means the layout_ attributes on the layout's root are
            // not applied.
            convertView = inflater
                    .inflate(R.layout.expandlist_item, null);
            holder.childText = (TextView) convertView
                    .findViewById(R.id.item_text);
            convertView.setTag(holder);
        }
        else
        {
            holder = (GroupedViewHolder) convertView.getTag();
        }
        String title = ((LabelEntry) (((CategoryGroup) items.get(groupPosition))
                .getEntries().get(childPosition))).getLabel();
        holder.childText.setText(title);
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition)
    {
        return ((CategoryGroup) items.get(groupPosition)).getEntries().size();
    }

    @Override
    public Object getGroup(int groupPosition)
    {
        return items.get(groupPosition);
    }

    @Override
    public int getGroupCount()
    {
        return items.size();
    }

    @Override
    public long getGroupId(int groupPosition)
    {
        return groupPosition;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded,
            View convertView, ViewGroup parent)
    {
        GroupedViewHolder holder;
        if(convertView == null)
        {
            // A recycled group view must come from a group row, because its holder has only
            // groupTitle set.
            holder = new GroupedViewHolder(this);
            convertView = inflater
                    .inflate(R.layout.expandlist_group, null);
            holder.groupTitle = (TextView) convertView
                    .findViewById(R.id.list_header_title);
            convertView.setTag(holder);
        }
        else
        {
            holder = (GroupedViewHolder) convertView.getTag();
        }
        holder.groupTitle.setText(((CategoryGroup) items.get(groupPosition))
                .getGroupName());
        return convertView;
    }

    @Override
    public boolean hasStableIds()
    {
        // Ids are positions, which change whenever groups or entries are added or removed.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition)
    {
        return true;
    }
}
