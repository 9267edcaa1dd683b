/*
 * Removes the item at a fixed position from the owning ListPanel's list, switches the panel to its
 * empty state when the list becomes empty, then asks the panel's handler to refresh.
 */
package unnamed;

import android.view.View;

class RemoveItemListener implements View.OnClickListener {
  final ListPanel owner;
  int position;
  
  public RemoveItemListener(ListPanel owner, int pos) {
    this.owner = owner;
    this.position = pos;
  }
  
  @Override
  public void onClick(View v) {
    int size = owner.items.size();
    // position is compared with each index, so a position outside 0 to size-1 removes nothing.
    for (int index = 0; index < size; index++) {
      if (this.position == index) {
        owner.items.remove(this.position);
        int len = owner.items.size();
        if (len == 0) {
          owner.emptyLayout.setVisibility(View.VISIBLE);
          owner.contentLayout.setVisibility(View.GONE);
          owner.selectAllBox.setVisibility(View.GONE);
        }
      }
    }
    // Sent whether or not an item was removed.
    owner.refreshHandler.sendEmptyMessage(0);
  }
}
