/*
 * Validates the edit-address form and starts saving it. Every text field must be non-empty after
 * trimming, and the province, city and district ids must be non-zero. Only then is the submit
 * spinner shown and submitAddress called with the user id and the existing address id.
 */
package unnamed;

import android.view.View;

import com.norlevik.activity.EditAddressActivity;

public class SubmitClickListener implements View.OnClickListener {
  
	final EditAddressActivity activity;

	public SubmitClickListener(EditAddressActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
	  String province = activity.provinceText.getText().toString().trim();
	  String city = activity.cityText.getText().toString().trim();
	  String town = activity.townText.getText().toString().trim();
	  String name = activity.nameEdit.getText().toString().trim();
	  String phone = activity.phoneEdit.getText().toString().trim();
	  String address = activity.addressEdit.getText().toString().trim();
	  if (province.equals("") || city.equals("") || town.equals("") || name.equals("") || phone.equals("") || address.equals("")) {
		AppUtils.showToast(activity.context, "请完善提交信息!");
	  } else {
		// Filled text alone is not enough; e.g. district text present but districtId still 0 is
		// refused with a toast.
		if (activity.provinceId == 0 || activity.cityId == 0 || activity.districtId == 0) {
		  AppUtils.showToast(activity.context, "地址详情信息错误，请退出重新进入編輯！");
		} else {
		  activity.submitProgress.setVisibility(View.VISIBLE);
		  // 开始保存地址信息
		  EditAddressActivity.submitAddress(activity, AppUtils.locationInfo.getUserId(), activity.address.getAddressId(), activity.provinceId, activity.cityId, activity.districtId, 
		  name, phone, address);
		}
	  }
	}
  }
