package unnamed;

import android.os.Bundle;

import com.baidu.navisdk.jni.nativeif.JNIGuidanceControl;

/**
 * Stand-in for the Baidu navigation SDK's route guider: it passes the guidance screen's calls to
 * the engine (JNIGuidanceControl) and holds the screen's listeners for the engine's guidance
 * messages. The engine stand-in sends none of its own; the guidance data is what the route plan
 * gave.
 */
public class ImageCache {
    private static ImageCache instance;
    private JNIGuidanceControl control = new JNIGuidanceControl();
    MapStatusListener mapStatusListener;
    GuideStatusListener guideStatusListener;
    MapLayerListener mapLayerListener;

    public static synchronized ImageCache getInstance() {
        if (instance == null) {
            instance = new ImageCache();
        }
        return instance;
    }

    private int handle() {
        return StatisticsManager.getInstance().getGuidanceHandle();
    }

    public void setMapStatusListener(MapStatusListener listener) {
        this.mapStatusListener = listener;
    }

    public void setMapTouchListener(GuideStatusListener listener) {
        this.guideStatusListener = listener;
    }

    public void setMapLayerListener(MapLayerListener listener) {
        this.mapLayerListener = listener;
    }

    public void setLocateMode(int mode) {
        this.control.SetLocateMode(handle(), mode);
    }

    public void setOverspeedSpeak(boolean speak) {
        this.control.SetOverspeedSpeak(handle(), speak);
    }

    public void setStraightSpeak(boolean speak) {
        this.control.SetStraightSpeak(handle(), speak);
    }

    public void setVoiceMode(int mode) {
        this.control.SetVoiceMode(handle(), mode);
    }

    public void setZoomLevel(int level) {
        this.control.SetUserMapScale(handle(), level);
    }

    public void updateZoomLevel(int level) {
        this.control.SetUserMapScale(handle(), level);
    }

    /**
     * Raises or lowers the map's overlooking angle; there is no map to tilt.
     */
    public void adjustLevel(int delta) {
    }

    public void updateLocation(int longitude, int latitude, float speed, float bearing, float accuracy, float altitude) {
        this.control.TriggerGPSDataChange(handle(), longitude, latitude, speed, bearing, accuracy, altitude);
    }

    public void updatePosition(int longitude, int latitude, float speed, float bearing, float accuracy, float altitude) {
        this.control.TriggerGPSDataChange(handle(), longitude, latitude, speed, bearing, accuracy, altitude);
    }

    public void enterOverview() {
        this.control.ZoomToRouteBound(handle());
    }

    public void exitOverview() {
    }

    public void goBack() {
    }

    public boolean isReturnButtonNeeded() {
        return this.control.IsBrowseStatus(handle());
    }

    public void reset() {
        this.control.StopRouteGuide(handle());
    }

    public void stop() {
        this.control.StopRouteGuide(handle());
    }

    public void clearGuide() {
        this.control.StopRouteGuide(handle());
    }

    public void clearRoute() {
    }

    /**
     * remain_dist, start_dist (metres) and road_name of the maneuver ahead.
     */
    public void fillSimpleGuide(Bundle data) {
        this.control.GetSimpleMapInfo(handle(), data);
    }

    public void fillExpandMap(Bundle data) {
        this.control.GetRasterExpandMapInfo(handle(), data);
    }

    public void fillRouteGuide(Bundle data) {
        this.control.GetDirectBoardInfo(handle(), data);
    }

    /**
     * hud_head_angle, 0 to 7.
     */
    public void fillHeadAngle(Bundle data) {
        this.control.GetHUDData(handle(), data);
    }

    public boolean getExpandMapInfo(Bundle data) {
        return this.control.GetVectorExpandMapInfo(handle(), data);
    }

    public boolean hasImage(String name) {
        return this.control.IsImageInResPack(handle(), name);
    }

    public byte[] getImage(String name, int type) {
        return this.control.GetRasterExpandMapImage(handle(), name, type);
    }
}
