/*
 * An adapter interface whose default onEvent passes all four arguments unchanged to handleEvent,
 * so implementers write only handleEvent.
 */
package unnamed;

/**
 * A navigation event listener that handles each event in handleEvent.
 */
public interface EventHandler extends NaviEventListener {
    void handleEvent(NaviEvent event, int eventCode, int actionCode, Object data);

    @Override
    default void onEvent(NaviEvent event, int eventCode, int actionCode, Object data) {
        handleEvent(event, eventCode, actionCode, data);
    }
}
