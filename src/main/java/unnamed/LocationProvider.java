package unnamed;

/**
 * Coordinates are scaled integers. A null or non-positive result makes day/night fall back to
 * fixed coordinates.
 */
public interface LocationProvider {
	/**
	 * 获得当前位置坐标
	 * 
	 * 
	 * @return 当前位置坐标
	 */
	public abstract GeoPoint getLocation();

}
