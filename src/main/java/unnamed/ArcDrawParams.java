/*
 * Holds the rectangle, start angle, paints and stroke width that a circular progress view draws
 * with, and refits the rectangle to a new size. Each side moves in by half the stroke so the
 * stroke stays inside the view.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.RectF;

class ArcDrawParams
{
    public RectF bounds;
    public int startAngle;
    public Paint primaryPaint;
    public Paint secondaryPaint;
    public Paint backgroundPaint;
    public Paint textPaint;
    public boolean active;
    public int strokeWidth;
    public int inset;
    CircleProgressView view;

    public void updateBounds(int width, int height)
    {
        // A nonzero inset replaces the padding; otherwise view must already be set. Example: width
        // 100, stroke 6, inset 0, no padding gives left 3 and right 97.
        if(inset != 0)
        {
            bounds.set(inset + strokeWidth / 2, inset + strokeWidth / 2, width - strokeWidth / 2 - inset, height - strokeWidth / 2 - inset);
            return;
        } else
        {
            int leftPadding = view.getPaddingLeft();
            int rightPadding = view.getPaddingRight();
            int topPadding = view.getPaddingTop();
            int bottomPadding = view.getPaddingBottom();
            bounds.set(leftPadding + strokeWidth / 2, topPadding + strokeWidth / 2, width - rightPadding - strokeWidth / 2, height - bottomPadding - strokeWidth / 2);
            return;
        }
    }
}
