/*
 * Checks the add-address form when its submit control is clicked and passes the values to
 * AddAddressActivity.submitAddress. All six fields are trimmed first, so input that is only
 * whitespace counts as empty and shows a toast instead of sending a request. The three region IDs
 * come from view tags that the province, city and district item-click listeners set, so each
 * region must be picked from its popup before submitting.
 */
package unnamed;

import android.view.View;

import com.norlevik.activity.AddAddressActivity;

public class AddAddressSubmitListener implements View.OnClickListener {
	final AddAddressActivity activity;

	public AddAddressSubmitListener(AddAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String province = activity.provinceText.getText().toString().trim();
		String city = activity.cityText.getText().toString().trim();
		String town = activity.districtText.getText().toString().trim();
		String username = activity.nameEdit.getText().toString().trim();
		String phone = activity.phoneEdit.getText().toString().trim();
		String address = activity.addressEdit.getText().toString().trim();
		if (!province.equals("") && !city.equals("") && !town.equals("")
				&& !username.equals("") && !phone.equals("")
				&& !address.equals("")) {
			// Each tag is turned into text and parsed, so a tag whose text is 12 gives the int 12.
			int province_id = Integer.parseInt(activity.provinceView.getTag().toString());
			int city_id = Integer.parseInt(activity.cityView.getTag().toString());
			int town_id = Integer.parseInt(activity.districtText.getTag().toString());
			
			// AddResultHandler hides this bar again in both its success and failure branches.
			activity.submitProgress.setVisibility(View.VISIBLE);
			AddAddressActivity.submitAddress(activity, AppUtils.locationInfo.getId(), province_id, city_id, town_id, username, phone, address);
		} else {
			AppUtils.showToast(activity.context, "请完善提交信息!");
		}
	}
}
