/*
 * Holds the label view of one TextItemAdapter row, stored in that row's tag.
 */
package unnamed;

import android.widget.TextView;

class TextItemHolder {
  public TextView labelView;
}
