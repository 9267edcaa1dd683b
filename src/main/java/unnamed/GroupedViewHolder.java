/*
 * Caches the title view of a group row or the text view of a child row for GroupedListAdapter, and
 * keeps a reference to that adapter.
 */
package unnamed;

import android.widget.TextView;

class GroupedViewHolder
{
    TextView groupTitle, childText;

    final GroupedListAdapter holder;

    GroupedViewHolder(GroupedListAdapter holder)
    {
        this.holder = holder;
    }
}
