/*
 * Keeps the shop detail tab strip in step with its pager across four pages: each selection slides
 * the cursor from the previous page's position to the new one, updates the stored index, and gives
 * one of the product, detail, news and credential labels -830316 while the rest get -16777216.
 * Scroll and state callbacks do nothing.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.norlevik.activity.ShopDetailActivity;

public class ShopDetailPageChangeListener implements PageChangeListener {
    final ShopDetailActivity activity;
    /**
     * Pixel distance between adjacent tab positions, fixed at construction.
     */
    private int indicatorOffset;

    public ShopDetailPageChangeListener(ShopDetailActivity shopDetailActivity) {
        this.activity = shopDetailActivity;
        // One tab step is twice the offset plus the cursor width; for example offset 10 and width
        // 80 gives 100 pixels.
        this.indicatorOffset = (ShopDetailActivity.getOffset(shopDetailActivity) * 2) + ShopDetailActivity.getCursorWidth(shopDetailActivity);
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public void onPageSelected(int i) {
        // Reads the previous index before setCurrentIndex replaces it, so the animation starts
        // from the old tab.
        Animation translateAnimation = new TranslateAnimation((float) (ShopDetailActivity.getCurrentIndex(this.activity) * this.indicatorOffset), (float) (this.indicatorOffset * i), 0.0f, 0.0f);
        // This must follow building the animation; swapped, the slide would start at the new tab
        // and the cursor would not move.
        ShopDetailActivity.setCurrentIndex(this.activity, i);
        // Fill-after holds the cursor at its target once the 200 ms slide ends; page 2 with a
        // 100-pixel step rests at 200.
        translateAnimation.setFillAfter(true);
        translateAnimation.setDuration(200);
        ShopDetailActivity.getCursor(this.activity).startAnimation(translateAnimation);
        int selectedIndex = ShopDetailActivity.getCurrentIndex(this.activity) + 1;
        // Indices outside 0 to 3 return without touching any tab color.
        switch (i) {
            case 0:
                this.activity.productTab.setTextColor(-830316);
                this.activity.detailTab.setTextColor(-16777216);
                this.activity.newsTab.setTextColor(-16777216);
                this.activity.credentialTab.setTextColor(-16777216);
                return;
            case 1:
                this.activity.productTab.setTextColor(-16777216);
                this.activity.detailTab.setTextColor(-830316);
                this.activity.newsTab.setTextColor(-16777216);
                this.activity.credentialTab.setTextColor(-16777216);
                return;
            case 2:
                this.activity.productTab.setTextColor(-16777216);
                this.activity.detailTab.setTextColor(-16777216);
                this.activity.newsTab.setTextColor(-830316);
                this.activity.credentialTab.setTextColor(-16777216);
                return;
            case 3:
                this.activity.productTab.setTextColor(-16777216);
                this.activity.detailTab.setTextColor(-16777216);
                this.activity.newsTab.setTextColor(-16777216);
                this.activity.credentialTab.setTextColor(-830316);
                return;
            default:
                return;
        }
    }
}
