/*
 * Tracks whether a toggle bar is open and relays clicks on its bar or button to one callback.
 * close clears the flag, then resets control panel button 11 and marks it unselected.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

public class ToggleBarController
    implements android.view.View.OnClickListener
{
    private static int buttonWidth = 80;
    private static int buttonHeight = 70;
    private LinearLayout bar;
    private View button;
    private ControlPanel controller;
    private ClickCallback listener;
    boolean open;

    public boolean isOpen()
    {
        return open;
    }

    public void close()
    {
        open = false;
        if(controller != null)
        {
            controller.resetButton(11);
            controller.setButtonSelected(11, false);
        }
    }

    @Override
    public void onClick(View view)
    {
        if(listener != null)
        {
            // Clicks from any other view are ignored.
            if(view == bar)
                listener.onClick(view);
            else
            if(view == button)
                listener.onClick(view);
        }
    }
}
