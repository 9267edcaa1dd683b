/*
 * Draws a scanner overlay: the area outside a centred square is masked, the square gets an
 * outline, and a laser line steps down inside it. Each draw schedules the next one for only the
 * square's area.
 */
package com.norlevik.view;

import com.norlevik.R;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Dims the camera preview around a square frame and sweeps a laser line across the frame.
 */
public class ViewfinderView extends View {
	/**
	 * One Paint is reused for every draw; after the outline its style goes back to FILL, ready for
	 * the laser and the next mask.
	 */
	private final Paint paint = new Paint();
	private int laserY;

	public ViewfinderView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** The scan frame: a centred square of 3/4 of the smaller side. */
	public Rect getFrame() {
		// For example, a 1080×1920 view gives a side of 810, left 135 and top 555.
		int side = Math.min(getWidth(), getHeight()) * 3 / 4;
		int left = (getWidth() - side) / 2;
		int top = (getHeight() - side) / 2;
		return new Rect(left, top, left + side, top + side);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Rect frame = getFrame();
		int width = getWidth();
		int height = getHeight();
		paint.setColor(getResources().getColor(R.color.viewfinder_mask));
		// Four rectangles cover everything outside the frame: above it, to its left, to its right
		// and below it.
		canvas.drawRect(0, 0, width, frame.top, paint);
		canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
		canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
		canvas.drawRect(0, frame.bottom, width, height, paint);
		paint.setColor(getResources().getColor(R.color.viewfinder_frame));
		paint.setStyle(Paint.Style.STROKE);
		canvas.drawRect(frame, paint);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(getResources().getColor(R.color.viewfinder_laser));
		// The line moves 5 px per draw and returns to the top once it would pass the frame's
		// height.
		laserY = laserY + 5 > frame.height() ? 0 : laserY + 5;
		canvas.drawRect(frame.left, frame.top + laserY, frame.right, frame.top + laserY + 2, paint);
		// Redrawing every 40 ms gives about 25 frames a second, so the line moves about 125 px a
		// second.
		postInvalidateDelayed(40, frame.left, frame.top, frame.right, frame.bottom);
	}
}
