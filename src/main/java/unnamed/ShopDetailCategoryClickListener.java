/*
 * Opens the category popup, loading categories first when needed: an empty shared cuisineItems
 * list triggers a category request, otherwise the popup opens on categoryView.
 */
package unnamed;

import android.view.View;

import com.norlevik.activity.ShopDetailActivity;

public class ShopDetailCategoryClickListener implements View.OnClickListener {
    final ShopDetailActivity activity;

    public ShopDetailCategoryClickListener(ShopDetailActivity shopDetailActivity) {
        this.activity = shopDetailActivity;
    }

    @Override
    public void onClick(View view) {
        if (AppUtils.cuisineItems.size() == 0) {
            // With an empty list and no network the click does nothing and shows no message.
            if (AppUtils.isNetworkAvailable(this.activity.context)) {
                ShopDetailActivity.requestCategories(this.activity);
            }
        } else {
            ShopDetailActivity.openCategoryPopup(this.activity, this.activity.context, this.activity.categoryView);
        }
    }
}
