/*
 * Save button handler: it copies the four trimmed text fields into shopInfo, shows saveProgress
 * and submits shopInfo. The ids chosen through the pickers are kept as they are.
 */
package unnamed;

import android.view.View;

class SaveClickListener implements View.OnClickListener {
    final ShopInfoFragment2 fragment;

    SaveClickListener(ShopInfoFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.shopInfo != null) {
            String shopName = fragment.shopNameEdit.getText().toString().trim();
            String address = fragment.addressEdit.getText().toString().trim();
            String scope = fragment.scopeEdit.getText().toString().trim();
            String description = fragment.descriptionEdit.getText().toString().trim();

            // This uses the same mapping parseShopInfo uses when loading: shop name to barcode,
            // address to brand, scope to name and description to origin.
            fragment.shopInfo.setBarcode(shopName);
            fragment.shopInfo.setBrand(address);
            fragment.shopInfo.setName(scope);
            fragment.shopInfo.setOrigin(description);

            fragment.saveProgress.setVisibility(View.VISIBLE);
            fragment.submitShopInfo(fragment.shopInfo);
        }
    }
}
