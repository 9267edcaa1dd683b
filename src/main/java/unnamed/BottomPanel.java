/*
 * An abstract contract for a panel that takes Bundle updates and can be refreshed and cleared.
 */
package unnamed;

import android.os.Bundle;

/**
 * The bottom guidance panel.
 */
public abstract class BottomPanel {
    public abstract void update(Bundle data);

    public abstract void refresh();

    public abstract void clear();
}
