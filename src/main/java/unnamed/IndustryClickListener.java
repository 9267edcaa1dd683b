/*
 * Handles a tap on the industry arrow. It needs a nonblank industryText and a nonzero score in
 * shopInfo, then shows industryProgress and calls loadIndustries with that score; offline it sends
 * -1 to industryHandler.
 */
package unnamed;

import android.view.View;

class IndustryClickListener implements View.OnClickListener {
    final ShopInfoFragment2 fragment;

    IndustryClickListener(ShopInfoFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        String parentText = fragment.industryText.getText().toString().trim();
        if (parentText.equals("")) {
            AppUtils.showToast(fragment.context, "请先选择主行业!");
        } else {
            if (AppUtils.isNetworkAvailable(fragment.context)) {
                // score is set by IndustryItemClickListener and by parseShopInfo from
                // hangye_parent_id, so it stays 0 until one of them has run.
                int parentId = fragment.shopInfo.getScore();
                if (parentId == 0) {
                    AppUtils.showToast(fragment.context, "请先选择主行业!");
                } else {
                    fragment.industryProgress.setVisibility(View.VISIBLE);
                    fragment.loadIndustries(parentId);
                }
            } else {
                fragment.industryHandler.sendEmptyMessage(-1);
            }
        }
    }
}
