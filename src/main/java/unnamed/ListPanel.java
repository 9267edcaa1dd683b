/*
 * Shopping-cart expandable adapter. Groups are ItemBundle objects showing a name and an arrow.
 * Children are OrderItem lines with image, name, quantity, price and an optional spec label. The
 * last child of each group also shows a footer with the line count, price total and a checkout
 * button. The plus, minus and remove listeners change items in place and post to refreshHandler,
 * which calls notifyDataSetChanged. The checkout listener opens the address screen and finishes
 * the activity. setCartViews must be called before a listener can empty the cart.
 */
package unnamed;

import com.norlevik.R;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norlevik.activity.ShoppingCartActivity;

import java.util.ArrayList;

/**
 * 购物车适配器
 * 
 */
public class ListPanel extends BaseExpandableListAdapter
{
    Context context;

    /**
     * Each element is an ItemBundle whose getItems list holds OrderItem entries. The listeners
     * mutate this list directly.
     */
    ArrayList items;

    LayoutInflater inflater;

    /**
     * Shared by every getChildView call. It is reassigned at the start of each call, so it only
     * describes the row currently being bound.
     */
    CartItemHolder holder;

    /**
     * Set through setCartViews. When the last group is removed, emptyLayout is shown and
     * contentLayout is hidden.
     */
    LinearLayout emptyLayout, contentLayout;

    CheckBox selectAllBox;

    /**
     * Always equals this. CartHandler calls notifyDataSetChanged through it.
     */
    ListPanel self;

    private Integer lastPosition = -1;

    public ListPanel(Context context, ShoppingCartActivity activity,
            ArrayList items)
    {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
        this.activity = activity;
        this.self = this;
    }

    /**
     * CartCheckoutListener finishes this activity after starting checkout.
     */
    ShoppingCartActivity activity;

    public void setCartViews(LinearLayout emptyLayout,
            LinearLayout contentLayout, CheckBox checkBox)
    {
        this.emptyLayout = emptyLayout;
        this.contentLayout = contentLayout;
        this.selectAllBox = checkBox;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition)
    {
        return ((ItemBundle) items.get(groupPosition)).getItems()
                .get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition)
    {
        return childPosition;
    }

    /**
     * Built during construction with the no-argument Handler, so it is bound to the constructing
     * thread's Looper and refreshes run there.
     */
    Handler refreshHandler = new CartHandler(this);

