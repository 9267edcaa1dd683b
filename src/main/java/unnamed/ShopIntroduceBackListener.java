/*
 * Back handler for the shop introduction screen, which the code uses as an activity: it calls
 * finish and then overridePendingTransition for the left-in and right-out exit.
 */
package unnamed;

import com.norlevik.R;

import android.view.View;

import com.norlevik.activity.ShopIntroduceFragment;

public class ShopIntroduceBackListener implements View.OnClickListener {
    final ShopIntroduceFragment fragment;

    public ShopIntroduceBackListener(ShopIntroduceFragment shopIntroduceFragment) {
        this.fragment = shopIntroduceFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.finish();
        this.fragment.overridePendingTransition(R.anim.left_in_from_left, R.anim.right_out_to_right);
    }
}
