/*
 * Applies a province chosen from the popup: it closes the popup, stores the caption and id of the
 * chosen entry, and clears the city and district text.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.norlevik.activity.EditAddressActivity;

public class ProvinceItemClickListener2 implements AdapterView.OnItemClickListener {
  
	final EditAddressActivity activity;


public ProvinceItemClickListener2(
		EditAddressActivity activity) {
	super();
	this.activity = activity;
}


	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
	  activity.provincePopup.dismiss();
	  // position is used directly as an index, so the popup's adapter must list categoryItems in
	  // the same order.
	  CaptionEntry entry = (CaptionEntry)AppUtils.categoryItems.get(position);
	  activity.provinceText.setText(entry.getCaption());
	  activity.provinceId = entry.getId();
	  // 重置市和区的信息
	  activity.cityText.setText("");
	  activity.townText.setText("");
	}
  }
