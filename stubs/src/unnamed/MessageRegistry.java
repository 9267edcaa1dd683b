package unnamed;

import java.util.ArrayList;

/**
 * Stand-in for the Baidu navigation SDK's message center: the engine's messages go to the
 * registered handlers (each handler takes the kinds it handles and ignores the rest).
 */
public class MessageRegistry {
    private static ArrayList handlers = new ArrayList();

    public static synchronized void register(UniqueIntHandler handler) {
        if (handler != null && !handlers.contains(handler)) {
            handlers.add(handler);
        }
    }

    /**
     * Sends one message of the engine to every registered handler, on the handler's own thread.
     */
    public static synchronized void post(int what, int arg1, int arg2, Object obj) {
        for (Object handler : handlers) {
            ((UniqueIntHandler) handler).obtainMessage(what, arg1, arg2, obj).sendToTarget();
        }
    }
}
