/*
 * Thin adapter over the native guidance control. Each method forwards its arguments together with
 * the guidance handle and returns the native result unchanged. The handle is a static field that
 * every constructor call rewrites from the statistics manager, so all instances share the value
 * fetched last. Route calculation, starting and stopping guidance, sensor and GPS updates and
 * display queries all use this handle; only the vector expand map query uses the map handle
 * instead.
 */
package unnamed;

import android.os.Bundle;

import com.baidu.navisdk.jni.nativeif.JNIGuidanceControl;

import java.util.ArrayList;

public class RouteGuideController {

    private static int handle = 0;
    private JNIGuidanceControl control = null;

    public RouteGuideController() {
        control = new JNIGuidanceControl();
        handle = StatisticsManager.getInstance().getGuidanceHandle();
    }

    public int calcRoute(int routeResId, boolean isBannedHighway, CalcRouteRequest calcRouteRequest) {
        return control.CalcRoute(handle, routeResId, isBannedHighway, calcRouteRequest);
    }

    /**
     * The six sensor values go to the native control in the order given, and no units or ranges
     * are checked here.
     */
    public void updateSensor(double aSpeed, double gSpeed, double yaw, double mag, double xAcce, double yAcce) {
        this.control.UpdateSensor(handle, aSpeed, gSpeed, yaw, mag, xAcce, yAcce);
    }

    public void setOverspeedSpeak(boolean isOverSpeak) {
        this.control.SetOverspeedSpeak(handle, isOverSpeak);
    }

    public boolean refreshRoute() {
        return this.control.RefreshRoute(handle);
    }

    public boolean setLocateMode(int type) {
        return this.control.SetLocateMode(handle, type);
    }

    public boolean setStartPos(int startX, int startY) {
        return this.control.SetStartPos(handle, startX, startY);
    }

    public boolean triggerGpsDataChange(int longitude, int latitude, float speed, float direction, float accDU, float accN) {
        return this.control.TriggerGPSDataChange(handle, longitude, latitude, speed, direction, accDU, accN);
    }

    /**
     * The caller's Bundle goes to the native call for this data, and the boolean is the native
     * success flag.
     */
    public boolean getSimpleMapInfo(Bundle data) {
        return this.control.GetSimpleMapInfo(handle, data);
    }

    public boolean isImageInResPack(String strResName) {
        return this.control.IsImageInResPack(handle, strResName);
    }

    public boolean setDestsPosNav(ArrayList posList) {
        return this.control.SetDestsPosNav(handle, posList);
    }

    public boolean setIsMrslRoute(boolean bMrsl, String mrslRoutIDs) {
        return this.control.SetIsMrslRoute(handle, bMrsl, mrslRoutIDs);
    }

    /**
     * The array is passed on as it is, so the caller must allocate it; no length check is made
     * here.
     */
    public boolean getDestsRemained(int[] remain) {
        return this.control.GetDestsRemained(handle, remain);
    }

    /**
     * Both coordinate arrays come from the caller and are passed on unchecked, in the same way.
     */
    public boolean getCarPoint(int[] xOut, int[] yOut) {
        return this.control.GetCarPoint(handle, xOut, yOut);
    }

    public boolean getLackOfData(boolean bLackOfData[]) {
        return this.control.GetLackOfData(handle, bLackOfData);
    }

    /**
     * Returns whatever byte array the native call gives, without copying or a null check; length
     * is passed on as given.
     */
    public byte[] getRasterExpandMapImage(String name, int length) {
        return this.control.GetRasterExpandMapImage(handle, name, length);
    }

    public void setStraightSpeak(boolean bStraightSpeak) {
        this.control.SetStraightSpeak(handle, bStraightSpeak);
    }

    /**
     * Start, pause, resume and stop each just forward with the shared handle, and no order among
     * them is checked in this class.
     */
    public boolean startRouteGuide() {
        return this.control.StartRouteGuide(handle);
    }

    public boolean setGuidanceSpeed(int speed) {
        return this.control.SetGuidanceSpeed(handle, speed);
    }

    public boolean getRasterExpandMapInfo(Bundle expandMapInfo) {
        return this.control.GetRasterExpandMapInfo(handle, expandMapInfo);
    }

    public boolean setRoutePlanStatisticsUrl(String bReroute) {
        return this.control.SetRoutePlanStatistcsUrl(handle, bReroute);
    }

    /**
     * Unlike the Bundle-taking getters, this method allocates its own Bundle and turns a false
     * native result into null, so callers must check for null.
     */
    public Bundle getRouteResult(int routeID) {
        Bundle data = new Bundle();
        boolean bSuccess = this.control.GetRouteResult(handle, routeID, data);
        if (bSuccess == false) {
            return null;
        }
        return data;
    }

    public void enableRoadCondition(boolean bEnoughData) {
        this.control.EnableRoadCondition(handle, bEnoughData);
    }

    public boolean stopRouteGuide() {
        return this.control.StopRouteGuide(handle);
    }

    public boolean getDirectBoardInfo(Bundle data) {
        return this.control.GetDirectBoardInfo(handle, data);
    }

    public void setRouteSpec(boolean bUrban) {
        this.control.SetRouteSpec(handle, bUrban);
    }

    public boolean pauseRouteGuide() {
        return this.control.PauseRouteGuide(handle);
    }

    public boolean setUserMapScale(int level) {
        return this.control.SetUserMapScale(handle, level);
    }

    /**
     * The map handle is fetched fresh from the statistics manager on each call and does not come
     * from the stored guidance handle.
     */
    public boolean getVectorExpandMapInfo(Bundle expandMapInfo) {
        return this.control.GetVectorExpandMapInfo(StatisticsManager.getInstance().getMapHandle(), expandMapInfo);
    }

    public void setCalcRouteNetMode(int calcRouteNetMode) {
        this.control.SetCalcRouteNetMode(handle, calcRouteNetMode);
    }

    public boolean resumeRouteGuide() {
        return this.control.ResumeRouteGuide(handle);
    }

    public boolean getHudData(Bundle hudData) {
        return this.control.GetHUDData(handle, hudData);
    }

    public boolean setNaviPvStat(boolean pvStat) {
        return this.control.SetNaviPVStat(handle, pvStat);
    }

    public void setVoiceMode(int voiceMode) {
        this.control.SetVoiceMode(handle, voiceMode);
    }

    public boolean isBrowseStatus() {
        return this.control.IsBrowseStatus(handle);
    }

    public void cancelCalcRoute(int taskID) {
        this.control.CancelCalcRoute(handle, taskID);
    }

    public boolean zoomToRouteBound() {
        return this.control.ZoomToRouteBound(handle);
    }

    public boolean manualPlaySound() {
        return this.control.ManualPlaySound(handle);
    }

}
