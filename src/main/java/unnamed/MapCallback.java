/*
 * Adds no members to NaviEventListener, only a separate type for map listeners.
 */
package unnamed;

public interface MapCallback extends NaviEventListener {
}
