/*
 * Mutable holder of the map view's state. Every field is public and is read or written directly.
 * The viewport is created with the state, so it is not null when a new instance is built.
 */
package unnamed;

/**
 * Status of the map view: its viewport, centre, rotation, overlooking angle and offsets.
 */
public class MapCenterState {
    public Viewport viewport = new Viewport();
    public int mode;
    public float rotation;
    public long lastUpdate;
    public long lastTime;
    public int viewMode;
    public int centerX;
    public int centerY;
    public int overlooking;
    public long xOffset;
    public long yOffset;

    public static class Viewport {
        public int x;
        public int y;
        public int width;
        public int height;
    }
}
