/*
 * Computes today's local sunrise and sunset for a latitude and longitude, which
 * DayNightModeManager uses to pick day or night. getSunTimes takes the date from the system
 * calendar and turns it into a day count with julianDay. It then gets the sun's position from
 * computeSunPosition, derives declination and the time difference, gets the arc from
 * computeHourAngle, and writes hour and minute into a new SunTimes. computeSunPosition also stores
 * eclipticLongitude and meanAnomaly in fields that getSunTimes reads afterwards, so these steps
 * must run in this order, and concurrent calls on the shared instance share those fields.
 */
package unnamed;

import java.util.Calendar;

/**
 * 算出每天的日出日落时分，以便用于切换白天和夜晚模式
 * 
 *
 */
public class SunTimesCalculator {
    private static SunTimesCalculator suncal = null;

    private SunTimesCalculator() {
    }

    private double sunDeclination;
    private double eclipticLongitude;
    private double meanAnomaly;

    // 将角度归一化到 [0, 2π)
    private double normalizeAngle(double angle) {
        // Keeps the fractional part of angle / 2π. For example, -1 rad gives the fraction -0.159,
        // which becomes about 5.28 once 2π is added.
        double doublePis = angle / (2 * Math.PI);
        double finalAngle = (doublePis - (long) doublePis) * (2 * Math.PI);
        if (finalAngle < 0) {
            finalAngle += 2 * Math.PI;
        }
        return finalAngle;
    }

    // 相对2000年1月1日12:00的日数
    private double julianDay(int year, int month, int day, float hour) {
        // The bracketed part uses int arithmetic, so each division truncates before the 730531.5
        // offset and hour / 24 are applied.
        return (367 * year - 7 * (year + (month + 9) / 12) / 4 + 275 * month / 9 + day) - 730531.5 + hour / 24.0;
    }

    private double computeSunPosition(double d) {
        // eclipticLongitude是太阳的平黄经， 单位为弧度
        // meanAnomaly是平近点角， 单位为弧度
        eclipticLongitude = normalizeAngle(4.8949678734358153415955174993008d + 1.7202792393721556547100860560335E-2d * d);
        meanAnomaly = normalizeAngle(6.2400407680702871103947022849795d + 1.7201970343643866658668307124189E-2d * d);

        // 真黄经, 单位为弧度
        double trueLongitude = eclipticLongitude + 0.033423055175691409815878940736384d * Math.sin(meanAnomaly) + 0.34906585039886592712614047127957E-3d * Math.sin(2d * meanAnomaly);
        return normalizeAngle(trueLongitude);
    }

    private double computeHourAngle(double Latitude, double declination) {
        // 日出日落时地平线附近的修正角，随纬度南北取正负
        double sinhot = 0.014515321612419507d;
        // The correction takes the sign of the latitude, so southern latitudes subtract it from
        // the declination.
        double s = (Latitude < 0.0d ? -sinhot : sinhot) + declination;
        double coshot = Math.tan(s) * Math.tan(Math.PI / 180.0d * Latitude);
        // coshot above 0.99999 is clamped to 1, giving an arc of π; values below -1 pass through
        // and Math.asin returns NaN. At latitude 0 the tangent product is 0, so the arc is π/2.
        double hourangle = Math.asin(coshot > 0.99999d ? 1.0d : coshot) + Math.PI / 2;
        return hourangle;
    }

    /**
     * 获取计算器实例
     * 
     * @return 计算器实例
     */
    public static SunTimesCalculator getInstance() {
        if (suncal == null) {
            suncal = new SunTimesCalculator();
        }
        return suncal;
    }

    private void setTime(double time, int timezone, TimeValue hour, TimeValue minute) {
        // Splits fractional hours: 6.75 with timezone 0 gives hour 6 and minute 45. The timezone
        // is added to the hour only, and the hour is not reduced modulo 24.
        int hourInt = (int) time;
        hour.value = hourInt + timezone;
        minute.value = (int) ((time - hourInt) * 60d);
    }

    /**
     * 获取日出日落时间表示类
     * 
     * @param Latitude 纬度
     * @param Longitude 经度
     * @return 日出日落时间
     */
    public SunTimes getSunTimes(double Latitude, double Longitude) {
        // 从系统获取当前日期
        SunTimes times = new SunTimes(this);

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added before julianDay uses it.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DATE);

        // 处理时区
        // 本初子午线经度在英国，东为“+”，西为“-”， 每15°为一个时区
        int Zone = (int) (Longitude / 15 + 1);
        int timezone = 8 - Zone;

        // 获得日数(01/01/2000 12:00起)
        double julianday = julianDay(year, month, day, 12);

        // 得出真黄经，同时更新平黄经和平近点角
        double trueLongitude = computeSunPosition(julianday);

        // 黄赤交角
        double obliquity = 0.40908772337495093586453907217448d - 6.9813170079773184E-9d * julianday;

        // 求赤经
        double rightascension = Math.atan2(Math.cos(obliquity) * Math.sin(trueLongitude), Math.cos(trueLongitude));

        // 求赤纬
        double declination = Math.asin(Math.sin(obliquity) * Math.sin(trueLongitude));

        // 求太阳的时差 (单位:分钟)
        // 利用 太阳的平黄经eclipticLongitude 与 赤经rightascension 之间的相差 求时差
        double longitudeDiff = eclipticLongitude - rightascension;
        // longitudeDiff is in radians. When eclipticLongitude is below π a full turn is added
        // first; dividing by 2π and multiplying by 1440 then gives minutes of a day.
        double eqtime = (1d - (eclipticLongitude < Math.PI ? longitudeDiff + 2 * Math.PI : longitudeDiff)
                / (2 * Math.PI)) * 1440d;

        // 时角
        double hotangle = computeHourAngle(Latitude, declination);
        // Converts the arc from radians to degrees and divides by 7.5. At latitude 0 the arc π/2
        // gives 12.
        double sunhours = 180 / Math.PI * hotangle / 7.5;
        if (sunhours < 0.0001d) {
            this.sunDeclination = 0d;
        } else {
            this.sunDeclination = sunhours;
        }

        // 日出时刻 单位:小时
        double sunriseUT = 12d - 12d * hotangle / Math.PI + Zone - Longitude / 15d + eqtime / 60d;
        // 日落时刻 单位:小时
        double sunsetUT = 12d + 12d * hotangle / Math.PI + Zone - Longitude / 15d + eqtime / 60d;

        // Results above 24 h are moved back by one day; negative results are kept unchanged.
        double adjustSunsetUT = sunsetUT > 24.0d ? sunsetUT - 24.0d : sunsetUT;
        double adjustSunriseUT = sunriseUT > 24.0d ? sunriseUT - 24.0d : sunriseUT;
        setTime(adjustSunriseUT, timezone, times.sunriseHour, times.sunriseMinute);
        setTime(adjustSunsetUT, timezone, times.sunsetHour, times.sunsetMinute);

        return times;
    }

}
