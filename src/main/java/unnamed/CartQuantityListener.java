/*
 * Handles the plus (badge) and minus (icon) buttons of one cart line. Quantities are stored as
 * strings and written back from a double, so "1" plus one becomes "2.0". Minus on a quantity of 1
 * removes the line instead. It then drops the group if the group is empty, and shows the
 * empty-cart layout if no groups remain. After a change it recomputes the group's line count and
 * total into the two footer views it was given. Every path ends by sending a refresh message to
 * the adapter's refreshHandler.
 */
package unnamed;

import com.norlevik.R;

import android.view.View;
import android.widget.TextView;

class CartQuantityListener implements View.OnClickListener
{
    /**
     * Both indices are captured when the row is bound and are only valid until the next structural
     * change triggers a rebind.
     */
    int childIndex;

    int groupIndex;

    /**
     * These are the bound row's statusView and actionView, which hold the group's line count and
     * total.
     */
    TextView countView, totalView;

    public CartQuantityListener(ListPanel holder, int groupIndex,
            int childIndex, TextView countView, TextView totalView)
    {
        this.holder = holder;
        this.childIndex = childIndex;
        this.groupIndex = groupIndex;
        this.countView = countView;
        this.totalView = totalView;
    }

    final ListPanel holder;

    @Override
    public void onClick(View view)
    {
        try
        {
            // The nested loops only locate groupIndex and childIndex. If either index is out of
            // range, nothing matches and only the final refresh happens.
            int count = holder.items.size();
            for(int groupPos = 0; groupPos < count; groupPos++)
            {
                if(groupPos == groupIndex)
                {
                    int size = ((ItemBundle) holder.items.get(groupIndex)).getItems()
                    .size();
                    
                    for(int childPos = 0; childPos < size; childPos++)
                    {
                        if(childPos == childIndex)
                        {
                            // The same listener class is put on both buttons, so the clicked
                            // view's id picks the action. For badge, quantity "3" parses to 3.0,
                            // adds 1, and is stored as "4.0".
                            if(view.getId() == R.id.badge)
                            {
                                ((OrderItem) (((ItemBundle) (holder.items
                                        .get(groupIndex))).getItems()
                                        .get(childIndex)))
                                        .setQuantity(""
                                                + (Double.parseDouble(((OrderItem) (((ItemBundle) (holder.items
                                                        .get(groupIndex)))
                                                        .getItems()
                                                        .get(childIndex)))
                                                        .getQuantity()) + 1));
                            }
                            else if(view.getId() == R.id.icon)
                            {
                                // Both "1" and "1.0" are checked, since a quantity that has been
                                // incremented or decremented is stored in the ".0" form.
                                if(((OrderItem) (((ItemBundle) (holder.items
                                        .get(groupIndex))).getItems()
                                        .get(childIndex))).getQuantity().trim()
                                        .equals("1")
                                        || ((OrderItem) (((ItemBundle) (holder.items
                                                .get(groupIndex))).getItems()
                                                .get(childIndex))).getQuantity()
                                                .trim().equals("1.0"))
                                {
                                    // The loop bound is the size before removal. childIndex still
                                    // matches only once, so exactly one line is removed.
                                    int count2 = ((ItemBundle) (holder.items
                                            .get(groupIndex))).getItems()
                                            .size();
                                    for(int pos = 0; pos < count2; pos++)
                                    {
                                        if(childIndex == pos)
                                        {
                                            ((ItemBundle) (holder.items.get(groupIndex))).getItems()
                                                    .remove(childIndex);
                                            if(((ItemBundle) (holder.items
                                                    .get(groupIndex))).getItems()
                                                    .size() == 0)
                                            {
                                                // An empty group is removed from the cart, which
                                                // shifts the indices of the groups after it.
                                                holder.items.remove(groupIndex);
                                                // This needs setCartViews to have been called,
                                                // otherwise these layout fields are null.
                                                if(holder.items.size() == 0)
                                                {
                                                    holder.emptyLayout
                                                            .setVisibility(View.VISIBLE);
                                                    holder.contentLayout
                                                            .setVisibility(View.GONE);
                                                    holder.selectAllBox
                                                            .setVisibility(View.GONE);
                                                }

                                            }
                                        }
                                    }
                                    // The early return skips the total recomputation and the
                                    // refresh at the end, so the refresh is sent here instead.
                                    holder.refreshHandler.sendEmptyMessage(0);
                                    return;
                                }
                                else
                                {
                                    ((OrderItem) (((ItemBundle) (holder.items
                                            .get(groupIndex))).getItems()
                                            .get(childIndex)))
                                            .setQuantity(""
                                                    + (Double.parseDouble(((OrderItem) (((ItemBundle) (holder.items
                                                            .get(groupIndex)))
                                                            .getItems()
                                                            .get(childIndex)))
                                                            .getQuantity()) - 1));
                                }
                            }
                        }
                    }
                    // After an increment or decrement, the line count is unchanged but the total
                    // must be recomputed.
                    int num = ((ItemBundle) (holder.items.get(groupIndex))).getItems()
                            .size();
                    // Shows the number of lines in the group, not the sum of their quantities.
                    countView.setText("共" + num + "件商品");
                    // Sums price times quantity over every line using AppUtils.multiply2 and
                    // AppUtils.add2. For example, lines (12.5, "2.0") and (3, "1") give 25.0 + 3.0
                    // = 28.0.
                    double total = 0;
                    for(int i = 0; i < num; i++)
                    {
                        String price = ((OrderItem) (((ItemBundle) (holder.items
                                .get(groupIndex))).getItems().get(i)))
                                .getPrice();
                        String qty = ((OrderItem) (((ItemBundle) (holder.items
                                .get(groupIndex))).getItems().get(i))).getQuantity();
                        double tempSum = AppUtils.multiply2(Double
                                .parseDouble(price), Double.parseDouble(qty));
                        total = AppUtils.add2(total, tempSum);
                    }
                    // The total is concatenated as a double, so 28.0 is shown with its ".0".
                    totalView.setText("合计：￥" + total);
                }
            }
        }
        catch(Exception e)
        {
            // Any exception, such as a price or quantity that does not parse, is printed and
            // swallowed. The refresh below still runs.
            e.printStackTrace();
        }
        this.holder.refreshHandler.sendEmptyMessage(0);
    }

}
