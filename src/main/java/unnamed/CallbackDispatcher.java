/*
 * Keeps one static lifecycle listener for the whole class and turns setActive(true) into onStart
 * and setActive(false) into onStop; with no listener set, the call does nothing.
 */
package unnamed;

/**
 * 事件回调的分发
 */
public class CallbackDispatcher {

    private static LifecycleListener listener = null;
    private static boolean active = false;

    public static void setListener(LifecycleListener listener) {
        // setting the listener does not broadcast
        CallbackDispatcher.listener = listener;
    }

    public static void setActive(boolean active) {
        if (listener != null) {
            if (active) {
                listener.onStart();
            } else {
                listener.onStop();
            }
        }
    }

}
