package unnamed;

import android.support.v4.view.ViewPager;

/**
 * The page listener the app's pagers take.
 */
public interface PageChangeListener extends ViewPager.OnPageChangeListener {
}
