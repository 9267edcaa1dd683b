package unnamed;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * It is a simple view holder that maps to address_cell.xml.
 */
class AddressViewHolder
{
	final AddressListAdapter owner;
	
	AddressViewHolder(AddressListAdapter owner)
	{
		this.owner=owner;
	}
	
	TextView nameView;
	TextView addressView;
	TextView phoneView;
	TextView editView;
	TextView zipView;
	/**
	 * Delete and edit views get new listeners on each bind; the progress bar shows while a delete
	 * runs.
	 */
	ImageView deleteView;
	ProgressBar progressBar;
}
