package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.norlevik.activity.EditAddressActivity;

/**
 * Stores the chosen city name and id and clears the district that depends on it.
 */
public class CityItemClickListener2 implements AdapterView.OnItemClickListener {
  
	final EditAddressActivity activity;


public CityItemClickListener2(EditAddressActivity activity) {
	super();
	this.activity = activity;
}


	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
	  activity.cityPopup.dismiss();
	  // The position indexes AppUtils.sortItems, which must match the popup contents.
	  TitleEntry entry = (TitleEntry)AppUtils.sortItems.get(position);
	  activity.cityText.setText(entry.getTitle());
	  activity.cityId = entry.getId();
	  // 重置区的信息
	  activity.townText.setText("");
	}
  }
