/*
 * Singleton that owns one map view (NaviOptions) and its ControlPanel controller and fronts both
 * for the rest of the app. createMapView builds the view once, takes its controller and wires up a
 * MapViewListener and a MapTouchListener. Touches then flow through gestureDetector to
 * MapGestureListener, which posts observer messages. The MapMessageHandler registered in the
 * constructor turns app messages into notifications or zoomIn. Most other methods forward to
 * mapController and do nothing or return a fixed default while it is null, which is the case
 * before createMapView and after destroy.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.GestureDetector;

public class MapViewManager extends AbstractNavComponent {
    private static final String TAG = MapViewManager.class.getSimpleName();
    /**
     * Volatile, so the unlocked first check in getInstance sees a fully built manager that another
     * thread published.
     */
    private static volatile MapViewManager _instance = null;
    public static final int[] styleIds = {131, 289, 257, 340, 180, 150, 58, 53, 236, 178, 244, 333, 138, 187, 104, 261, 224, 233, 288, 179, 167, 332, 92, 75, 132, 315, 163, 317, 348, 218, 158, 300, 194, 134, 119, 140};
    private NaviOptions mapView;
    /**
     * Package-visible so MapGestureListener can read it; it is null until createMapView and null
     * again after releaseControllers.
     */
    ControlPanel mapController;
    /**
     * Last style passed to setMapStyle while a controller existed; it starts at 0.
     */
    private int mapStyle;
    /**
     * Built during field initialization, before any controller exists, so its listener has to read
     * mapController on each event.
     */
    GestureDetector gestureDetector = new GestureDetector(new MapGestureListener(this));
    /**
     * Handed to MessageRegistry in the constructor; it acts on ids 4097, 4138, 4196, 4200 and
     * 4201.
     */
    private UniqueIntHandler touchHandler = new MapMessageHandler(this);

    /**
     * Releases the controller before the view and nulls each one, so later forwarding methods take
     * their no-controller branch.
     */
    private void releaseControllers() {
        if (this.mapController != null) {
            this.mapController.release();
            this.mapController = null;
        }
        if (this.mapView != null) {
            this.mapView.release();
            this.mapView = null;
        }
    }

    /**
     * Releases the current manager's controller and view under the class lock, then clears
     * _instance. The next getInstance therefore builds a fresh manager, which registers a new
     * touchHandler.
     */
    public static void destroy() {
        if (_instance != null) {
            synchronized (MapViewManager.class) {
                if (_instance != null) {
                    _instance.releaseControllers();
                }
            }
        }
        _instance = null;
    }

    /**
     * Registers touchHandler with MessageRegistry each time a manager is built.
     */
    public MapViewManager() {
        MessageRegistry.register(this.touchHandler);
    }

    /**
     * Double-checked locking: the unlocked test skips the lock once the manager exists, and the
     * second test inside the lock stops two threads from both constructing one.
     */
    public static MapViewManager getInstance() {
        if (_instance == null) {
            synchronized (MapViewManager.class) {
                if (_instance == null) {
                    _instance = new MapViewManager();
                }
            }
        }
        return _instance;
    }

    /**
     * Converts x and y through the controller's getGeoPoint, and returns null when no controller
     * exists.
     */
    public GeoPoint getGeoPoint(int x, int y) {
        GeoPoint pt = null;
        if (this.mapController != null) {
            pt = this.mapController.getGeoPoint(x, y);
        }
        return pt;
    }

    /**
     * Only the first call builds the view; later calls return it and ignore both arguments. args
     * should carry screen_width and screen_height, which become the right and bottom bounds;
     * Bundle.getInt yields 0 for a missing key. The controller is taken right after init, and
     * setDrawNaviLogo runs last because it forwards to that controller.
     */
    public NaviOptions createMapView(Context context, Bundle args) {
        if (this.mapView == null) {
            this.mapView = new NaviOptions(context);
            Bundle rightBottomPos = new Bundle();
            rightBottomPos.putInt("right", args.getInt("screen_width"));
            rightBottomPos.putInt("bottom", args.getInt("screen_height"));
            this.mapView.init(context, rightBottomPos);
            this.mapController = this.mapView.getController();
            this.mapView.setMapViewListener(new MapViewListener(this));
            this.mapView.setOnTouchListener(new MapTouchListener(this));
            setDrawNaviLogo(true);
        }
        return this.mapView;
    }

    /**
     * Read-modify-write of the map status: only rotation changes, and the other fields keep their
     * current values. With no controller, getMapStatus returns null and nothing happens.
     */
    public void setRotation(float rotation) {
        MapCenterState ms = getMapStatus();
        if (ms != null) {
            ms.rotation = rotation;
            setMapStatus(ms);
        }
    }

    public void setControlValue(int type, int key, int value) {
        if (this.mapController != null) {
            this.mapController.setControlValue(type, key, value);
        }
    }

    public void setMapStatus(MapCenterState status) {
        if (this.mapController != null) {
            this.mapController.setMapStatus(status);
        }
    }

    /**
     * Needs a controller, which means createMapView must have run and destroy must not have run
     * since.
     */
    public void setMapStatus(MapCenterState status, int duration) {
        this.mapController.setMapStatus(status, duration);
    }

    public void setFeatureEnabled(boolean bEnabled) {
        if (this.mapController != null) {
            this.mapController.setFeatureEnabled(bEnabled);
        }
    }

    /**
     * Returns true once a controller exists and has been given the command. False means there was
     * no controller, not that an update failed.
     */
    public boolean applyCommand(int command) {
        boolean ret = false;
        if (this.mapController != null) {
            this.mapController.updateLayer(command);
            ret = true;
        }
        return ret;
    }

    /**
     * Returns the controller's showLayer result, or false when there is no controller.
     */
    public boolean setControlEnabled(int id, boolean enabled) {
        if (this.mapController != null) {
            return this.mapController.showLayer(id, enabled);
        }
        return false;
    }

    /**
     * The style is stored only while a controller exists, so getMapStyle keeps the old value when
     * it is null. Each case sets the visibility of layers 9, 3, 4, 10, 8, 15, 14, 13, 16, 11, 17
     * and 19 and calls updateLayer on the ones it refreshes. Unknown style values change no
     * layers.
     */
    public void setMapStyle(int style) {
        if (this.mapController != null) {
            this.mapStyle = style;
            switch (style) {
                // Styles 0 and 1 apply the same layer settings.
                case 0:
                    this.mapController.showLayer(9, true);
                    this.mapController.showLayer(3, false);
                    this.mapController.showLayer(4, false);
                    this.mapController.showLayer(10, false);
                    this.mapController.showLayer(8, false);
                    this.mapController.showLayer(15, false);
                    this.mapController.showLayer(14, true);
                    this.mapController.showLayer(13, false);
                    this.mapController.showLayer(16, true);
                    this.mapController.showLayer(11, false);
                    this.mapController.showLayer(17, false);
                    // updateLayer(17) runs in styles 0 to 7, whether layer 17 is shown (style 5)
                    // or hidden.
                    this.mapController.updateLayer(17);
                    this.mapController.showLayer(19, false);
                    return;
                case 1:
                    this.mapController.showLayer(9, true);
                    this.mapController.showLayer(3, false);
                    this.mapController.showLayer(4, false);
                    this.mapController.showLayer(10, false);
                    this.mapController.showLayer(8, false);
                    this.mapController.showLayer(15, false);
                    this.mapController.showLayer(14, true);
                    this.mapController.showLayer(13, false);
                    this.mapController.showLayer(16, true);
                    this.mapController.showLayer(11, false);
                    this.mapController.showLayer(17, false);
                    this.mapController.updateLayer(17);
                    this.mapController.showLayer(19, false);
                    return;
                // Style 2 differs from style 0 only by showing and refreshing layers 3 and 4.
                case 2:
                    this.mapController.showLayer(9, true);
                    this.mapController.showLayer(3, true);
                    this.mapController.updateLayer(3);
                    this.mapController.showLayer(4, true);
                    this.mapController.updateLayer(4);
                    this.mapController.showLayer(15, false);
                    this.mapController.showLayer(10, false);
                    this.mapController.showLayer(8, false);
                    this.mapController.showLayer(14, true);
                    this.mapController.showLayer(13, false);
                    this.mapController.showLayer(16, true);
                    this.mapController.showLayer(11, false);
                    this.mapController.showLayer(17, false);
                    this.mapController.updateLayer(17);
                    this.mapController.showLayer(19, false);
                    return;
                // Style 3 shows layers 10, 8 and 15, hides 14, and refreshes 10 and 8.
                case 3:
                    this.mapController.showLayer(9, true);
                    this.mapController.showLayer(3, false);
                    this.mapController.showLayer(4, false);
                    this.mapController.showLayer(10, true);
                    this.mapController.updateLayer(10);
                    this.mapController.showLayer(8, true);
                    this.mapController.showLayer(15, true);
                    this.mapController.updateLayer(8);
                    this.mapController.showLayer(14, false);
                    this.mapController.showLayer(13, false);
                    this.mapController.showLayer(16, true);
                    this.mapController.showLayer(11, false);
                    this.mapController.showLayer(17, false);
                    this.mapController.updateLayer(17);
                    this.mapController.showLayer(19, false);
                    return;
                // Style 4 is style 0 with layer 11 shown.
                case 4:
                    this.mapController.showLayer(9, true);
                    this.mapController.showLayer(3, false);
                    this.mapController.showLayer(4, false);
                    this.mapController.showLayer(10, false);
                    this.mapController.showLayer(8, false);
                    this.mapController.showLayer(15, false);
                    this.mapController.showLayer(14, true);
                    this.mapController.showLayer(13, false);
                    this.mapController.showLayer(16, true);
                    this.mapController.showLayer(11, true);
                    this.mapController.showLayer(17, false);
                    this.mapController.updateLayer(17);
                    this.mapController.showLayer(19, false);
                    return;
                // Styles 5 and 6 differ only in layer 17, which 5 shows and 6 hides; both show 8,
                // 13 and 11, hide 14 and refresh 13.
                case 5:
                    this.mapController.showLayer(9, true);
                    this.mapController.showLayer(3, false);
                    this.mapController.showLayer(4, false);
                    this.mapController.showLayer(10, false);
                    this.mapController.showLayer(8, true);
                    this.mapController.showLayer(15, false);
                    this.mapController.showLayer(14, false);
                    this.mapController.showLayer(13, true);
                    this.mapController.updateLayer(13);
                    this.mapController.showLayer(16, true);
                    this.mapController.showLayer(11, true);
                    this.mapController.showLayer(17, true);
                    this.mapController.updateLayer(17);
                    this.mapController.showLayer(19, false);
                    return;
                case 6:
                    this.mapController.showLayer(9, true);
                    this.mapController.showLayer(3, false);
                    this.mapController.showLayer(4, false);
                    this.mapController.showLayer(10, false);
                    this.mapController.showLayer(8, true);
                    this.mapController.showLayer(15, false);
                    this.mapController.showLayer(14, false);
                    this.mapController.showLayer(13, true);
                    this.mapController.updateLayer(13);
                    this.mapController.showLayer(16, true);
                    this.mapController.showLayer(11, true);
                    this.mapController.showLayer(17, false);
                    this.mapController.updateLayer(17);
                    this.mapController.showLayer(19, false);
                    return;
                // Style 7 is style 0 with layer 8 shown and refreshed and layer 14 hidden.
                case 7:
                    this.mapController.showLayer(9, true);
                    this.mapController.showLayer(3, false);
                    this.mapController.showLayer(4, false);
                    this.mapController.showLayer(10, false);
                    this.mapController.showLayer(8, true);
                    this.mapController.updateLayer(8);
                    this.mapController.showLayer(15, false);
                    this.mapController.showLayer(14, false);
                    this.mapController.showLayer(13, false);
                    this.mapController.showLayer(16, true);
                    this.mapController.showLayer(11, false);
                    this.mapController.showLayer(17, false);
                    this.mapController.updateLayer(17);
                    this.mapController.showLayer(19, false);
                    return;
                // Style 8 hides every other layer, including 9 and 16, shows only 19, and skips
                // the updateLayer(17) that the other styles make.
                case 8:
                    this.mapController.showLayer(9, false);
                    this.mapController.showLayer(3, false);
                    this.mapController.showLayer(4, false);
                    this.mapController.showLayer(10, false);
                    this.mapController.showLayer(8, false);
                    this.mapController.updateLayer(8);
                    this.mapController.showLayer(15, false);
                    this.mapController.showLayer(14, false);
                    this.mapController.showLayer(13, false);
                    this.mapController.showLayer(16, false);
                    this.mapController.showLayer(11, false);
                    this.mapController.showLayer(17, false);
                    this.mapController.showLayer(19, true);
                    this.mapController.updateLayer(19);
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Public entry to the inherited notifyObservers; MapGestureListener uses it to post its type-2
     * gesture messages.
     */
    public void dispatchMessage(int msg_type, int arg1, Object arg2) {
        notifyObservers(msg_type, arg1, arg2);
    }

    public void setOptionEnabled(boolean bCheck) {
        if (this.mapController != null) {
            this.mapController.setOptionEnabled(bCheck);
        }
    }

    public void setMode(int selectMode) {
        if (this.mapController != null) {
            this.mapController.setMode(selectMode);
        }
    }

    /**
     * False either when no controller exists or when the controller itself reports false.
     */
    public boolean setOptionChecked(boolean bCheck) {
        if (this.mapController == null) {
            return false;
        }
        boolean ret = this.mapController.setOptionChecked(bCheck);
        return ret;
    }

    public MapCenterState getMapStatus() {
        if (this.mapController != null) {
            return this.mapController.getMapStatus();
        }
        return null;
    }

    /**
     * Logs before the null check, so calls made while no controller exists are recorded too.
     */
    public void setDrawNaviLogo(boolean bDrawNaviLogo) {
        AppLog.log(TAG, "setDrawNaviLogo mMapController=" + this.mapController + " bDrawNaviLogo=" + bDrawNaviLogo);
        if (this.mapController != null) {
            this.mapController.setDrawNaviLogo(bDrawNaviLogo);
        }
    }

    /**
     * True means a controller was present and was asked to zoom in, not that the zoom level
     * changed.
     */
    public boolean zoomIn() {
        boolean ret = false;
        if (this.mapController != null) {
            this.mapController.zoomIn();
            ret = true;
        }
        return ret;
    }

    /**
     * Without a controller this returns 18, while getScale and getRotation below fall back to 1.0
     * and 0.
     */
    public int getZoomLevel() {
        if (this.mapController != null) {
            return this.mapController.getZoomLevel();
        }
        return 18;
    }

    public double getScale() {
        if (this.mapController != null) {
            return this.mapController.getScale();
        }
        return 1.0d;
    }

    public int getRotation() {
        if (this.mapController != null) {
            return this.mapController.getRotation();
        }
        return 0;
    }

    /**
     * Needs a controller, and the same holds for isRotateEnabled: createMapView must have run and
     * destroy must not have run since.
     */
    public boolean isOverlookEnabled() {
        return this.mapController.isOverlookEnabled();
    }

    public boolean isRotateEnabled() {
        return this.mapController.isRotateEnabled();
    }

    /**
     * onResume, onPause and onStop are forwarded only while a controller exists, so before
     * createMapView they do nothing.
     */
    public void onResume() {
        if (this.mapController != null) {
            this.mapController.onResume();
        }
    }

    public void onPause() {
        if (this.mapController != null) {
            this.mapController.onPause();
        }
    }

    public void onStop() {
        if (this.mapController != null) {
            this.mapController.onStop();
        }
    }

    /**
     * Returns 0 until setMapStyle has run once with a controller present.
     */
    public int getMapStyle() {
        return this.mapStyle;
    }
}
