package unnamed;

/**
 * The host of the guidance panels.
 */
public interface AssistHost extends GuideListener {
}
