/*
 * Click handler created per shop row; it reads that row's ShopItem when clicked.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

/**
 * Opens the shop's location screen with its address and coordinates.
 */
class ShopClickListener implements View.OnClickListener {

	final ShopAdapter adapter;
	final ShopItem item;

	ShopClickListener(ShopAdapter adapter, ShopItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		// Named by class name: ShopLocation is built with the navigation part.
		intent.setClassName(adapter.context, "com.norlevik.activity.ShopLocation");
		// The adapter holds the application context, which needs a new task to start an Activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// The extra keys are used exactly as they stand; the started screen has to read the same
		// names.
		intent.putExtra("adress", item.getAddress());
		// shopjindu carries the longitude and shopweidu the latitude, both as doubles.
		intent.putExtra("shopjindu", item.getLng());
		intent.putExtra("shopweidu", item.getLat());
		adapter.context.startActivity(intent);
	}
}
