/*
 * Holds references to one row's layouts, image views and text views, plus the ListPanel it belongs
 * to. The constructor sets only the owner, so every view field stays null until the caller assigns
 * it.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

class CartItemHolder {
  final ListPanel owner;
  RelativeLayout rootLayout;
  LinearLayout bottomLayout;
  ImageView checkImage;
  ImageView thumbImage;
  ImageView arrowImage;
  TextView priceView;
  TextView hintView;
  TextView titleView;
  TextView labelView;
  TextView subtitleView;
  TextView detailView;
  TextView statusView;
  TextView countView;
  TextView actionView;
  ImageView badgeImage;
  ImageView iconImage;
  
  CartItemHolder(ListPanel owner) {
    this.owner = owner;
  }
}
