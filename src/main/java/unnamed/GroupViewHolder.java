/*
 * View cache shared by AreaAdapter's group rows and child rows. Each kind of row fills only its
 * own fields.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

class GroupViewHolder
{
	final AreaAdapter owner;
	
	GroupViewHolder(AreaAdapter owner)
	{
		this.owner=owner;
	}
	
	ImageView arrowView;
	TextView titleView,itemView;
}
