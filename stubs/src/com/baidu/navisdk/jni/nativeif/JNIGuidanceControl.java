package com.baidu.navisdk.jni.nativeif;

import android.os.Bundle;

import java.util.ArrayList;

import unnamed.CalcRouteRequest;
import unnamed.DistanceFormatter;
import unnamed.MessageRegistry;
import unnamed.RouteSegment;

/**
 * Stand-in for the Baidu navigation engine's guidance interface (native code in the SDK, which
 * can't be had here). It plans a route as the straight line from the start through each
 * destination in turn, driven at 40 km/h, and reports the plan as the engine does: message 4099
 * (arg1 0 = success, arg2 0 = a first plan, not a re-plan) to the handlers of MessageRegistry.
 * There are no maps, junction views, voice or sensors: those calls do nothing and report no data.
 */
public class JNIGuidanceControl {
    private static final double SPEED = 40 / 3.6;

    private static int startX;
    private static int startY;
    private static ArrayList dests = new ArrayList();
    private static int requestId = 0;
    private static int totalDist = 0;
    private static int totalTime = 0;

    public int CalcRoute(int handle, int calcMode, boolean bannedHighway, CalcRouteRequest request) {
        if (dests.isEmpty()) {
            return -1;
        }
        double dist = 0;
        int x = startX;
        int y = startY;
        for (Object dest : dests) {
            RouteSegment segment = (RouteSegment) dest;
            dist += DistanceFormatter.distance(x, y, segment.getX(), segment.getY());
            x = segment.getX();
            y = segment.getY();
        }
        totalDist = (int) Math.round(dist);
        totalTime = (int) Math.round(dist / SPEED);
        MessageRegistry.post(4099, 0, 0, null);
        return ++requestId;
    }

    public void CancelCalcRoute(int handle, int taskId) {
    }

    public boolean SetStartPos(int handle, int x, int y) {
        startX = x;
        startY = y;
        return true;
    }

    public boolean SetDestsPosNav(int handle, ArrayList destinations) {
        dests = new ArrayList(destinations);
        return true;
    }

    /**
     * total_dist in metres, total_time in seconds.
     */
    public boolean GetRouteResult(int handle, int routeId, Bundle data) {
        data.putInt("total_dist", totalDist);
        data.putInt("total_time", totalTime);
        return true;
    }

    /**
     * The maneuver ahead, as the car stands at the start: the arrival at the first destination.
     */
    public boolean GetSimpleMapInfo(int handle, Bundle data) {
        if (dests.isEmpty()) {
            return false;
        }
        RouteSegment next = (RouteSegment) dests.get(0);
        int dist = (int) Math.round(DistanceFormatter.distance(startX, startY, next.getX(), next.getY()));
        data.putInt("remain_dist", dist);
        data.putInt("start_dist", dist);
        data.putString("road_name", next.getName());
        return true;
    }

    /**
     * hud_head_angle: the heading to the first destination in eighths of a turn, 0 = north,
     * clockwise.
     */
    public boolean GetHUDData(int handle, Bundle data) {
        if (dests.isEmpty()) {
            return false;
        }
        RouteSegment next = (RouteSegment) dests.get(0);
        double dx = (next.getX() - startX) * Math.cos(Math.toRadians(startY / 100000.0));
        double dy = next.getY() - startY;
        double bearing = (Math.toDegrees(Math.atan2(dx, dy)) + 360) % 360;
        data.putInt("hud_head_angle", (int) Math.round(bearing / 45) % 8);
        return true;
    }

    public boolean GetDestsRemained(int handle, int[] remain) {
        remain[0] = dests.size();
        return true;
    }

    public boolean GetCarPoint(int handle, int[] x, int[] y) {
        x[0] = startX;
        y[0] = startY;
        return true;
    }

    public boolean GetLackOfData(int handle, boolean[] lackOfData) {
        return false;
    }

    public void SetCalcRouteNetMode(int handle, int netMode) {
    }

    public void SetRouteSpec(int handle, boolean urban) {
    }

    public void EnableRoadCondition(int handle, boolean enable) {
    }

    public boolean SetIsMrslRoute(int handle, boolean mrsl, String routeIds) {
        return true;
    }

    public boolean SetNaviPVStat(int handle, boolean pvStat) {
        return true;
    }

    public boolean SetRoutePlanStatistcsUrl(int handle, String url) {
        return true;
    }

    public boolean ZoomToRouteBound(int handle) {
        return true;
    }

    public boolean ManualPlaySound(int handle) {
        return false;
    }

    public void UpdateSensor(int handle, double aSpeed, double gSpeed, double yaw, double mag, double xAcce, double yAcce) {
    }

    public void SetOverspeedSpeak(int handle, boolean speak) {
    }

    public void SetStraightSpeak(int handle, boolean speak) {
    }

    public void SetVoiceMode(int handle, int voiceMode) {
    }

    public boolean RefreshRoute(int handle) {
        return false;
    }

    public boolean SetLocateMode(int handle, int mode) {
        return true;
    }

    public boolean TriggerGPSDataChange(int handle, int longitude, int latitude, float speed, float direction, float accDU, float accN) {
        return true;
    }

    public boolean IsImageInResPack(int handle, String name) {
        return false;
    }

    public byte[] GetRasterExpandMapImage(int handle, String name, int type) {
        return null;
    }

    public boolean StartRouteGuide(int handle) {
        return true;
    }

    public boolean StopRouteGuide(int handle) {
        return true;
    }

    public boolean PauseRouteGuide(int handle) {
        return true;
    }

    public boolean ResumeRouteGuide(int handle) {
        return true;
    }

    public boolean SetGuidanceSpeed(int handle, int speed) {
        return true;
    }

    public boolean GetRasterExpandMapInfo(int handle, Bundle info) {
        return false;
    }

    public boolean GetDirectBoardInfo(int handle, Bundle info) {
        return false;
    }

    public boolean SetUserMapScale(int handle, int level) {
        return true;
    }

    public boolean GetVectorExpandMapInfo(int handle, Bundle info) {
        return false;
    }

    public boolean IsBrowseStatus(int handle) {
        return false;
    }
}
