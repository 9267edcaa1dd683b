/*
 * A text view that always reports itself focused, so TextView behavior reserved for focused views,
 * such as marquee scrolling, runs without real focus.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class FocusedTextView extends TextView
{

    @Override
    public boolean isFocused()
    {
        return true;
    }

    protected FocusedTextView()
    {
        super(null);
    }

    public FocusedTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
