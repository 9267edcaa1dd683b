/*
 * Routes taps on the profile menu list to the screen whose label matches the tapped row, after
 * checking that a user is signed in. The rows come from AppUtils.dayItems, the same list that
 * ProfileFragment.initMenuList hands to the adapter, so a position maps straight onto an item.
 */
package unnamed;

import com.norlevik.R;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.norlevik.activity.AccountManagerActivity;
import com.norlevik.activity.AddressManagerActivity;
import com.norlevik.activity.InfoCheckActivity;
import com.norlevik.activity.QueryOrderActivity;
import com.norlevik.activity.ShopManagerActivity;

class MenuItemClickListener implements AdapterView.OnItemClickListener {

	final ProfileFragment fragment;

	MenuItemClickListener(final ProfileFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(final AdapterView adapterView, final View view, final int which, final long id) {
		if (AppUtils.locationInfo == null)
			AppUtils.showToast(fragment.context, "您尚未登录！");
		else {
			// Indexing dayItems by the tap position only holds while the list shows exactly those
			// items in that order.
			TokenHolder item = (TokenHolder) AppUtils.dayItems.get(which);
			// The labels compared are order lookup, shop management, address management, account
			// management and platform info lookup; any other label matches no branch, so the tap
			// does nothing.
			if (item.getToken().equals("订单查询")) {
				Intent intent = new Intent(fragment.context, QueryOrderActivity.class);
				fragment.startActivity(intent);
				fragment.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
			} else if (item.getToken().equals("商铺管理")) {
				Intent intent = new Intent(fragment.context, ShopManagerActivity.class);
				// Shop management receives getId() unchanged under sid, while account management
				// below receives it converted to a String under user_id.
				intent.putExtra("sid", AppUtils.locationInfo.getId());
				fragment.startActivity(intent);
				fragment.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
			} else if (item.getToken().equals("地址管理")) {
				Intent intent = new Intent(fragment.context, AddressManagerActivity.class);
				fragment.startActivity(intent);
				fragment.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
			} else if (item.getToken().equals("账户管理")) {
				Intent intent = new Intent(fragment.context, AccountManagerActivity.class);
				intent.putExtra("user_id", String.valueOf(AppUtils.locationInfo.getId()));
				fragment.startActivity(intent);
				fragment.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
			} else if (item.getToken().equals("平台信息查询")) {
				Intent intent = new Intent(fragment.context, InfoCheckActivity.class);
				fragment.startActivity(intent);
				fragment.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
			}
		}
	}
}
