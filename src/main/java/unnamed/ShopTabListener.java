/*
 * Page-change listener for the shop manager's four tabs. On each page selection it slides the
 * cursor from the old tab to the new one and recolors the tab labels. Each tab slot is tabWidth
 * wide: one cursor width plus an offset on each side. The activity's current index is the shared
 * state that gives the animation its start slot.
 */
package unnamed;

import android.graphics.Color;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.norlevik.activity.ShopManagerActivity;

public class ShopTabListener implements PageChangeListener
{
	final ShopManagerActivity activity;
	private int tabWidth;
	
	public ShopTabListener(ShopManagerActivity activity)
	{
		this.activity=activity;
		// For example, an offset of 20 and a cursor width of 60 give a tabWidth of 100, so tab 2
		// starts at x 200.
		tabWidth=ShopManagerActivity.getOffset(activity)*2+ShopManagerActivity.getCursorWidth(activity);
	}
	
	@Override
	public void onPageScrollStateChanged(int state) 
	{
		
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) 
	{
		
	}

	@Override
	public void onPageSelected(int index) 
	{
		// Built before setCurrentIndex, so the start x is still the previous tab's slot.
		Animation translate=new TranslateAnimation(tabWidth*ShopManagerActivity.getCurrentIndex(activity),tabWidth*index,0,0);
		ShopManagerActivity.setCurrentIndex(activity, index);
		// setFillAfter keeps the cursor at its end position after the 200 ms animation instead of
		// snapping it back to the start.
		translate.setFillAfter(true);
		translate.setDuration(200);
		// This view animation moves only the cursor's drawing, from the previous slot to
		// index*tabWidth.
		ShopManagerActivity.getCursor(activity).startAnimation(translate);
		
		int previousIndex=ShopManagerActivity.getCurrentIndex(activity)+1;
		// the selected tab is highlighted, the rest are black
		switch(index)
		{
			case 0:
			{
				activity.productTab.setTextColor(-830316);
				activity.infoTab.setTextColor(Color.BLACK);
				activity.newsTab.setTextColor(Color.BLACK);
				activity.companyTab.setTextColor(Color.BLACK);
			} break;
			case 1:
			{
				activity.productTab.setTextColor(Color.BLACK);
				activity.infoTab.setTextColor(-830316);
				activity.newsTab.setTextColor(Color.BLACK);
				activity.companyTab.setTextColor(Color.BLACK);
			} break;
			case 2:
			{
				activity.productTab.setTextColor(Color.BLACK);
				activity.infoTab.setTextColor(Color.BLACK);
				activity.newsTab.setTextColor(-830316);
				activity.companyTab.setTextColor(Color.BLACK);
			} break;
			case 3:
			{
				activity.productTab.setTextColor(Color.BLACK);
				activity.infoTab.setTextColor(Color.BLACK);
				activity.newsTab.setTextColor(Color.BLACK);
				activity.companyTab.setTextColor(-830316);
			} break;
		}
	}
}
