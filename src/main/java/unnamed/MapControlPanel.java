/*
 * Builds and drives the on-map control buttons, choosing which ones exist and appear from
 * AppConfig.appType, netRefreshEnabled and itsEnabled. The constructor looks up the views in the
 * given root view, sets their first icons and visibility, and attaches the listener classes, which
 * call back into the package-visible methods here. Integer states (toggleState, zoomState) and the
 * naviOn flag record what each button last did. setDayMode, onShow and onHide redraw icons from
 * those states so the day or night artwork matches them. onShow and onHide fade buttons in or out
 * and then defer to AssistPanel.
 */
package unnamed;

import com.norlevik.R;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.baidu.nplatform.comjni.tools.JNITools;

public class MapControlPanel extends AssistPanel {
	
	private ImageButton toggleButton;
	private ImageButton modeButton;
	private ImageButton zoomButton;
	private ImageButton routeButton;
	private ImageButton naviButton;
	private ImageButton menuButton;
	private ScaleIndicatorView compassPanel;
	private ZoomControl scaleBar;
	private ProgressBar loadingBar;
    /**
     * Package-visible so NewbieGuideCloseListener can hide it; it is looked up only when appType
     * is not 2, so it stays null for appType 2.
     */
    LinearLayout newbieGuideLayout;
    private ImageView newbieGuideClose;
    /**
     * Read by ViewModeClickListener to pick what a tap on the mode button does; this class never
     * assigns it.
     */
    int mode;
	
	/**
	 * Flips toggleState between 1 and 2. From 1 it records event 10116, enters overview in
	 * ImageCache and shows the cancel icon. From 2 it records 10117, exits overview and restores
	 * the start icon. Any other state leaves everything unchanged.
	 */
	private void toggleOverview(Context context){
		if (toggleState == 1) {
			NaviStatistics.recordEvent(context, "10116", "10116");
            ImageCache.getInstance().enterOverview();
			toggleButton.setImageDrawable(this.dayMode ? AppContextHolder.getResources().getDrawable(R.drawable.main_btn_carnavi_day_mode_cancel_navigation) : AppContextHolder.getResources().getDrawable(R.drawable.main_btn_carnavi_night_mode_cancel_navigation));
			toggleState = 2;
		} else if (toggleState == 2) {	
			NaviStatistics.recordEvent(context, "10117", "10117");
            ImageCache.getInstance().exitOverview();
            toggleButton.setImageDrawable(this.dayMode ? AppContextHolder.getResources().getDrawable(R.drawable.main_btn_carnavi_day_mode_start_navigation) : AppContextHolder.getResources().getDrawable(R.drawable.main_btn_carnavi_night_mode_start_navigation));
			toggleState = 1;
		}
	}

	// Gives the click listeners access to the private toggle.
	static void runToggleOverview(MapControlPanel panel, Context context) {
		panel.toggleOverview(context);
	}
	
	/**
	 * Position in the three-step cycle of cycleZoomLevel, from 1 to 3; setDayMode maps it back to
	 * the matching icon.
	 */
	private int zoomState = 1;
	/**
	 * 1 means overview is off and the start icon shows, 2 means overview is on; onShow and
	 * setDayMode read it to choose the toggle icon.
	 */
	private int toggleState = 1;
	private boolean dayMode = true;
	/**
	 * In-memory copy of the NAVI_ITS_ON_OFF preference; toggleNavi acts only when the two agree.
	 */
	private boolean naviOn = false;
	/**
	 * Package-visible because MenuClickListener reads it when recording statistics.
	 */
	Context context;
	private boolean visible3 = true;
	
