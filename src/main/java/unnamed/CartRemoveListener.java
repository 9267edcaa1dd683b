/*
 * Removes one line from a cart group when its check image is clicked. If that empties the group,
 * the group is dropped too. If that leaves no groups, the empty layout is shown and the content
 * layout and select-all box are hidden. It always finishes by asking refreshHandler to redraw.
 */
package unnamed;

import android.view.View;

class CartRemoveListener implements View.OnClickListener
{
    int groupIndex;

    int childIndex;

    public CartRemoveListener(ListPanel holder, int groupIndex, int childIndex)
    {
        this.holder = holder;
        this.groupIndex = groupIndex;
        this.childIndex = childIndex;
    }

    final ListPanel holder;

    @Override
    public void onClick(View v)
    {

        // groupIndex is used without a bounds check, so an out-of-range index throws
        // IndexOutOfBoundsException here. childIndex only takes effect when it lies within 0 to
        // size - 1.
        int size = ((ItemBundle) holder.items.get(groupIndex)).getItems().size();
        for(int pos = 0; pos < size; pos++)
        {
            if(childIndex == pos)
            {
                ((ItemBundle) holder.items.get(groupIndex)).getItems().remove(childIndex);
                if(((ItemBundle) holder.items.get(groupIndex)).getItems().size() == 0)
                {
                    // Removing a group shifts later groups down by one. Their rows keep stale
                    // indices until the refresh rebinds them.
                    holder.items.remove(groupIndex);
                    if(holder.items.size() == 0)
                    {
                        holder.emptyLayout.setVisibility(View.VISIBLE);
                        holder.contentLayout.setVisibility(View.GONE);
                        holder.selectAllBox.setVisibility(View.GONE);
                    }
                }
            }
        }
        // The message is sent even if nothing was removed.
        holder.refreshHandler.sendEmptyMessage(0);
    }

}
