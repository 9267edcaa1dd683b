/*
 * Moves the tab indicator and recolours the tab labels when the collection pager changes page.
 * onPageSelected animates the indicator from the previous tab's position to the new one and then
 * records the new tab as current.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.norlevik.activity.CollectionActivity;

public class TabPageChangeListener implements PageChangeListener {
  
	final CollectionActivity activity;
    int startOffset;
    int endOffset;
	

	public TabPageChangeListener(CollectionActivity activity) {
		super();
		this.activity = activity;
		// startOffset is one tab step, the offset on both sides plus the indicator width; e.g.
		// offset 20 and width 100 give 140, and endOffset doubles that to 280.
		startOffset = CollectionActivity.getIndicatorOffset(activity) * 2 + CollectionActivity.getIndicatorWidth(activity);
		endOffset = startOffset * 2;
	}

	@Override
	public void onPageSelected(int index) {
	  Animation animation = null;
	  switch(index) {
	    case 0:
		  if (CollectionActivity.getCurrentTab(activity) == 1) {
			animation = new TranslateAnimation(startOffset, 0.0f, 0.0f, 0.0f);
		  } else if (CollectionActivity.getCurrentTab(activity) == 2) {
		    animation = new TranslateAnimation(endOffset, 0.0f, 0.0f, 0.0f);
		  }
		  activity.productTab.setTextColor(0xFF000000);
		  activity.shopTab.setTextColor(0xFFF35494);
		break;
		case 1:
		  if (CollectionActivity.getCurrentTab(activity) == 0) {
			animation = new TranslateAnimation(CollectionActivity.getIndicatorOffset(activity), startOffset, 0.0f, 0.0f);
		  } else if (CollectionActivity.getCurrentTab(activity) == 2) {
			animation = new TranslateAnimation(endOffset, startOffset, 0.0f, 0.0f);
		  }
		  activity.productTab.setTextColor(0xFFF35494);
		  activity.shopTab.setTextColor(0xFF000000);
		  // 刷新 Product
		  CollectionActivity.reloadProductsOf(activity); 
		break;
	  }
	  // The current tab is saved before the animation starts, so the next page change reads this
	  // index as its starting point.
	  CollectionActivity.setCurrentTab(activity, index);
	  // setFillAfter keeps the indicator at its end position after the 300 ms animation.
	  animation.setFillAfter(true);
	  animation.setDuration(300);
	  CollectionActivity.getTabIndicator(activity).startAnimation(animation);
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {}

	@Override
	public void onPageScrollStateChanged(int arg0) {}
  }