	/**
	 * The mode button, zoom layout and menu button start invisible and the loading bar starts
	 * gone; onShow reveals the controls later.
	 */
	public MapControlPanel(Context context, View rootView, AssistHost host) {
		this.context = context;
		this.host = host;
		compassPanel = new ScaleIndicatorView(context, rootView);
		modeButton = (ImageButton)rootView.findViewById(R.id.map_main_mode_switch_button);
		modeButton.setVisibility(View.INVISIBLE);

        loadingBar = (ProgressBar) rootView.findViewById(R.id.loading);
        loadingBar.setVisibility(View.GONE);

		modeButton.setOnClickListener(new ViewModeClickListener(this, context));
		
		scaleBar = new ZoomControl(context, rootView);
		scaleBar.getZoomLayout().setVisibility(View.INVISIBLE);
		scaleBar.setListener(new ZoomControlListener(this));
		
		toggleButton = (ImageButton) rootView.findViewById(R.id.map_control_main_button);
		toggleButton.setOnClickListener(new ToggleClickListener(this, context));
		// For appType 2 the toggle button gets the car-navigation start icon and is visible at
		// once; for other types it gets the route-preview icon and stays hidden.
		if(AppConfig.appType == 2)
        {
            toggleButton.setImageDrawable(this.dayMode ? AppContextHolder.getResources().getDrawable(R.drawable.main_btn_carnavi_day_mode_start_navigation) : AppContextHolder.getResources().getDrawable(R.drawable.main_btn_carnavi_night_mode_start_navigation));
		    toggleButton.setVisibility(View.VISIBLE);
        }else{
            toggleButton.setImageDrawable(this.dayMode ? AppContextHolder.getResources().getDrawable(R.drawable.main_btn_route_preview_day_mode_start_navigation) : AppContextHolder.getResources().getDrawable(R.drawable.main_btn_route_preview_night_mode_start_navigation));
            toggleButton.setVisibility(View.INVISIBLE);
        }
		
		zoomButton = (ImageButton)rootView.findViewById(R.id.map_main_zoom_level_button);
		zoomButton.setImageDrawable( this.dayMode ? AppContextHolder.getResources().getDrawable(R.drawable.main_btn_allow_day_mode) : AppContextHolder.getResources().getDrawable(R.drawable.main_btn_allow_night_mode));
		zoomButton.setOnClickListener(new ZoomLevelClickListener(this, context));
		
		// The route, newbie guide and navi views are looked up only in the branch for types other
		// than 2, so they stay null for appType 2, and later uses check for null.
		if(AppConfig.appType == 2)
        {
            zoomButton.setVisibility(View.VISIBLE);
        }else{
            zoomButton.setVisibility(View.INVISIBLE);

            routeButton = (ImageButton)rootView.findViewById(R.id.map_control_plan_route_button);
            newbieGuideLayout = (LinearLayout)rootView.findViewById(R.id.newbie_guide);
            newbieGuideClose =(ImageView)rootView.findViewById(R.id.newbie_guide_close);
            if(AppConfig.netRefreshEnabled)
            {
                routeButton.setBackgroundDrawable(this.dayMode ? AppContextHolder.getResources().getDrawable(R.drawable.main_btn_bg_day_mode) : AppContextHolder.getResources().getDrawable(R.drawable.main_btn_bg_night_mode));
                routeButton.setImageDrawable(this.dayMode ? AppContextHolder.getResources().getDrawable(R.drawable.main_btn_search_day_mode): AppContextHolder.getResources().getDrawable(R.drawable.main_btn_search_night_mode));
                routeButton.setVisibility(View.VISIBLE);

                PreferenceStore storage = PreferenceStore.getInstance(context.getApplicationContext());
                // The guide stays until the user closes it once
                if(storage.getBoolean("sp_net_refresh_newbie_guide", true))
                {
                    newbieGuideLayout.setVisibility(View.VISIBLE);
                    // The close listener gets this store so that a tap can turn the flag off.
                    newbieGuideClose.setOnClickListener(new NewbieGuideCloseListener(this, storage));
                }

                routeButton.setOnClickListener(new RouteAddListener(this));

            }else{
                routeButton.setVisibility(View.INVISIBLE);
                newbieGuideLayout.setVisibility(View.INVISIBLE);
            }

            // Runs after the toggle button has its icon and visibility, because it may hide that
            // button again.
            initNaviButton(rootView);
		}
		
		menuButton = (ImageButton)rootView.findViewById(R.id.map_control_menu_button);
        menuButton.setOnClickListener(new MenuClickListener(this));
		
		menuButton.setVisibility(View.INVISIBLE);

	}
	
