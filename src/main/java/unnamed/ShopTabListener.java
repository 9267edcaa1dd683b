package unnamed;

import android.graphics.Color;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.norlevik.activity.ShopManagerActivity;

/**
 * Moves the banner under the chosen tab and recolours the four tab labels each time the pager
 * settles on a new page.
 */
public class ShopTabListener implements PageChangeListener
{
	final ShopManagerActivity activity;
	private int tabWidth;
	
	public ShopTabListener(ShopManagerActivity activity)
	{
		this.activity=activity;
		// One tab slot is the arrow width plus the offset on both sides. For example, an offset of
		// 20 and an arrow of 80 give a 120-pixel step per tab.
		tabWidth=ShopManagerActivity.getOffset(activity)*2+ShopManagerActivity.getArrowWidth(activity);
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
		// Built before setSelectedIndex, so the start x is still the previous tab's slot.
		Animation translate=new TranslateAnimation(tabWidth*ShopManagerActivity.getSelectedIndex(activity),tabWidth*index,0,0);
		ShopManagerActivity.setSelectedIndex(activity, index);
		// Keeps the banner where the 200 ms slide ends; without it the banner jumps back to its
		// start.
		translate.setFillAfter(true);
		translate.setDuration(200);
		ShopManagerActivity.getBannerImage(activity).startAnimation(translate);
		
		int previousIndex=ShopManagerActivity.getSelectedIndex(activity)+1;
		// the selected tab is highlighted, the rest are black
		switch(index)
		{
			case 0:
			{
				activity.tab1Label.setTextColor(-830316);
				activity.tab2Label.setTextColor(Color.BLACK);
				activity.tab3Label.setTextColor(Color.BLACK);
				activity.tab4Label.setTextColor(Color.BLACK);
			} break;
			case 1:
			{
				activity.tab1Label.setTextColor(Color.BLACK);
				activity.tab2Label.setTextColor(-830316);
				activity.tab3Label.setTextColor(Color.BLACK);
				activity.tab4Label.setTextColor(Color.BLACK);
			} break;
			case 2:
			{
				activity.tab1Label.setTextColor(Color.BLACK);
				activity.tab2Label.setTextColor(Color.BLACK);
				activity.tab3Label.setTextColor(-830316);
				activity.tab4Label.setTextColor(Color.BLACK);
			} break;
			case 3:
			{
				activity.tab1Label.setTextColor(Color.BLACK);
				activity.tab2Label.setTextColor(Color.BLACK);
				activity.tab3Label.setTextColor(Color.BLACK);
				activity.tab4Label.setTextColor(-830316);
			} break;
		}
	}
}
