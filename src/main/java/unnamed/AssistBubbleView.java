/*
 * A horizontal container view that holds a title, a subtitle, a time text and an icon, and can
 * draw all of its children mirrored upside down. setFlipped only stores the flag, which takes
 * effect on the next draw, so callers such as GuideDialog call invalidate right after it.
 */
package unnamed;

import android.graphics.Canvas;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AssistBubbleView extends LinearLayout {

	private TextView	titleView;
	private TextView	subtitleView;
	private TextView	timeView;
	private ImageView	iconView;

	private boolean		flipped;

	protected AssistBubbleView() {
		super(null);
	}

	public void setIcon(int iconId) {
		this.iconView.setImageDrawable(AppContextHolder.getResources().getDrawable(iconId));
	}

	public void setTime(String time) {
		this.timeView.setText(time);
	}

	public void setFlipped(boolean filpped) {
		this.flipped = filpped;
	}

	public void setTitle(String text) {
		titleView.setText(text);
	}

	public void setSubtitle(String text) {
		subtitleView.setText(text);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		// mirror the content vertically when flipped
		if (flipped) {
			// Translating by the measured height before flipping the y axis keeps the mirrored
			// content inside the view's bounds; scaling by -1 alone would draw it above the top
			// edge.
			canvas.translate(0, getMeasuredHeight());
			canvas.scale(1, -1);
		}
		super.dispatchDraw(canvas);
	}
}
