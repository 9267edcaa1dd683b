/*
 * Opens LeaveMessageActivity when the leave-message text is clicked, then sets the host activity's
 * transition so the new screen slides in from the right and the old one leaves to the left.
 */
package unnamed;

import com.norlevik.R;

import android.content.Intent;
import android.view.View;

import com.norlevik.activity.LeaveMessageActivity;

class LeaveMessageTextListener implements View.OnClickListener {

    final HomeFragment fragment;
    LeaveMessageTextListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent leaveMessageIntent = new Intent(fragment.appContext, LeaveMessageActivity.class);
        fragment.startActivity(leaveMessageIntent);
        fragment.getActivity().overridePendingTransition(R.anim.slide_from_right, R.anim.slide_out_to_left);
    }

}
