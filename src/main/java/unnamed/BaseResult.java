package unnamed;

/**
 * base class of search results and route results
 */
public abstract class BaseResult {
}
