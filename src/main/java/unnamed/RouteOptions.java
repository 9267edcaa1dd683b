package unnamed;

import android.os.Bundle;

/**
 * result of get route options
 */
public class RouteOptions extends BaseResult{
	private static RouteOptions instance;
	/** the last simple guide data of the engine */
	public static Bundle lastBundle = new Bundle();
	/** the figures shown at the start of guidance */
	public static Bundle options = new Bundle();

	public static synchronized RouteOptions getInstance() {
		if (instance == null) {
			instance = new RouteOptions();
		}
		return instance;
	}

	/**
	 * Type 1: distance left to and from the next maneuver, with its icon and road from the last
	 * simple guide data; type 2: total distance and time left.
	 */
	public Bundle createBundle(int updateType, int first, int second) {
		Bundle bundle = new Bundle();
		bundle.putInt("updatetype", updateType);
		if (updateType == 1) {
			bundle.putInt("remain_dist", first);
			bundle.putInt("start_dist", second);
			if (lastBundle != null && lastBundle.containsKey("resid")) {
				bundle.putInt("resid", lastBundle.getInt("resid"));
			}
			if (lastBundle != null && lastBundle.containsKey("road_name")) {
				bundle.putString("road_name", lastBundle.getString("road_name"));
			}
		} else if (updateType == 2) {
			bundle.putInt("totaldist", first);
			bundle.putInt("totaltime", second);
		}
		return bundle;
	}

	public Bundle buildBundle(int resId, int totalTime, String roadName, int remainDist, int totalDist) {
		Bundle bundle = new Bundle();
		bundle.putInt("resid", resId);
		bundle.putInt("totaltime", totalTime);
		bundle.putString("road_name", roadName);
		bundle.putInt("remain_dist", remainDist);
		bundle.putInt("totaldist", totalDist);
		return bundle;
	}
}
