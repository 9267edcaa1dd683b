/*
 * Observer registry whose notify methods deliver the source, type, action and object to every
 * registered NaviEventListener. The list is guarded by synchronizing on the list itself. Delivery
 * iterates over a snapshot, so a listener may add or remove listeners inside onEvent without a
 * ConcurrentModificationException. removeMapCallback, removeSearchListener, notifyState and
 * dispatchEvent are aliases of the core methods.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A source of navigation events: observers are added and removed, and each event (type, action,
 * object) goes to all of them.
 */
public abstract class NaviEvent {
    private final ArrayList<NaviEventListener> listeners = new ArrayList<NaviEventListener>();
    private NaviEventListener eventListener;

    public void addListener(NaviEventListener listener) {
        synchronized (this.listeners) {
            // Null and duplicate listeners are ignored, so each listener receives any one event at
            // most once.
            if (listener != null && !this.listeners.contains(listener)) {
                this.listeners.add(listener);
            }
        }
    }

    public void removeListener(NaviEventListener listener) {
        synchronized (this.listeners) {
            this.listeners.remove(listener);
        }
    }

    public void removeMapCallback(NaviEventListener listener) {
        removeListener(listener);
    }

    public void removeSearchListener(NaviEventListener listener) {
        removeListener(listener);
    }

    /**
     * The one listener set here replaces the one set before; null only removes it.
     */
    public void setNaviEventListener(NaviEventListener listener) {
        removeListener(this.eventListener);
        this.eventListener = listener;
        // If the new listener was already added through addListener, it is not added again, but
        // setting another listener later removes it from the list.
        addListener(listener);
    }

    public void notifyObservers(int type, int action, Object obj) {
        ArrayList<NaviEventListener> copy;
        synchronized (this.listeners) {
            // The list is copied under the lock and iterated outside it, so callbacks run without
            // holding the lock. A listener removed after the copy is taken still gets this event.
            copy = new ArrayList<NaviEventListener>(this.listeners);
        }
        for (NaviEventListener listener : copy) {
            listener.onEvent(this, type, action, obj);
        }
    }

    public void notifyState(int type, int action, Object obj) {
        notifyObservers(type, action, obj);
    }

    public void dispatchEvent(int type, int action, Object obj) {
        notifyObservers(type, action, obj);
    }
}
