/*
 * Handles the checkout click in a cart group's footer. When AppUtils.locationInfo is null it only
 * shows a not-logged-in toast. Otherwise it opens ShoppingAddressActivity with the group as
 * "order" and its index as "index", then finishes the cart activity with a slide transition.
 */
package unnamed;

import com.norlevik.R;

import android.content.Intent;
import android.view.View;

import com.norlevik.activity.ShoppingAddressActivity;

class CartCheckoutListener implements View.OnClickListener
{
    int groupIndex;

    ItemBundle group;

    public CartCheckoutListener(ListPanel holder, ItemBundle group, int groupIndex)
    {
        this.holder = holder;
        this.group = group;
        this.groupIndex = groupIndex;
    }

    final ListPanel holder;

    @Override
    public void onClick(View view)
    {
        if(AppUtils.locationInfo == null)
            AppUtils.showToast(holder.context, "您当前尚未登录！");
        else
        {
            // This only writes a log line and does not change what happens next.
            if(AppUtils.typeItems.contains(group))
                AppUtils.log("是的，我存在的呢！！");
            
            Intent intent = new Intent(holder.context,
                    ShoppingAddressActivity.class);
            // ItemBundle is passed as an intent extra, so it must be Serializable or Parcelable
            // for this overload to exist.
            intent.putExtra("order", group);
            intent.putExtra("index", groupIndex);
            holder.context.startActivity(intent);
            // finish runs after startActivity, so the cart screen is removed and going back from
            // the address screen does not return to it.
            holder.activity.finish();
            holder.activity.overridePendingTransition(R.anim.slide_in_right,
                    R.anim.slide_out_left);
        }

    }

}
