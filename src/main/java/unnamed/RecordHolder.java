/*
 * Keeps the label view of one RecordListAdapter row so getView looks it up only once.
 */
package unnamed;

import android.widget.TextView;

class RecordHolder {
	TextView labelView;
	final RecordListAdapter owner;
	
	RecordHolder(RecordListAdapter owner) {
		this.owner = owner;
	}
}
