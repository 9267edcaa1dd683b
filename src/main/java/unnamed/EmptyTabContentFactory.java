/*
 * Returns a new blank View for every tab tag, built with the context given at construction; the
 * tag itself is never read.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TabHost;

/**
 * Gives each main tab an empty view: the tab's fragment draws the content.
 */
public class EmptyTabContentFactory implements TabHost.TabContentFactory {

	private final Context context;

	public EmptyTabContentFactory(Context context) {
		this.context = context;
	}

	@Override
	public View createTabContent(String tag) {
		return new View(context);
	}
}
