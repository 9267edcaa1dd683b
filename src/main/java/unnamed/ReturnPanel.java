/*
 * Handles the back action during guidance: onBackClicked records the press, starts route planning,
 * stops guidance and closes the toggle bar if it is open. onShow registers pageKey with the map
 * view manager, shows the panel and sets the SDK tip level to 4. onHide makes the panel invisible
 * but keeps its space, and sets level 3. removeView detaches the panel and unregisters the
 * callback.
 */
package unnamed;

import com.norlevik.R;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ReturnPanel extends AssistPanel 
	implements View.OnClickListener
{
	private ViewGroup container;
	private View panel;
	private MapCallback pageKey;
	private ToggleBarController toggle;
	
	private RelativeLayout toggleLayout;
	private ImageButton rightButton;
	private ImageButton leftButton;
	private TextView label;
	
	@Override
	public void onClick(View view)
	{
	}

	public void removeView()
	{
		if(container != null && panel != null)
		{
			container.removeView(panel);
			panel = null;
		}
		// Runs even when there was no panel to remove.
		MapViewManager.getInstance().removeMapCallback(pageKey);
	}

	public void onBackClicked()
	{
		MapViewState.getInstance().recordEvent("[返回]按钮点击");
		GuideManager.getInstance().startRoutePlan();
		GuideManager.getInstance().stopGuide();
		if(toggle != null && toggle.isOpen())
			toggle.close();
	}

	public void setNightMode(boolean isNightMode)
	{
		// All four views must be set, or the call changes nothing. The left button gets both a
		// background and a route icon; the right button gets only a background.
		if(leftButton != null && rightButton != null && toggleLayout != null && label != null)
		{
			label.setTextColor(isNightMode ? 0xff333333 : 0xffb2bdc1);
			leftButton.setBackgroundDrawable(AppContextHolder.getResources().getDrawable(isNightMode ? R.drawable.nav_toggle_bg_night : R.drawable.nav_toggle_bg_day));
			leftButton.setImageDrawable(AppContextHolder.getResources().getDrawable(isNightMode ? R.drawable.nav_route_guide_route_night : R.drawable.nav_route_guide_route_day));
			rightButton.setBackgroundDrawable(AppContextHolder.getResources().getDrawable(isNightMode ? R.drawable.nav_toggle_bg_night : R.drawable.nav_toggle_bg_day));
			toggleLayout.setBackgroundDrawable(AppContextHolder.getResources().getDrawable(isNightMode ? R.drawable.nav_toggle_bg_night : R.drawable.nav_toggle_bg_day));
		}
	}

	@Override
	protected void onShow()
	{
		super.onShow();
		MapViewManager.getInstance().addListener(pageKey);
		if(panel != null)
			panel.setVisibility(View.VISIBLE);
		NaviSdk.getInstance().setTipLevel(4);
	}

	@Override
	protected void onHide()
	{
		super.onHide();
		if(panel != null)
			panel.setVisibility(View.INVISIBLE);
		NaviSdk.getInstance().setTipLevel(3);
	}
}
