/*
 * Builds the message bundle for the guidance grid raster: ImageCache fills a scratch bundle, and
 * the background, arrow and road names read from it are repacked with the progress flag and both
 * distances under the keys the receiver reads.
 */
package unnamed;

import android.os.Bundle;

/**
 * 引导栅格图数据的封装
 */
public class RouteGuideModel {
    //static
    private static RouteGuideModel instance = null;

    public static RouteGuideModel getInstance() {
        if (instance == null) {
            instance = new RouteGuideModel();
        }
        return instance;
    }

    //private
    private final String modelName = "RouteGuide";

    public RouteGuideModel() {
    }

    public Bundle createRouteGuideBundle(boolean updateprogress, int totaldist, int remaindist) {
        Bundle data = new Bundle();
        ImageCache.getInstance().fillRouteGuide(data);
        // A name the cache did not supply stays null and is put into the message as a null string,
        // so every key is always present.
        String bgImageName = null;
        if (data.containsKey("bg_name")) {
            bgImageName = data.getString("bg_name");
        }
        String arrowImageName = null;
        if (data.containsKey("arrow_name")) {
            arrowImageName = data.getString("arrow_name");
        }
        String roadName = null;
        if (data.containsKey("road_name")) {
            roadName = data.getString("road_name");
        }

        AppLog.log("RouteGuide", "BG=" + bgImageName + "  AR=" + arrowImageName + "  RN=" + roadName + "  TD=" + totaldist + "  RD=" + remaindist);

        //build message
        Bundle msg = new Bundle();
        msg.putBoolean("updateprogress", updateprogress);
        msg.putString("bg_name", bgImageName);
        msg.putString("arrow_name", arrowImageName);
        msg.putString("road_name", roadName);
        msg.putInt("total_dist", totaldist);
        msg.putInt("rem_dist", remaindist);
        // raster_grid is the only value that tells this message apart from ExpandMapModel's
        // raster_direct_board message.
        msg.putString("raster_type", "raster_grid");

        return msg;
    }
}