    @Override
    public View getChildView(final int groupPosition, final int childPosition,
            boolean isLastChild, View convertView, ViewGroup parent)
    {
        if(convertView == null)
        {
            convertView = inflater.inflate(R.layout.cart_item, null);
            holder = new CartItemHolder(this);
            holder.hintView = (TextView) convertView.findViewById(R.id.hint);
            holder.thumbImage = (ImageView) convertView
                    .findViewById(R.id.thumb);
            holder.rootLayout = (RelativeLayout) convertView
                    .findViewById(R.id.root_layout);
            // This view shows the line's quantity string.
            holder.subtitleView = (TextView) convertView
                    .findViewById(R.id.num);
            holder.priceView = (TextView) convertView.findViewById(R.id.price);
            holder.iconImage = (ImageView) convertView.findViewById(R.id.icon);
            holder.badgeImage = (ImageView) convertView
                    .findViewById(R.id.badge);
            // This is the footer's checkout target. Only the last child row gets its listener.
            holder.countView = (TextView) convertView
                    .findViewById(R.id.num_items);
            // statusView shows the group's line count and actionView its total. Both are handed to
            // CartQuantityListener so it can rewrite them after a change.
            holder.statusView = (TextView) convertView
                    .findViewById(R.id.item_type);
            holder.actionView = (TextView) convertView
                    .findViewById(R.id.summary);
            holder.checkImage = (ImageView) convertView.findViewById(R.id.check);
            holder.labelView = (TextView) convertView.findViewById(R.id.label);
            holder.detailView = (TextView) convertView.findViewById(R.id.details);
            convertView.setTag(holder);
        }
        else
        {
            holder = (CartItemHolder) convertView.getTag();
        }

        String img = ((OrderItem) (((ItemBundle) items.get(groupPosition)).getItems()
                .get(childPosition))).getImageUrl();
        this.holder.thumbImage.setTag(img);
        ImageLoader2.getInstance().display(img, this.holder.thumbImage);

        String hint = ((OrderItem) (((ItemBundle) items.get(groupPosition))
                .getItems().get(childPosition))).getName();
        this.holder.hintView.setText(hint);

        String subtitle = ((OrderItem) (((ItemBundle) items.get(groupPosition))
                .getItems().get(childPosition))).getQuantity();
        this.holder.subtitleView.setText(subtitle);

        this.holder.priceView.setText("￥"
                + ((OrderItem) (((ItemBundle) items.get(groupPosition))
                        .getItems().get(childPosition))).getPrice() + " x ");
        String spec = ((OrderItem)((ItemBundle) items.get(groupPosition)).getItems()
                .get(childPosition)).getSpec();
        // A null or empty spec hides the label. Any other value is shown after the spec prefix.
        if(spec == null||"".equals(spec))
            this.holder.labelView.setVisibility(View.GONE);
        else
        {
            this.holder.labelView.setVisibility(View.VISIBLE);
            this.holder.labelView.setText("产品规格:" + spec);
        }
        

        // A badge type of 0 hides the remove image, and any other value shows it. The remove
        // listener is attached either way.
        if(((OrderItem) (((ItemBundle) items.get(groupPosition)).getItems()
                .get(childPosition))).getBadgeType() == 0)
        {
            this.holder.checkImage.setVisibility(View.GONE);
        }
        else
        {
            this.holder.checkImage.setVisibility(View.VISIBLE);
        }

        // New listeners on each bind capture the current group and child positions, so recycled
        // rows do not act on old indices.
        this.holder.badgeImage.setOnClickListener(new CartQuantityListener(
                this, groupPosition, childPosition, this.holder.statusView,
                this.holder.actionView));

        this.holder.iconImage.setOnClickListener(new CartQuantityListener(this,
                groupPosition, childPosition, this.holder.statusView,
                this.holder.actionView));

        this.holder.checkImage.setOnClickListener(new CartRemoveListener(this,
                groupPosition, childPosition));

        // Only the last line of a group shows the footer. A group with 3 lines shows it on child
        // position 2.
        if(isLastChild)
        {
            this.holder.rootLayout.setVisibility(View.VISIBLE);
            int count = ((ItemBundle) items.get(groupPosition)).getItems().size();
            this.holder.statusView.setText("共" + count + "件商品");
            double total = 0;
            // Same sum as in CartQuantityListener. A line priced "9.9" with quantity "2" adds 19.8
            // to the total.
            for(int i = 0; i < count; i++)
            {
                String price = ((OrderItem) (((ItemBundle) items.get(groupPosition))
                        .getItems().get(i))).getPrice();
                String qty = ((OrderItem) (((ItemBundle) items.get(groupPosition))
                        .getItems().get(i))).getQuantity();
                double tempSum = AppUtils.multiply2(Double.parseDouble(price),
                        Double.parseDouble(qty));
                total = AppUtils.add2(total, tempSum);
            }
            this.holder.actionView.setText("合计：￥" + total);
            this.holder.countView.setOnClickListener(new CartCheckoutListener(
                    this, ((ItemBundle) items.get(groupPosition)), groupPosition));
        }
        else
        {
            // A recycled view may have been a last-child row, so the footer must be hidden
            // explicitly here.
            this.holder.rootLayout.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition)
    {
        return ((ItemBundle) items.get(groupPosition)).getItems().size();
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
        // This local shadows the field, so binding a group row leaves the child-row holder field
        // unchanged.
        CartItemHolder holder;
        if(convertView == null)
        {
            convertView = inflater.inflate(R.layout.cart_group, null);
            holder = new CartItemHolder(this);
            holder.titleView = (TextView) convertView
                    .findViewById(R.id.shop_name);
            holder.arrowImage = (ImageView) convertView
                    .findViewById(R.id.group_icon);
            holder.bottomLayout = (LinearLayout) convertView
                    .findViewById(R.id.indicatior);
            convertView.setTag(holder);
        }
        else
        {
            holder = (CartItemHolder) convertView.getTag();
        }
        holder.titleView.setText(((ItemBundle) (items.get(groupPosition))).getName());
        // The arrow is hidden when the group's edit flag is 0. It gets a RemoveItemListener for
        // this group either way.
        if(((ItemBundle) (items.get(groupPosition))).getTotal() == 0)
        {
            holder.arrowImage.setVisibility(View.GONE);
        }
        else
        {
            holder.arrowImage.setVisibility(View.VISIBLE);
        }
        holder.arrowImage.setOnClickListener(new RemoveItemListener(this, groupPosition));
        return convertView;
    }

    @Override
    public boolean hasStableIds()
    {
        // Ids are positions, which shift whenever a listener removes a line or a group.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition)
    {
        return true;
    }

}
