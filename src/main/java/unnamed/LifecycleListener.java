/*
 * Receives the start and stop events sent by CallbackDispatcher.
 */
package unnamed;

public interface LifecycleListener {
    void onStart();

    void onStop();
}
