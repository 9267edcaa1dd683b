/*
 * Opens LeaveMessageActivity when a view, such as the fragment's second promo image, is clicked.
 * It then sets the host activity's transition so the new screen slides in from the right and the
 * old one leaves to the left.
 */
package unnamed;

import com.norlevik.R;

import android.content.Intent;
import android.view.View;

import com.norlevik.activity.LeaveMessageActivity;

class LeaveMessageButtonListener implements View.OnClickListener {

    final HomeFragment fragment;
    LeaveMessageButtonListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent leaveMessageIntent = new Intent(fragment.appContext, LeaveMessageActivity.class);
        fragment.startActivity(leaveMessageIntent);
        fragment.getActivity().overridePendingTransition(R.anim.slide_from_right, R.anim.slide_out_to_left);
    }
}