	/**
	 * Acts only with itsEnabled. It reads the stored on/off flag into naviOn, records 10153 when
	 * on or 10154 when off, draws the matching icon and wires the click listener. In this case the
	 * toggle button is hidden.
	 */
	private void initNaviButton(View rootView)
	{
		if(AppConfig.itsEnabled)
		{
			naviButton = (ImageButton)rootView.findViewById(R.id.map_control_navi_button);
			naviOn = PreferenceStore.getInstance(context).getBoolean("NAVI_ITS_ON_OFF", false);
			if(naviOn)
			{
				NaviStatistics.recordEvent(context, "10153", "10153");
			}else{
				NaviStatistics.recordEvent(context, "10154", "10154");
			}
			refreshNaviIcon();
			naviButton.setOnClickListener(new NaviToggleListener(this));

			toggleButton.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Records event 10139 and schedules a guide refresh with 60000, where the click listeners use
	 * 5000; ToggleClickListener calls it for appTypes other than 2.
	 */
	final void trackActionTimeout(final Context context)
    {
			NaviStatistics.recordEvent(context, "10139", "10139");
				GuideManager.getInstance().refreshDelayed(60000);
    }
	
	
	private void refreshPanel()
	{
		compassPanel.updateScale();
	}
	
	/**
	 * It does not change visibility: it only asks the zoom control to refresh its zoom buttons.
	 */
	private void hideScaleBar()
	{
		scaleBar.refreshZoomButtons();
	}

	// Cycles through three levels; the three steps add up to zero.
	final void cycleZoomLevel()
    {
		switch (zoomState) {
		case 1:
			ImageCache.getInstance().adjustLevel(20);
			this.zoomButton.setImageDrawable(this.dayMode ? AppContextHolder.getResources().getDrawable(R.drawable.main_btn_barr_day_mode_1) : AppContextHolder.getResources().getDrawable(R.drawable.main_btn_barr_night_mode_1));
			zoomState = 2;
			break;
		case 2:
			ImageCache.getInstance().adjustLevel(40);
			this.zoomButton.setImageDrawable(this.dayMode ? AppContextHolder.getResources().getDrawable(R.drawable.main_btn_barr_day_mode_2) : AppContextHolder.getResources().getDrawable(R.drawable.main_btn_barr_night_mode_2));
			zoomState = 3;
			break;
		case 3:
			ImageCache.getInstance().adjustLevel(-60);
			this.zoomButton.setImageDrawable(this.dayMode ? AppContextHolder.getResources().getDrawable(R.drawable.main_btn_allow_day_mode) : AppContextHolder.getResources().getDrawable(R.drawable.main_btn_allow_night_mode));
			zoomState = 1;
			break;
		default:
			break;
		}

	}
	
	 final void onSpaceSearchClick(){
	}
	 
	/**
	 * Recentres the current route view on the current location. If NaviSdk returns a state, the
	 * method sets view mode 1, clears rotation and offsets, converts the point and applies the
	 * state with setRouteAt(mcs, 300). With no current state nothing changes.
	 */
	final void setCurrentLocation()
	{
		GeoPoint point = RouteParams.getInstance().getCurrentPoint();
		MapCenterState mcs = NaviSdk.getInstance().getCurrentRoute();
		if(mcs != null)
		{
			mcs.viewMode = 1;
			mcs.rotation = 0;
			mcs.xOffset = 0;
			mcs.yOffset = 0;
			// The stored coordinates are divided by 100000.0 first, so a stored value of 11639000
			// is passed as 116.39; the bundle returns the converted values under MCx and MCy.
			Bundle bundle = JNITools.LL2MC(point.getLongitude() / 100000.0, point.getLatitude() / 100000.0);
			
			mcs.centerX = bundle.getInt("MCx");
			mcs.centerY = bundle.getInt("MCy");
			
			NaviSdk.getInstance().setRouteAt(mcs, 300);
		}
		
	}



    /**
     * Acts only when naviOn and the stored flag agree. Turning on needs a network: it enables
     * follow and night mode in NaviSdk, stores true, shows a toast and records 10153. With no
     * network only an error toast appears and naviOn stays false. Turning off disables night mode,
     * stores false, shows a toast and records 10154. Event 10152 is recorded and the icon
     * refreshed in every case, even when the two values disagree and neither branch runs.
     */
    final void toggleNavi()
    {
    	if(!naviOn && !PreferenceStore.getInstance(context).getBoolean("NAVI_ITS_ON_OFF", false))
    	{
    		if (NetworkUtils.isNetworkAvailable(context)) {
				NaviSdk.getInstance().setFollowMode(true);
        		NaviSdk.getInstance().setNightMode(true);
        		PreferenceStore.getInstance(context).putBoolean("NAVI_ITS_ON_OFF", true);
        		naviOn = true;
        		ToastUtils.show(context, AppContextHolder.getResources().getString(R.string.toast_navi_on));
        		
        		NaviStatistics.recordEvent(context, "10153", "10153");
			} else {
				ToastUtils.show(context, AppContextHolder.getResources().getString(R.string.toast_navi_on_net_error));
				naviOn = false;
			}
    		
    		
    	}else if(naviOn && PreferenceStore.getInstance(context).getBoolean("NAVI_ITS_ON_OFF", false))
    	{
    		NaviSdk.getInstance().setNightMode(false);
    		PreferenceStore.getInstance(context).putBoolean("NAVI_ITS_ON_OFF", false);
    		naviOn = false;
    		ToastUtils.show(context, AppContextHolder.getResources().getString(R.string.toast_navi_off));
    		
    		NaviStatistics.recordEvent(context, "10154", "10154");
    	}
        NaviStatistics.recordEvent(context, "10152", "10152");
        refreshNaviIcon();
    }
	
	/**
	 * naviButton is set only when initNaviButton ran with itsEnabled; otherwise this does nothing.
	 */
	private void refreshNaviIcon()
	{
		if(naviButton != null)
		{
			if(naviOn)
			{
				naviButton.setImageDrawable(dayMode ? AppContextHolder.getResources().getDrawable(R.drawable.main_btn_navi_day_mode_on) 
						: AppContextHolder.getResources().getDrawable(R.drawable.main_btn_navi_night_mode_on));
			}else{
				naviButton.setImageDrawable(dayMode ? AppContextHolder.getResources().getDrawable(R.drawable.main_btn_navi_day_mode_off) 
						: AppContextHolder.getResources().getDrawable(R.drawable.main_btn_navi_night_mode_off));
			}
		}
	}
	
	/**
	 * The flag is stored before the null check, so even on the early return later redraws by
	 * onShow and refreshNaviIcon use the new theme.
	 */
	public void setDayMode(boolean isDayMode) {
		this.dayMode = isDayMode;
		
		if(compassPanel == null ||
				modeButton == null ||
				toggleButton == null ||
				scaleBar == null ||
				menuButton == null)
		{
			return ;
		}
		
		// Only Car3D, North2D, BrowseMap and SpaceSearch pick a mode icon; any other mode keeps
		// the current icon and only the background changes.
		String currentMode = MapViewState.getInstance().getCurrentMode();
		
		this.modeButton.setBackgroundDrawable(this.dayMode ? AppContextHolder.getResources().getDrawable(R.drawable.main_btn_bg_day_mode) : AppContextHolder.getResources().getDrawable(R.drawable.main_btn_bg_night_mode));
		this.menuButton.setBackgroundDrawable(this.dayMode ? AppContextHolder.getResources().getDrawable(R.drawable.main_btn_bg_day_mode) : AppContextHolder.getResources().getDrawable(R.drawable.main_btn_bg_night_mode));
		if("Car3D".equals(currentMode))
		{
			this.modeButton.setImageDrawable(this.dayMode ? AppContextHolder.getResources().getDrawable(R.drawable.main_btn_3d_day_mode_heading) : AppContextHolder.getResources().getDrawable(R.drawable.main_btn_3d_night_mode_heading));
		}else if("North2D".equals(currentMode))
		{
			this.modeButton.setImageDrawable(this.dayMode ? AppContextHolder.getResources().getDrawable(R.drawable.main_btn_2d_day_mode_heading): AppContextHolder.getResources().getDrawable(R.drawable.main_btn_2d_night_mode_heading));
		}else if("BrowseMap".equals(currentMode) || "SpaceSearch".equals(currentMode))
		{
			this.modeButton.setImageDrawable(this.dayMode ? AppContextHolder.getResources().getDrawable(R.drawable.main_btn_back_to_start_day_mode) : AppContextHolder.getResources().getDrawable(R.drawable.main_btn_back_to_start_night_mode));
		}
		
		toggleButton.setBackgroundDrawable(this.dayMode ? AppContextHolder.getResources().getDrawable(R.drawable.main_btn_bg_day_mode) : AppContextHolder.getResources().getDrawable(R.drawable.main_btn_bg_night_mode));
		// For appType 2 the icon follows toggleState: 1 gives the start icon, any other value the
		// cancel icon. Other types keep the route-preview icon.
		if(AppConfig.appType == 2)
        {
            if(1 == toggleState)
    	    {
                toggleButton.setImageDrawable(this.dayMode ? AppContextHolder.getResources().getDrawable(R.drawable.main_btn_carnavi_day_mode_start_navigation) : AppContextHolder.getResources().getDrawable(R.drawable.main_btn_carnavi_night_mode_start_navigation));
    	    }else{
    	    	toggleButton.setImageDrawable(this.dayMode ? AppContextHolder.getResources().getDrawable(R.drawable.main_btn_carnavi_day_mode_cancel_navigation) : AppContextHolder.getResources().getDrawable(R.drawable.main_btn_carnavi_night_mode_cancel_navigation));
    	    }
        }else{
    		toggleButton.setImageDrawable(this.dayMode ? AppContextHolder.getResources().getDrawable(R.drawable.main_btn_route_preview_day_mode_start_navigation) : AppContextHolder.getResources().getDrawable(R.drawable.main_btn_route_preview_night_mode_start_navigation));
        }
		
		scaleBar.setDayMode(isDayMode);
        if(zoomButton != null)
        {
	        zoomButton.setBackgroundDrawable(this.dayMode ? AppContextHolder.getResources().getDrawable(R.drawable.main_btn_bg_day_mode) : AppContextHolder.getResources().getDrawable(R.drawable.main_btn_bg_night_mode));
			// Uses the same state-to-icon mapping as cycleZoomLevel: 1 plain, 2 first bar, 3
			// second bar.
			switch (zoomState) {
			case 1:
				this.zoomButton.setImageDrawable(this.dayMode ? AppContextHolder.getResources().getDrawable(R.drawable.main_btn_allow_day_mode) : AppContextHolder.getResources().getDrawable(R.drawable.main_btn_allow_night_mode));
				break;
			case 2:
                this.zoomButton.setImageDrawable(this.dayMode ? AppContextHolder.getResources().getDrawable(R.drawable.main_btn_barr_day_mode_1) : AppContextHolder.getResources().getDrawable(R.drawable.main_btn_barr_night_mode_1));
				break;
			case 3:
                this.zoomButton.setImageDrawable(this.dayMode ? AppContextHolder.getResources().getDrawable(R.drawable.main_btn_barr_day_mode_2) : AppContextHolder.getResources().getDrawable(R.drawable.main_btn_barr_night_mode_2));
				break;
			default:
				break;
			}		
        }
        if(AppConfig.netRefreshEnabled && routeButton != null)
    	{
			routeButton.setBackgroundDrawable(this.dayMode ? AppContextHolder.getResources().getDrawable(R.drawable.main_btn_bg_day_mode) : AppContextHolder.getResources().getDrawable(R.drawable.main_btn_bg_night_mode));
			routeButton.setImageDrawable(this.dayMode ? AppContextHolder.getResources().getDrawable(R.drawable.main_btn_search_day_mode): AppContextHolder.getResources().getDrawable(R.drawable.main_btn_search_night_mode));
    	}
    	if(AppConfig.itsEnabled && naviButton != null)
    	{
    		naviButton.setBackgroundDrawable(dayMode ? AppContextHolder.getResources().getDrawable(R.drawable.main_btn_bg_day_mode) 
    				: AppContextHolder.getResources().getDrawable(R.drawable.main_btn_bg_night_mode));
    		refreshNaviIcon();
    	}
		compassPanel.applyTheme(dayMode);

	}
	
	@Override
	protected void onShow() {
		Animation showAnimation = AppContextHolder.loadAnimation(context, R.anim.dialog_alpha_in);
		
		compassPanel.show();
		if(!modeButton.isShown())
		{
			modeButton.setAnimation(showAnimation);
		}
		modeButton.setVisibility(View.VISIBLE);
		if(!menuButton.isShown())
		{
			menuButton.setAnimation(showAnimation);
		}
		menuButton.setVisibility(View.VISIBLE);
		
		if(!scaleBar.getZoomLayout().isShown())
		{
			scaleBar.getZoomLayout().setAnimation(showAnimation);
		}
		scaleBar.show();
		
    	// The toggle button is left untouched only when itsEnabled is on and appType is 1.
    	if(!AppConfig.itsEnabled || AppConfig.appType != 1)
    	{
    		if(!toggleButton.isShown())
    		{
    			toggleButton.setAnimation(showAnimation);
    		}
    		toggleButton.setVisibility(View.VISIBLE);
    	}
    	
    	// appType 2 refreshes the toggle icon from toggleState and shows the zoom button. Other
    	// types keep zoom hidden and show the route and navi buttons when their features are on
    	// and the views exist. The newbie guide is not shown again here.
    	if(AppConfig.appType == 2)
        {
    		if(1 == toggleState)
    		{
                toggleButton.setImageDrawable(this.dayMode ? AppContextHolder.getResources().getDrawable(R.drawable.main_btn_carnavi_day_mode_start_navigation) : AppContextHolder.getResources().getDrawable(R.drawable.main_btn_carnavi_night_mode_start_navigation));
    		}else{
    			toggleButton.setImageDrawable(this.dayMode ? AppContextHolder.getResources().getDrawable(R.drawable.main_btn_carnavi_day_mode_cancel_navigation) : AppContextHolder.getResources().getDrawable(R.drawable.main_btn_carnavi_night_mode_cancel_navigation));
    		}
            if(!zoomButton.isShown())
    		{
    			zoomButton.setAnimation(showAnimation);
    		}
            zoomButton.setVisibility(View.VISIBLE);
        }else{
            zoomButton.setVisibility(View.INVISIBLE);
            if(AppConfig.netRefreshEnabled && routeButton != null)
	    	{
            	if(!routeButton.isShown())
        		{
            		routeButton.setAnimation(showAnimation);
        		}
	    		routeButton.setVisibility(View.VISIBLE);
	    	}
            if(AppConfig.itsEnabled && naviButton != null)
        	{
            	if(!naviButton.isShown())
        		{
            		naviButton.setAnimation(showAnimation);
        		}
            	naviButton.setVisibility(View.VISIBLE);
        	}
            
        }	
    	
		super.onShow();
	}

	@Override
	protected void onHide() {
		Animation hideAnimation = AppContextHolder.loadAnimation(context, R.anim.dialog_alpha_out);
		if(scaleBar.getZoomLayout().isShown())
		{
			scaleBar.getZoomLayout().setAnimation(hideAnimation);
		}
		scaleBar.hide();
		
		if(modeButton.isShown())
		{
			modeButton.setAnimation(hideAnimation);
		}
		modeButton.setVisibility(View.INVISIBLE);
		if(menuButton.isShown())
		{
			menuButton.setAnimation(hideAnimation);
		}
		menuButton.setVisibility(View.INVISIBLE);
		
    	if(!AppConfig.itsEnabled || AppConfig.appType != 1)
    	{
    		if(toggleButton.isShown())
    		{
    			toggleButton.setAnimation(hideAnimation);
    		}
    		toggleButton.setVisibility(View.INVISIBLE);
    	}
		
		// The zoom button is hidden for every appType, but the fade-out is applied only for
		// appType 2, the only type that shows it.
		if(AppConfig.appType == 2 && zoomButton.isShown())
        {
            zoomButton.setAnimation(hideAnimation);
        	
        }
        zoomButton.setVisibility(View.INVISIBLE);
		// The newbie guide is hidden together with the route button, and neither is touched unless
		// both views exist.
		if(AppConfig.netRefreshEnabled && routeButton != null && newbieGuideLayout != null)
    	{
			if(routeButton.isShown())
			{
				routeButton.setAnimation(hideAnimation);
			}
			if(newbieGuideLayout.isShown())
			{
				newbieGuideLayout.setAnimation(hideAnimation);
			}
    		routeButton.setVisibility(View.INVISIBLE);
            newbieGuideLayout.setVisibility(View.INVISIBLE);
    	}
    	if(AppConfig.itsEnabled && naviButton != null)
    	{
    		if(naviButton.isShown())
			{
    			naviButton.setAnimation(hideAnimation);
			}
    		naviButton.setVisibility(View.INVISIBLE);
    	}
		
		super.onHide();
	}

	/**
	 * Updates the scale indicator and refreshes the zoom control's buttons.
	 */
	public void refreshViews() {
		refreshPanel();
		hideScaleBar();
	}
	
	public void onClear() {
		
	}

	
}
