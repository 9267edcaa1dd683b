/*
 * Holds today's sunrise and sunset as hour and minute integers. SunTimesCalculator.getSunTimes
 * creates one instance per call and fills each TimeValue through setTime. The getters only read
 * those values, so a fresh instance reports 0 for all four.
 */
package unnamed;

/**
 * 日出日落时间封装类
 * 
 *
 */
public class SunTimes {

	/**
	 * 日出时刻
	 */
	TimeValue sunriseHour;

	/**
	 * 日出时刻分钟
	 */
	TimeValue sunriseMinute;

	/**
	 * 日落时刻
	 */
	TimeValue sunsetHour;

	/**
	 * 日落时刻分钟
	 */
	TimeValue sunsetMinute;

	final SunTimesCalculator calculator;
	/**
	 * 构造函数
	 */
	public SunTimes(SunTimesCalculator calculator) {
		this.calculator = calculator;
		sunriseHour = new TimeValue(calculator);
		sunriseMinute = new TimeValue(calculator);
		sunsetHour = new TimeValue(calculator);
		sunsetMinute = new TimeValue(calculator);
	}

	/**
	 * 获取日出时刻
	 * 
	 * @return 日出时刻
	 */
	public int getSunriseHour() {
		return sunriseHour.getValue();
	}

	/**
	 * 获取日出时刻分钟
	 * 
	 * @return 日出时刻分钟
	 */
	public int getSunriseMinute() {
		return sunriseMinute.getValue();
	}

	/**
	 * 获取日落时刻
	 * 
	 * @return 日落时刻
	 */
	public int getSunsetHour() {
		return sunsetHour.getValue();
	}

	/**
	 * 获取日落时刻分钟
	 * 
	 * 
	 * @return 日落时刻分钟
	 */
	public int getSunsetMinute() {
		return sunsetMinute.getValue();
	}
}
