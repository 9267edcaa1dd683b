package unnamed;

import android.widget.TextView;

/**
 * It is a simple view holder that maps to text_cell2.xml.
 */
class TextViewHolder2
{
	/**
	 * Looked up once when the row is inflated and reused on every later bind.
	 */
	public TextView label;
}
