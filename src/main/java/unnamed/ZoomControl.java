/*
 * Drives the map's zoom widget. It finds the zoom-in, zoom-out and fullview buttons and two
 * dividers in the given view. One shared click listener and one touch listener are wired to all
 * three buttons. Day or night drawables are kept in step with each button's enabled state.
 * refreshZoomButtons reads the current level to enable or disable each direction. setDayMode
 * repaints everything from the stored enabled flags. The package-private fields and handler are
 * shared with ZoomClickListener, ZoomTouchListener and ZoomHandler, which cancel or act on message
 * 8 to hide the zoom buttons.
 */
package unnamed;

import com.norlevik.R;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class ZoomControl {

    /**
     * Receives zoom and fullview actions. It may be null, since ZoomClickListener checks it.
     */
    ZoomListener listener;
    /**
     * Used when recording statistics events.
     */
    Context context;
    private RelativeLayout zoomLayout = null;
    ImageView zoomInButton = null;
    ImageView zoomOutButton = null;
    ImageView fullviewButton = null;
    private View bottomLeftDivider = null;
    private View bottomRightDivider = null;
    /**
     * Every icon update reads this to choose the day or night drawable. Only setDayMode changes
     * it.
     */
    private boolean dayMode = true;
    /**
     * Last enabled state for each direction. setDayMode uses these to repaint icons without
     * reading the level again.
     */
    private boolean zoomInEnabled = true;
    private boolean zoomOutEnabled = true;
    /**
     * Field initialisers run before the constructor body, so these objects exist when the
     * constructor attaches them.
     */
    private View.OnClickListener clickListener = new ZoomClickListener(this);
    private View.OnTouchListener touchListener = new ZoomTouchListener(this);
    /**
     * The no-argument Handler binds to the looper of the thread that builds this object, so
     * message 8 is handled on that thread.
     */
    Handler handler = new ZoomHandler(this);

    /**
     * The view must contain all six children, because each one is used without a null check.
     */
    public ZoomControl(Context context, View view) {
        this.context = context;
        zoomLayout = (RelativeLayout) view.findViewById(R.color.sdk_zoom_layout);
        zoomInButton = (ImageView) view.findViewById(R.color.sdk_zoom_in);
        zoomOutButton = (ImageView) view.findViewById(R.color.sdk_zoom_out);
        fullviewButton = (ImageView) view.findViewById(R.color.sdk_zoom_fullview);
        bottomLeftDivider = view.findViewById(R.color.sdk_zoom_divider_left);
        bottomRightDivider = view.findViewById(R.color.sdk_zoom_divider_right);
        zoomInButton.setOnClickListener(clickListener);
        zoomOutButton.setOnClickListener(clickListener);
        fullviewButton.setOnClickListener(clickListener);
        zoomInButton.setOnTouchListener(touchListener);
        zoomOutButton.setOnTouchListener(touchListener);
        fullviewButton.setOnTouchListener(touchListener);

    }

    /**
     * Stores the flag, then picks one of four icons by enabled state and dayMode. setEnabled is
     * not called, so clicks still arrive when the icon shows disabled.
     */
    private void updateZoomInIcon(boolean enabled) {
        zoomInEnabled = enabled;
        if (enabled) {
            zoomInButton
                    .setImageDrawable(dayMode
                            ? AppContextHolder.getResources().getDrawable(
                            2130837600) : AppContextHolder.getResources().getDrawable(
                            2130837601));
        } else {
            zoomInButton
                    .setImageDrawable(dayMode
                            ? AppContextHolder.getResources().getDrawable(
                            2130837598) : AppContextHolder.getResources().getDrawable(
                            2130837599));
        }
    }

    /**
     * Uses the same four-way choice as updateZoomInIcon, for the zoom-out button.
     */
    private void updateZoomOutIcon(boolean enabled) {
        zoomOutEnabled = enabled;
        if (enabled) {
            zoomOutButton
                    .setImageDrawable(dayMode
                            ? AppContextHolder.getResources().getDrawable(
                            2130837604) : AppContextHolder.getResources().getDrawable(
                            2130837605));
        } else {
            zoomOutButton
                    .setImageDrawable(dayMode
                            ? AppContextHolder.getResources().getDrawable(
                            2130837602) : AppContextHolder.getResources().getDrawable(
                            2130837603));
        }
    }

    public RelativeLayout getZoomLayout() {
        return zoomLayout;
    }

    public void setListener(ZoomListener listener) {
        this.listener = listener;
    }

    public void setDayMode(boolean mode) {
        // dayMode is stored first because the icon updates below read the field, not the argument.
        dayMode = mode;
        zoomInButton
                .setBackgroundDrawable(mode
                        ? AppContextHolder.getResources().getDrawable(
                        2130837590) : AppContextHolder.getResources().getDrawable(
                        2130837591));
        zoomOutButton
                .setBackgroundDrawable(mode
                        ? AppContextHolder.getResources().getDrawable(
                        2130837596) : AppContextHolder.getResources().getDrawable(
                        2130837597));
        // Repaints icons from the stored flags, so enabled or disabled states survive a theme
        // switch.
        updateZoomOutIcon(zoomOutEnabled);
        updateZoomInIcon(zoomInEnabled);
        fullviewButton
                .setBackgroundDrawable(mode
                        ? AppContextHolder.getResources().getDrawable(
                        2130837611) : AppContextHolder.getResources().getDrawable(
                        2130837612));
        // In the "Fullview" map state, the fullview button gets its own pair of icons.
        if ("Fullview".equals(MapViewState.getInstance().getCurrentState())) {
            fullviewButton
                    .setImageDrawable(dayMode
                            ? AppContextHolder.getResources().getDrawable(
                            2130837641) : AppContextHolder.getResources().getDrawable(
                            2130837642));
        } else {
            fullviewButton
                    .setImageDrawable(mode
                            ? AppContextHolder.getResources().getDrawable(
                            2130837639) : AppContextHolder.getResources().getDrawable(
                            2130837640));
        }

        bottomLeftDivider
                .setBackgroundDrawable(mode
                        ? AppContextHolder.getResources().getDrawable(
                        R.drawable.navi_sdk_divider_day) : AppContextHolder.getResources().getDrawable(
                        R.drawable.navi_sdk_divider_night));
        bottomRightDivider
                .setBackgroundDrawable(mode
                        ? AppContextHolder.getResources().getDrawable(
                        R.drawable.navi_sdk_divider_day) : AppContextHolder.getResources().getDrawable(
                        R.drawable.navi_sdk_divider_night));
    }

    /**
     * Level 3 or below disables zoom out. Level 19 or above disables zoom in. Anything in between
     * enables both. For example, level 12 enables both, and level 20 leaves only zoom out enabled.
     */
    public void refreshZoomButtons() {
        int level = NaviSdk.getInstance().getCurrentIndex();

        AppLog.debug("Map", (new StringBuilder()).append(
                "updateZoomButton. level = ").append(level).toString());
        if (level <= 3) {
            updateZoomInIcon(true);
            updateZoomOutIcon(false);
        } else if (level >= 19) {
            updateZoomInIcon(false);
            updateZoomOutIcon(true);
        } else {
            updateZoomInIcon(true);
            updateZoomOutIcon(true);
        }

    }

    public void show() {
        zoomLayout.setVisibility(View.VISIBLE);
        // Asks the parent to recompute transparent regions once the layout is visible.
        zoomInButton.getParent().requestTransparentRegion(zoomInButton);
    }

    /**
     * GONE hides the whole layout and removes it from layout, including the fullview button.
     */
    public void hide() {
        zoomLayout.setVisibility(View.GONE);
    }

}
