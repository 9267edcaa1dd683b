package unnamed;

/**
 * A guidance panel.
 */
public abstract class AssistPanel extends BaseGuideView {
}
