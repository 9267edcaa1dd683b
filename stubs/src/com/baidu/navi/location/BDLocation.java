package com.baidu.navi.location;

import android.location.Location;

/**
 * Stand-in for the Baidu location SDK's fix (getters obfuscated): b() latitude, c() longitude,
 * d() altitude, e() speed in km/h, f() radius in metres, g() location type (61 GPS, 161 network,
 * 66 offline), h() satellites, i() direction.
 */
public class BDLocation {
    double latitude;
    double longitude;
    double altitude;
    float speed;
    float radius;
    int locType;
    int satellites;
    float direction;

    /** A fix of the given type from Android's location: speed in km/h, satellites from its extras. */
    public BDLocation(Location location, int locType) {
        this.latitude = location.getLatitude();
        this.longitude = location.getLongitude();
        this.altitude = location.getAltitude();
        this.speed = location.getSpeed() * 3.6f;
        this.radius = location.getAccuracy();
        this.locType = locType;
        this.satellites = location.getExtras() == null ? 0 : location.getExtras().getInt("satellites");
        this.direction = location.getBearing();
    }

    public double b() {
        return this.latitude;
    }

    public double c() {
        return this.longitude;
    }

    public double d() {
        return this.altitude;
    }

    public float e() {
        return this.speed;
    }

    public float f() {
        return this.radius;
    }

    public int g() {
        return this.locType;
    }

    public int h() {
        return this.satellites;
    }

    public float i() {
        return this.direction;
    }
}
