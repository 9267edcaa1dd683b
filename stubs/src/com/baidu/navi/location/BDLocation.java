package com.baidu.navi.location;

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
