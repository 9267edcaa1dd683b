/*
 * Draws a ring progress indicator over an image view, in this order: a full background circle, a
 * secondary arc, a primary arc, then centered text. The background circle is drawn only when
 * onMeasure found no background drawable. Each arc sweeps in proportion to its value over
 * maxValue. The text is resized to nearly fill the width. onMeasure caches the drawable that
 * onDraw tests, and onSizeChanged refreshes the shared arc rectangle, so drawing relies on layout
 * having run first.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CircleProgressView extends ImageView
{
    /**
     * Kept in 0..maxValue by setValue; drives the primary sweep.
     */
    private int primaryValue;
    private int secondaryValue;
    private String text;
    private int maxValue;
    /**
     * Shared with ArcDrawParams, which reads this view's padding back through its view field.
     */
    private ArcDrawParams arcParams;
    /**
     * Cached from getBackground() in onMeasure; onDraw skips the full background ring while it is
     * non-null.
     */
    private Drawable background;

    /**
     * Raises the text size one pixel at a time until the measured width reaches maxLength, and
     * leaves that size set on textPaint. Example: if size 9 measures 95 and size 10 measures 105
     * with maxLength 100, it returns 10. drawText calls it only with non-empty text.
     */
    private int fitTextSize(String textParam, float maxLength)
    {
        int next = 0;
        do
        {
            next++;
            arcParams.textPaint.setTextSize(next);
        } while(arcParams.textPaint.measureText(textParam) < maxLength);
        return next;
    }

    private void drawText(Canvas canvas)
    {
        if(TextUtils.isEmpty(text))
        {
            return;
        } else
        {
            // Target width is the view width less 12dp, so with centered text about 6dp stays free
            // on each side.
            fitTextSize(text, (float)getWidth() - 12F * AppContextHolder.getResources().getDisplayMetrics().density);
            Rect textBounds = new Rect();
            arcParams.textPaint.getTextBounds(text, 0, -1 + text.length(), textBounds);
            int textHeight = Math.abs(textBounds.bottom - textBounds.top);
            // x is the horizontal center because of Align.CENTER; the baseline lies half the text
            // height below the middle, which roughly centers the glyphs vertically.
            canvas.drawText(text, (int)((double)getWidth() * 0.5D), (int)((double)(textHeight + getHeight()) * 0.5D), arcParams.textPaint);
            return;
        }
    }

    public String getText()
    {
        return text;
    }

    protected CircleProgressView()
    {
        super(null);
    }

    public CircleProgressView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // Values run 0..100 (AssistIconPanel sets 100 when full); the arcs start at the top.
        maxValue = 100;
        arcParams = new ArcDrawParams();
        arcParams.view = this;
        arcParams.bounds = new RectF();
        arcParams.startAngle = -90;
        // strokeWidth must be assigned before the three newStrokePaint calls, because each reads
        // it for the paint's stroke width.
        arcParams.strokeWidth = 6;
        arcParams.backgroundPaint = newStrokePaint(0xFFDDDDDD);
        arcParams.secondaryPaint = newStrokePaint(0xFF99CCFF);
        arcParams.primaryPaint = newStrokePaint(0xFF3385FF);
        arcParams.textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcParams.textPaint.setColor(0xFF333333);
        arcParams.textPaint.setTextAlign(Paint.Align.CENTER);
    }

    private Paint newStrokePaint(int color)
    {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(arcParams.strokeWidth);
        paint.setColor(color);
        return paint;
    }
    
    /**
     * Example with maxValue 100: setValue(150) stores 100 and setValue(-5) stores 0. It is
     * synchronized together with getValue.
     */
    public synchronized void setValue(int value)
    {
        primaryValue = value;
        if(primaryValue < 0)
            primaryValue = 0;
        if(primaryValue > maxValue)
            primaryValue = maxValue;
        invalidate();
    }

    public void setText(String text)
    {
        this.text = text;
        invalidate();
    }

    public synchronized int getValue()
    {
        return primaryValue;
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        if(background == null)
            canvas.drawArc(arcParams.bounds, 0.0F, 360F, arcParams.active, arcParams.backgroundPaint);
        // Example: a value of 25 out of 100 gives a 90 degree sweep from startAngle. active is
        // passed as useCenter, so when true the arcs are filled wedges through the center.
        float secondarySweepAngle = 360F * ((float)secondaryValue / (float)maxValue);
        canvas.drawArc(arcParams.bounds, arcParams.startAngle, secondarySweepAngle, arcParams.active, arcParams.secondaryPaint);
        float primarySweepAngle = 360F * ((float)primaryValue / (float)maxValue);
        // Drawn after the secondary arc, so it covers their overlap.
        canvas.drawArc(arcParams.bounds, arcParams.startAngle, primarySweepAngle, arcParams.active, arcParams.primaryPaint);
        drawText(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int originalWidth = MeasureSpec.getSize(widthMeasureSpec);
        int originalHeight = MeasureSpec.getSize(heightMeasureSpec);
        // A background drawable's minimum size replaces the spec sizes, and resolveSize then fits
        // that size to the parent's constraints.
        background = getBackground();
        if(background != null)
        {
            originalWidth = background.getMinimumWidth();
            originalHeight = background.getMinimumHeight();
        }
        setMeasuredDimension(resolveSize(originalWidth, widthMeasureSpec), resolveSize(originalWidth, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        // Until this runs the RectF stays all zero and the arcs draw nothing visible.
        arcParams.updateBounds(w, h);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap)
    {
        super.setImageBitmap(bitmap);
    }

    @Override
    public void setImageDrawable(Drawable drawable)
    {
        super.setImageDrawable(drawable);
    }

    @Override
    public void setImageResource(int resId)
    {
        // Loads the drawable through the app-wide resources and routes it through
        // setImageDrawable.
        super.setImageDrawable(AppContextHolder.getResources().getDrawable(resId));
    }
}
