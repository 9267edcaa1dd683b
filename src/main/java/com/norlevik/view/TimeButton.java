/*
 * Wraps the caller's click listener: the caller's action runs, then the button is disabled and
 * counts down once a second on the main looper, then re-enables with the idle text. The tick
 * Runnable re-posts itself until remaining reaches 0, and detaching from the window removes any
 * pending tick.
 */
package com.norlevik.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

/**
 * Button that runs its click listener, then stays disabled and counts the seconds down before it
 * may be clicked again (e.g. "60秒后重新获取").
 */
public class TimeButton extends Button implements View.OnClickListener {
	private View.OnClickListener listener;
	private String countdownText = "";
	private String idleText = "";
	/**
	 * Length of the countdown in milliseconds.
	 */
	private long duration = 60000L;
	private long remaining;
	private Handler handler = new Handler(Looper.getMainLooper());

	private Runnable tick = new Runnable() {
		@Override
		public void run() {
			if (remaining <= 0) {
				setEnabled(true);
				setText(idleText);
				return;
			}
			// For example, with 60000 the button shows 60, 59 … 1 followed by countdownText, one
			// per second, and is enabled again at the 60th second.
			setText(remaining / 1000 + countdownText);
			remaining -= 1000;
			handler.postDelayed(this, 1000);
		}
	};

	public TimeButton(Context context) {
		super(context);
	}

	public TimeButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TimeButton setCountdownText(String text) {
		countdownText = text;
		return this;
	}

	public TimeButton setIdleText(String text) {
		idleText = text;
		setText(text);
		return this;
	}

	public void setDuration(long duration) {
		this.duration = duration;
	}

	@Override
	public void setOnClickListener(View.OnClickListener l) {
		listener = l;
		// The button itself is the real listener, so every click passes through onClick and starts
		// the countdown.
		super.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (listener != null)
			listener.onClick(v);
		// The caller's listener runs first; the button is disabled only after it returns.
		setEnabled(false);
		remaining = duration;
		tick.run();
	}

	@Override
	protected void onDetachedFromWindow() {
		// Stopping the ticks here leaves the button disabled if it was still counting down.
		handler.removeCallbacks(tick);
		super.onDetachedFromWindow();
	}
}
