/*
 * Decides day or night from computed sunrise and sunset times and publishes the result as a
 * delayed event. startTimer schedules DayNightTimerTask, which calls updateNaviMode at once and
 * then every 10 minutes (1000 * 60 * 10 = 600000 ms). updateNaviMode compares now with today's
 * sunrise and sunset and calls postEvent. postEvent queues a DelayedEventRunnable on the main
 * looper, which calls the inherited dispatchEvent. isDaytime runs the same comparison but returns
 * the answer directly.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import java.util.Calendar;
import java.util.Timer;

/**
 * 昼夜模式管理类
 */
public class DayNightModeManager extends NaviEvent {

	private static DayNightModeManager daynight = null;
	private Object lock = new Object();
	private LocationProvider locationProvider = null;
	/**
	 * 定时器
	 */
	private static Timer timer = null;
	/**
	 * Per-instance flag that mirrors whether the static timer currently exists.
	 */
	private boolean timerRunning;

	/**
	 * The context and handler are taken from ApplicationHolder when the instance is built, so
	 * queued events run on the main thread whatever thread posts them.
	 */
	private Context context = ApplicationHolder.getContext();
	private Handler handler = new Handler(context.getMainLooper());

	private DayNightModeManager() {}

	/**
	 * 获取DayNightModeManager实例
	 * 
	 * @return DayNightModeManager实例
	 */
	public static DayNightModeManager getInstance() {
		if (daynight == null) {
			daynight = new DayNightModeManager();
		}
		return daynight;
	}

	private void postEvent(final int message, final int arg1, final Object obj) {
		// notifyAll wakes any thread waiting on lock before the event is queued. The 100 ms delay
		// means listeners see the event shortly after updateNaviMode returns.
		synchronized (lock) {
			lock.notifyAll();
			handler.postDelayed(new DelayedEventRunnable(this, message, arg1, obj), 100);
		}
	}

	/**
	 * 开启定时器
	 */
	public void startTimer() {
		// A second call while a timer exists does nothing. The timer thread is a daemon, so it
		// does not keep the JVM alive.
		if (timer == null) {
			timer = new Timer("daynight", true);
			timer.schedule(new DayNightTimerTask(this), 0, 1000 * 60 * 10);

			this.timerRunning = true;
		}
	}

	/**
	 * 停止定时器
	 */
	public void stopTimer() {
		// A cancelled java.util.Timer cannot schedule again, so the field is cleared to let
		// startTimer build a new one.
		if (timer != null) {
			timer.cancel();
			timer = null;
			this.timerRunning = false;
		}
	}

	public boolean isTimerRunning() {
		return timerRunning;
	}

	/**
	 * 更新导航模式
	 */
	public void updateNaviMode() {

		SunTimesCalculator suntimes = SunTimesCalculator.getInstance();
		SunTimes times = null;
		// Starts from the fixed default coordinates. They are replaced only when a position with
		// both coordinates positive is available.
		times = suntimes.getSunTimes(39.92, 116.46);
		if (locationProvider != null) {
			GeoPoint loc = locationProvider.getLocation();
			if (loc != null && loc.getY() > 0 && loc.getX() > 0) {
				// GeoPoint holds degrees times 100000, so y = 3050000 is read as latitude 30.5.
				times = suntimes.getSunTimes(loc.getY() / 100000,
						loc.getX() / 100000);
			}

		}
		long curTime = System.currentTimeMillis();
		Calendar c = Calendar.getInstance();
		// Only hour and minute are changed. Date, seconds and milliseconds stay those of now, so
		// both instants fall on today's date.
		c.set(Calendar.HOUR_OF_DAY, times.getSunsetHour());
		c.set(Calendar.MINUTE, times.getSunsetMinute());
		long dark = c.getTimeInMillis();

		c.set(Calendar.HOUR_OF_DAY, times.getSunriseHour());
		c.set(Calendar.MINUTE, times.getSunriseMinute());
		long light = c.getTimeInMillis();

		// 事件类型1，白天为2，夜晚为3
		if (curTime > light && curTime < dark) {
			postEvent(1, 2, null);
		} else {
			postEvent(1, 3, null);
		}
	}

	/**
	 * 判断当前是否为白天
	 * @return 是否为白天
	 */
	public boolean isDaytime() {
		SunTimesCalculator suntimes = SunTimesCalculator.getInstance();
		SunTimes times = null;
		times = suntimes.getSunTimes(39.92, 116.46);
		if (locationProvider != null) {
			GeoPoint loc = locationProvider.getLocation();
			if (loc != null && loc.getY() > 0 && loc.getX() > 0) {
				times = suntimes.getSunTimes(loc.getY() / 100000, loc.getX() / 100000);
			}
		}
		long currentTime = System.currentTimeMillis();
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.HOUR_OF_DAY, times.getSunsetHour());
		calendar.set(Calendar.MINUTE, times.getSunsetMinute());
		long sunsetTime = calendar.getTimeInMillis();

		calendar.set(Calendar.HOUR_OF_DAY, times.getSunriseHour());
		calendar.set(Calendar.MINUTE, times.getSunriseMinute());
		long sunriseTime = calendar.getTimeInMillis();
		// The comparison is strictly between sunrise and sunset, so an instant equal to either one
		// counts as night.
		if (currentTime > sunriseTime && currentTime < sunsetTime) {
			return true;
		} else {
			return false;
		}
	}

}
