/*
 * Builds the message bundle for the enlarged direction-board raster: ImageCache fills a scratch
 * bundle, and the background, arrow and road names read from it are repacked with the progress
 * flag and both distances under the keys the receiver reads.
 */
package unnamed;

import android.os.Bundle;

/**
 * 扩大比例尺数据的封装
 */
public class ExpandMapModel {
    //static
    private static ExpandMapModel instance = null;

    public static ExpandMapModel getInstance() {
        if (instance == null) {
            instance = new ExpandMapModel();
        }
        return instance;
    }

    //private
    private final String modelName = "RasterExpandMapModel";

    public ExpandMapModel() {
    }

    public Bundle createExpandMapBundle(boolean updateprogress, int totaldist, int remaindist) {
        Bundle data = new Bundle();
        ImageCache.getInstance().fillExpandMap(data);
        // A name absent from the cache output stays null and is still put into the message as a
        // null string, so the receiver sees every key.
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

        AppLog.log("RasterExpandMapModel", "BG=" + bgImageName + "  AR=" + arrowImageName + "  RN=" + roadName + "  TD=" + totaldist + "  RD=" + remaindist);

        //build message
        Bundle msg = new Bundle();
        msg.putBoolean("updateprogress", updateprogress);
        msg.putString("bg_name", bgImageName);
        msg.putString("arrow_name", arrowImageName);
        msg.putString("road_name", roadName);
        msg.putInt("total_dist", totaldist);
        msg.putInt("rem_dist", remaindist);
        // The raster type is the only value that tells this message apart from the one
        // RouteGuideModel builds, which uses raster_grid.
        msg.putString("raster_type", "raster_direct_board");

        return msg;
    }
}
