/*
 * Base for guide views: show and hide record a visibility flag and then call the onShow and onHide
 * hooks, which do nothing unless overridden.
 */
package unnamed;

public abstract class BaseGuideView {
	protected GuideListener	host;
	private boolean			visible;

	public BaseGuideView() {
		super();
	}

	public void hide() {
		visible = false;
		onHide();
	}

	public void show() {
		visible = true;
		onShow();
	}

	protected void onHide() {
	}

	protected void onShow() {
	}

}
