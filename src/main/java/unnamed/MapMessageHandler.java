/*
 * Maps five message ids onto MapViewManager: four become type-1 observer notifications and one
 * calls zoomIn. Any other id is ignored.
 */
package unnamed;

import android.os.Message;

class MapMessageHandler extends UniqueIntHandler {
    final MapViewManager manager;

    MapMessageHandler(MapViewManager manager) {
        this.manager = manager;
    }

    /**
     * Keep this list and the cases in handleMessage in step, since they name the same five ids.
     */
    @Override
    public void init() {
        addUniqueId(4200);
        addUniqueId(4097);
        addUniqueId(4196);
        addUniqueId(4138);
        addUniqueId(4201);
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 4097:
                this.manager.notifyObservers(1, 274, (Object) null);
                return;
            case 4138:
                this.manager.zoomIn();
                return;
            case 4196:
                this.manager.notifyObservers(1, 275, msg);
                return;
            case 4200:
                // Only arg2 is passed on, boxed as an Integer, whereas 4196 and 4201 forward the
                // whole Message.
                this.manager.notifyObservers(1, 259, Integer.valueOf(msg.arg2));
                return;
            case 4201:
                this.manager.notifyObservers(1, 260, msg);
                return;
            default:
                return;
        }
    }
}
