/*
 * Applies a tapped spec to the product detail screen. It copies the spec's price, title, name and
 * id into the activity's views and selectedItem and resets the quantity to 1. It then marks the
 * position as selected and refreshes the adapter, so only that cell is drawn white on red.
 */
package unnamed;

import android.view.View;

class ProductSpecClickListener implements View.OnClickListener{
	
	final ProductSpecAdapter adapter;
	int position;
	
	public ProductSpecClickListener(ProductSpecAdapter adapter, int position){
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.activity.shopNameView.setText("价格:" + ((ProductAttribute) adapter.items.get(position)).getPrice());
		adapter.activity.selectedItem.setPrice(((ProductAttribute) adapter.items.get(position)).getPrice());
		adapter.activity.titleView.setText(((ProductAttribute) adapter.items.get(position)).getTitle());
		adapter.activity.selectedItem.setSpecName(((ProductAttribute) adapter.items.get(position)).getName());
		adapter.activity.selectedItem.setSpecId(((ProductAttribute) adapter.items.get(position)).getId());
		adapter.activity.countInput.setText("1");
		
		adapter.selectedPosition = position;
		adapter.self.notifyDataSetChanged();
		
	}
	
}
