/*
 * Single-method callback that a toggle bar controller forwards clicks of its bar or button to.
 */
package unnamed;

import android.view.View;

public abstract interface ClickCallback
{

    public abstract void onClick(View view);
}
