/*
 * Shows a two-level list where each group is a CategoryGroup taken from groups and its children
 * are the LabelEntry objects returned by that group's getEntries(). Group rows show the group name
 * and an up or down arrow depending on whether the group is expanded. Child rows show the entry's
 * label. Each row view is inflated once, then reused through the GroupHolder stored as its tag, so
 * the layout lookups are not repeated on every bind.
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

public class BrandAdapter extends BaseExpandableListAdapter {

    Context context;

    /**
     * Raw list: every element must be a CategoryGroup, because each method casts to that type and
     * would throw ClassCastException otherwise.
     */
    ArrayList groups;

    LayoutInflater inflater;

    public BrandAdapter(Context context, ArrayList groups) {
        this.context = context;
        this.groups = groups;
        // Built once here and reused for every row this adapter inflates.
        inflater = LayoutInflater.from(context);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return ((CategoryGroup) groups.get(groupPosition)).getEntries()
                .get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, which matches hasStableIds returning false: an id does not
        // follow an entry if the list changes.
        return (long) childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        GroupHolder holder = null;
        if (convertView == null) {
            // With a null parent, the root layout_ attributes of category_child are not resolved
            // against the list.
            convertView = inflater.inflate(R.layout.category_child, null);
            // Child rows fill only childText; groupTitle and indicator stay null in this holder.
            holder = new GroupHolder(this);
            holder.childText = (TextView) convertView.findViewById(R.id.group_child_text);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }
        // Children must be LabelEntry objects, otherwise the cast throws.
        LabelEntry entry = (LabelEntry) ((CategoryGroup) groups.get(groupPosition)).getEntries()
                .get(childPosition);
        String label = entry.getLabel();
        holder.childText.setText(label);
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return ((CategoryGroup) groups.get(groupPosition)).getEntries().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return (long) groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {
        GroupHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.category_group, null);
            holder = new GroupHolder(this);
            holder.groupTitle = (TextView) convertView.findViewById(R.id.group_title);
            holder.indicator = (ImageView) convertView.findViewById(R.id.group_indicator);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }
        String title = ((CategoryGroup) groups.get(groupPosition)).getGroupName();
        holder.groupTitle.setText(title);
        // An expanded group shows img_up and a collapsed one shows img_down, so the arrow follows
        // the state on every bind.
        if (isExpanded) {
            holder.indicator.setImageResource(R.drawable.img_up);
        } else {
            holder.indicator.setImageResource(R.drawable.img_down);
        }
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child can be selected, so child clicks reach the list's listeners.
        return true;
    }

}
