/*
 * Subtype of NaviEventListener that adds no methods of its own.
 */
package unnamed;

public interface NaviEventCallback extends NaviEventListener {

}
