/*
 * A fixed lookup from a city name, as the keys write it, to the point the traffic map centres on:
 * index 0 is the latitude and index 1 the longitude.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Where the traffic map of a city opens: its centre, latitude then longitude. */
public final class CityCoordinates {
	/**
	 * Filled once when the class loads; a name not listed gets null from get.
	 */
	public static final Map<String, Double[]> coordinatesByCity = new HashMap<String, Double[]>();

	static {
		coordinatesByCity.put("北京", new Double[] { 39.9042, 116.4074 });
		coordinatesByCity.put("上海", new Double[] { 31.2304, 121.4737 });
		coordinatesByCity.put("广州", new Double[] { 23.1291, 113.2644 });
		coordinatesByCity.put("深圳", new Double[] { 22.5431, 114.0579 });
		coordinatesByCity.put("杭州", new Double[] { 30.2741, 120.1551 });
		coordinatesByCity.put("南京", new Double[] { 32.0603, 118.7969 });
		coordinatesByCity.put("合肥", new Double[] { 31.8206, 117.2272 });
		coordinatesByCity.put("武汉", new Double[] { 30.5928, 114.3055 });
		coordinatesByCity.put("成都", new Double[] { 30.5728, 104.0668 });
		coordinatesByCity.put("西安", new Double[] { 34.3416, 108.9398 });
	}

	private CityCoordinates() {
	}
}
