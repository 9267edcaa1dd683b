/*
 * Passes every scroll of the view to one ScrollListener. It then calls onBottom or onScrolling,
 * depending on whether the scroll offset plus the view's height reaches the first child's measured
 * height.
 */
package com.norlevik.view;

import unnamed.ScrollListener;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that tells its ScrollListener of every scroll, and whether it reached the bottom.
 */
public class testScrollview extends ScrollView {

	private ScrollListener listener;

	public testScrollview(Context context) {
		super(context);
	}

	public testScrollview(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnScrollListener(ScrollListener listener) {
		this.listener = listener;
	}

	public boolean isAtBottom() {
		// Example: scrollY 800 plus height 600 against a child 1400 tall gives 1400 >= 1400, so
		// this counts as the bottom. The view must already hold a child.
		return getScrollY() + getHeight() >= getChildAt(0).getMeasuredHeight();
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (listener == null) {
			return;
		}
		listener.onScrollChanged(l, t, oldl, oldt);
		if (isAtBottom()) {
			listener.onBottom();
		} else {
			listener.onScrolling();
		}
	}
}
