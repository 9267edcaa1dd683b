package unnamed;

/**
 * Listens to the events of a POI search.
 */
public interface SearchListener extends NaviEventListener {
}
