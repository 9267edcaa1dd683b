/*
 * Keeps the search center's tab indicator and tab labels in step with the pager: each page
 * selection records the tab, slides the cursor image from the old page to the new one, and
 * recolors the two labels.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.norlevik.activity.SearchCenterActivity;

public class SearchCenterPageChangeListener implements PageChangeListener {
    final SearchCenterActivity activity;
    private int indicatorOffset;

    public SearchCenterPageChangeListener(SearchCenterActivity activity) {
        this.activity = activity;
        // One tab step is twice the cursor offset plus the cursor width, fixed at construction;
        // offset 20 and width 60 give 100 pixels.
        this.indicatorOffset = (SearchCenterActivity.getCursorOffset(activity) * 2) + SearchCenterActivity.getCursorWidth(activity);
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public void onPageSelected(int i) {
        this.activity.currentTab = i;
        // The start position uses the page stored before setCurrentPage overwrites it, so going
        // from page 0 to 1 slides from 0 to 100.
        Animation translateAnimation = new TranslateAnimation((float) (SearchCenterActivity.getCurrentPage(this.activity) * this.indicatorOffset), (float) (this.indicatorOffset * i), 0.0f, 0.0f);
        SearchCenterActivity.setCurrentPage(this.activity, i);
        translateAnimation.setFillAfter(true);
        translateAnimation.setDuration(200);
        SearchCenterActivity.getCursorImage(this.activity).startAnimation(translateAnimation);
        int currentPage = SearchCenterActivity.getCurrentPage(this.activity) + 1;
        switch (i) {
            case 0:
                // Page 0 gives goodsTab -830316 and ordersTab -16777216, page 1 swaps them, and
                // other indices leave both unchanged.
                this.activity.goodsTab.setTextColor(-830316);
                this.activity.ordersTab.setTextColor(-16777216);
                return;
            case 1:
                this.activity.goodsTab.setTextColor(-16777216);
                this.activity.ordersTab.setTextColor(-830316);
                return;
            default:
                return;
        }
    }
}
