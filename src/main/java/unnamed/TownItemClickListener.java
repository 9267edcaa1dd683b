/*
 * Applies a district picked from the popup: it closes the popup, reads the TextItem at the clicked
 * position in AppUtils.filterItems, and stores its text and id as districtId, which
 * SubmitClickListener requires to be non-zero.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.norlevik.activity.EditAddressActivity;

public class TownItemClickListener implements AdapterView.OnItemClickListener {
  
	final EditAddressActivity activity;
	
	
public TownItemClickListener(EditAddressActivity activity) {
	super();
	this.activity = activity;
  }


	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
	 activity.townPopup.dismiss();
	 TextItem entry = (TextItem)AppUtils.filterItems.get(position);
	 activity.townText.setText(entry.getText());
	 activity.districtId = entry.getId();
	}
  }
