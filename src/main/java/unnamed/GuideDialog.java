/*
 * A dialog that shows an assist bubble with an icon, title, subtitle and time, a panel with
 * confirm, cancel and voice buttons, and a mask. onClick branches on view id. One button starts a
 * flip whose callback backs out of the dialog. Another flips the bubble into an expanded state,
 * hiding the panel and showing a close button. A third restores the panel, but only while
 * expanded. The rest log statistics or ask GuideManager for the exit dialog.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class GuideDialog extends Dialog implements View.OnClickListener {
	private Activity				host;
	private AssistBubbleView		bubbleView;
	private View					panelView;
	private Button					confirmButton;
	private Button					cancelButton;
	private ImageButton				closeButton;
	private ImageButton				voiceButton;
	private FrameLayout				animContainer;
	TextView						tipView;
	private AutoHideHandler			hideHandler;
	private boolean					expanded;
	private ImageView				maskView;
	private ImageView				arrowView;
	private TextView				sideLabel;
	private TextView				subtitleLabel;
	private android.view.animation.Animation.AnimationListener	animListener;
	private TextView				centerLabel;

	protected GuideDialog() {
		super(ApplicationHolder.getContext());
	}

	/**
	 * Panel and mask share one animation, which also drives animListener. They become invisible
	 * rather than gone, so they keep their space, and their buttons stop taking clicks.
	 */
	private void hideControls() {
		Animation anim = AppContextHolder.loadAnimation(ApplicationHolder.getContext(), 2130968578);
		anim.setAnimationListener(animListener);
		panelView.setAnimation(anim);
		panelView.setVisibility(View.INVISIBLE);
		confirmButton.setClickable(false);
		cancelButton.setClickable(false);
		voiceButton.setClickable(false);
		maskView.setAnimation(anim);
		maskView.setVisibility(View.INVISIBLE);
		maskView.setClickable(false);
	}

	private void showCloseButton() {
		closeButton.setVisibility(View.VISIBLE);
		closeButton.setClickable(true);
	}

	private void hideCloseButton() {
		closeButton.setVisibility(View.INVISIBLE);
		closeButton.setClickable(false);
	}

	/**
	 * Skips layout until all four labels exist.
	 */
	public void layoutViews() {
		if (sideLabel == null || subtitleLabel == null || arrowView == null
		        || centerLabel == null) {
			return;
		}

		// In mode 1 the side label sits at the parent's bottom, horizontally centred, 5 scaled
		// units up, and the centre label is horizontally centred with 20 above and 70 below. Rule
		// 12 is ALIGN_PARENT_BOTTOM and rule 14 is CENTER_HORIZONTAL.
		if (GuideConstants.speedLevel == 1) {
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
			params.addRule(12);
			params.addRule(14);
			params
			        .setMargins(
			                0,
			                0,
			                0,
			                ScreenUtil.scaleToPx(ApplicationHolder.getContext(), 5));
			sideLabel.setLayoutParams(params);

			params = new RelativeLayout.LayoutParams(-2, -2);
			params.addRule(14);
			params
			        .setMargins(
			                0,
			                ScreenUtil.scaleToPx(ApplicationHolder.getContext(), 20),
			                0,
			                ScreenUtil.scaleToPx(ApplicationHolder.getContext(), 70));
			centerLabel.setLayoutParams(params);

		} else {
			// Otherwise the side label sits at the right edge, vertically centred, 5 units in, and
			// the centre label is horizontally centred with no margins. Rule 11 is
			// ALIGN_PARENT_RIGHT and rule 15 is CENTER_VERTICAL.
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
			params.addRule(11);
			params.addRule(15);
			params.setMargins(0, 0, ScreenUtil.scaleToPx(ApplicationHolder.getContext(), 5), 0);
			sideLabel.setLayoutParams(params);

			params = new RelativeLayout.LayoutParams(-2, -2);
			params.addRule(14);
			params.setMargins(0, 0,
			        0,
			        0);
			centerLabel.setLayoutParams(params);

		}

	}

	public void setIcon(int iconResId) {
		bubbleView.setIcon(iconResId);
	}

	public void setTitle(String text) {
		bubbleView.setTitle(text);
	}

	public void setSubtitle(String text) {
		bubbleView.setSubtitle(text);
	}

	public void setTime(String time) {
		bubbleView.setTime(time);
	}

	/**
	 * Logs a statistic, dismisses the dialog, records the action with MapViewState, and then lets
	 * Dialog's own back handling run.
	 */
	@Override
	public void onBackPressed() {
		NaviStatistics.recordEvent(host.getApplicationContext(), "10125", "10125");
		dismiss();
		MapViewState.getInstance().recordAction("[返回]按钮点击");
		super.onBackPressed();
	}

	@Override
	public void onClick(View view) {
		// Flips tipView inside animContainer from 0 to 90 degrees and freezes the panel buttons;
		// DialogBackListener backs out of the dialog on flip-in.
		if (view.getId() == 2131165212) {
			FlipAnimator.startFlip(animContainer, tipView, -1,
			        0.0F, 90.0F);

			confirmButton.setClickable(false);
			cancelButton.setClickable(false);
			voiceButton.setClickable(false);
			FlipAnimator.setListener(new DialogBackListener(this));
		} else if (view.getId() == 2131165217) {
			NaviStatistics.recordEvent(host.getApplicationContext(), "10150", "10150");
			// setFlipped does not redraw by itself, so invalidate must follow it for the mirror to
			// appear.
			bubbleView.setFlipped(true);
			expanded = true;
			bubbleView.invalidate();
			hideControls();
			showCloseButton();
		} else if (view.getId() == 2131165213) {
			// A tap while collapsed changes nothing, so controls are re-enabled only after an
			// expand.
			if (!expanded)
				return;
			else {
				bubbleView.setFlipped(false);
				expanded = false;
				bubbleView.invalidate();
				hideCloseButton();
				// Restores the panel and mask without animation, undoing hideControls and
				// showCloseButton.
				panelView.setVisibility(View.VISIBLE);
				confirmButton.setClickable(true);
				cancelButton.setClickable(true);
				voiceButton.setClickable(true);
				maskView.setVisibility(View.VISIBLE);
				maskView.setClickable(true);
				return;
			}
		} else if (view.getId() == 2131165216) {
			NaviStatistics.recordEvent(host.getApplicationContext(), "10151", "10151");
			MapViewState.getInstance().recordAction("[AR]按钮点击");
		} else if (view.getId() == 2131165215) {
			GuideManager.getInstance().showExitDialog();
		}
	}

	@Override
	public void show() {
		super.show();
		// Message 0 makes hideHandler restart its 5 second countdown each time the dialog is
		// shown.
		hideHandler.sendEmptyMessage(0);
		layoutViews();
	}
}
