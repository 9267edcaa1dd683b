package unnamed;

import android.widget.TextView;

/**
 * It is a simple view holder that maps to city_cell.xml.
 */
class ItemViewHolder
{
	/**
	 * Looked up once when the city row is inflated, then reused whenever the row is recycled.
	 */
	public TextView label;
}
