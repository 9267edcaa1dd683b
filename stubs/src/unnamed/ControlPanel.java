package unnamed;

import android.view.MotionEvent;

/**
 * Stand-in for the Baidu map engine's controller (native in the SDK, which can't be had here).
 * There is no map to draw: it keeps the map status and the zoom level (3 to 20, 18 at first),
 * zooms in on a double tap, and answers the rest as a map with nothing on it would.
 */
public class ControlPanel {
    private MapCenterState status = new MapCenterState();
    private int zoomLevel = 18;

    public static String formatZoomLevel(int level) {
        return String.valueOf(level);
    }

    public void release() {
    }

    /**
     * A screen point has no place on a map that isn't drawn: the point is unknown (not valid).
     */
    public GeoPoint getGeoPoint(int x, int y) {
        return new GeoPoint();
    }

    public void setControlValue(int type, int key, int value) {
    }

    public void setMapStatus(MapCenterState status) {
        if (status != null) {
            this.status = status;
        }
    }

    public void setMapStatus(MapCenterState status, int duration) {
        setMapStatus(status);
    }

    public MapCenterState getMapStatus() {
        return this.status;
    }

    public void setFeatureEnabled(boolean enabled) {
    }

    public void setOptionEnabled(boolean enabled) {
    }

    public boolean setOptionChecked(boolean checked) {
        return true;
    }

    public void updateLayer(int layer) {
    }

    public boolean showLayer(int layer, boolean show) {
        return true;
    }

    public void setMode(int mode) {
    }

    public void setDrawNaviLogo(boolean draw) {
    }

    public void zoomIn() {
        this.zoomLevel = Math.min(this.zoomLevel + 1, 20);
    }

    public int getZoomLevel() {
        return this.zoomLevel;
    }

    /**
     * Metres per pixel at the zoom level.
     */
    public double getScale() {
        return 156543.03 / (1 << this.zoomLevel);
    }

    public int getRotation() {
        return (int) this.status.rotation;
    }

    public boolean isOverlookEnabled() {
        return true;
    }

    public boolean isRotateEnabled() {
        return true;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public boolean handleDoubleTap(MotionEvent e) {
        zoomIn();
        return true;
    }

    public boolean handleSingleTap(MotionEvent e) {
        return false;
    }

    public boolean handleFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    public void resetButton(int button) {
    }

    public void setButtonSelected(int button, boolean selected) {
    }
}
