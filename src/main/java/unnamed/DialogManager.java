/*
 * Maps navigation events to dialogs for one activity: handleEvent reads eventCode and actionCode,
 * casts data to the expected payload and shows or closes a wait dialog, a two- or three-button
 * MultiButtonDialog, or a detail dialog. The wait, two-button and three-button dialogs sit in
 * static fields shared by all instances; the detail dialog is per instance. Each show method first
 * calls its dismiss method, which closes and nulls the field, so a fresh dialog is built each
 * time. Nothing is shown when the held activity is null or finishing, and show/dismiss exceptions
 * are swallowed.
 */
package unnamed;

import com.norlevik.R;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

public class DialogManager implements EventHandler {
	/**
	 * Static, so a dialog opened through one DialogManager can be closed through another.
	 */
	private static MultiButtonDialog threeButtonDialog = null;
	private static MultiButtonDialog twoButtonDialog = null;
	private static WaitDialog waitDialog = null;

	/**
	 * Set only by the constructor; it gates every show and dismiss and is the context for toasts
	 * and result dialogs.
	 */
	private Activity activity = null;
	private DetailActionDialog messageDialog = null;

	/**
	 * 显示等待对话框
	 * 
	 * @param context
	 */
	public void showWaitDialog(Context context) {
		// dismissWaitDialog nulls waitDialog, so the null check below always passes and a new
		// WaitDialog is built whenever context is non-null.
		dismissWaitDialog();

		if (waitDialog == null && context != null) {
			// The context must be an Activity, or this cast throws ClassCastException.
			waitDialog = new WaitDialog((Activity) context);
		}

		// The guard checks the constructor's activity, not the context argument.
		if (activity != null && !activity.isFinishing() && waitDialog != null) {
			try {
				// Back-key cancel and the progress-image click both end in
				// WaitDialogCancelListener.
				waitDialog.setOnCancelListener(new WaitDialogCancelListener(this));
				waitDialog.show();
			} catch (Exception e) {

			}
		}

	}

	/**
	 * 显示详情对话框
	 * 
	 * @param activity
	 * @param message
	 */
	public void showMessageDialog(Context activity, String message) {
		dismissMessageDialog();

		if (messageDialog == null && activity != null) {

			// The parameter named activity shadows the field here; the guard below uses
			// this.activity instead.
			messageDialog = new DetailActionDialog((Activity) activity).setDetail(message).setTitleBuilder(AppContextHolder.getContext().getString(R.string.err_title))
					.setPositiveEnabledBuilder(true).setPositiveTextBuilder(AppContextHolder.getContext().getString(R.string.OK));
		}

		if (this.activity != null && !this.activity.isFinishing() && messageDialog != null) {
			try {

				messageDialog.show();
			} catch (Exception e) {
			}
		}

	}

	/**
	 * 显示双按钮对话框，第二个按钮隐藏
	 * 
	 * @param context
	 * @param message
	 * @param firstButtonName
	 * @param onClickFirstButtonListener
	 * @param onDismissListener
	 */
	public void showTwoButtonDialog(Context context, String message, String firstButtonName, View.OnClickListener onClickFirstButtonListener,
			View.OnClickListener onDismissListener) {
		dismissTwoButtonDialog();
		if (twoButtonDialog == null) {

			// The second button is hidden; the third button runs the caller's onDismissListener.
			this.twoButtonDialog = new MultiButtonDialog((Activity) context).setMessage(message).setFirstButtonText(firstButtonName)
					.setFirstButtonListener(onClickFirstButtonListener).setThirdButtonListener(onDismissListener).hideSecondButton(true);

		}

		if (this.activity != null && !this.activity.isFinishing() && twoButtonDialog != null) {
			try {

				twoButtonDialog.show();
			} catch (Exception e) {
			}
		}

	}

	/**
	 * 显示三按钮对话框
	 * 
	 * @param context
	 * @param message
	 * @param firstButtonName
	 * @param onClickFirstButtonListener
	 * @param onClickSecondButtonListener
	 * @param onClickThirdButtonListener
	 */
	public void showThreeButtonDialog(Context context, String message, String firstButtonName, View.OnClickListener onClickFirstButtonListener,
			View.OnClickListener onClickSecondButtonListener, View.OnClickListener onClickThirdButtonListener) {
		dismissThreeButtonDialog();

		if (threeButtonDialog == null) {

			this.threeButtonDialog = new MultiButtonDialog((Activity) context).setMessage(message).setFirstButtonText(firstButtonName)
					.setFirstButtonListener(onClickFirstButtonListener).setSecondButtonListener(onClickSecondButtonListener)
					.setThirdButtonListener(onClickThirdButtonListener);
		}

		if (activity != null && !activity.isFinishing() && threeButtonDialog != null) {
			try {

				threeButtonDialog.show();
			} catch (Exception e) {
			}
		}

	}

	/**
	 * 关闭message dialog
	 */
	public boolean dismissMessageDialog() {
		// The dialog is closed only when the activity is alive and the dialog showing, but the
		// field is cleared in every case; the return value is always true.
		if (activity != null && !activity.isFinishing() && messageDialog != null) {
			if (messageDialog.isShowing()) {
				try {
					messageDialog.dismiss();
				} catch (Exception e) {
				}
			}
		}
		messageDialog = null;
		return true;
	}

	/**
	 * Package-private so ThreeButtonConfirmListener can run it; null turns the confirm callback
	 * off.
	 */
	DialogCallback callback = null;

	@Override
	public void handleEvent(NaviEvent event, int eventCode, int actionCode, Object data) {
		switch (eventCode) {

		// 等待对话框: 1 显示, 2/4 关闭, 6 提示, 7 关闭并显示结果
		case 1:
			// Action codes not tested in a case are ignored.
			if (1 == actionCode)
				showWaitDialog(activity);
			else if (2 == actionCode || 4 == actionCode) {
				dismissWaitDialog();
			} else if (7 == actionCode) {
				dismissWaitDialog();
				// data must be a RouteStatus for actions 6 and 7, or the cast throws.
				RouteStatus result = (RouteStatus) data;
				showResultDialog(result);
			} else if (6 == actionCode) {
				RouteStatus result = (RouteStatus) data;
				showToast(result);
			}

			break;

		// 双按钮对话框: 8 显示, 9 关闭
		case 3:
			if (8 == actionCode) {
				// data must be a DialogHolder; its listener becomes the first button's handler,
				// and the third button just closes the dialog.
				DialogHolder myAction = (DialogHolder) data;
				showTwoButtonDialog(activity, AppContextHolder.getContext().getString(R.string.hint_open_gps),
						AppContextHolder.getContext().getString(R.string.btn_qx), myAction.listener, new TwoButtonDismissListener(this));
			} else if (9 == actionCode) {
				if (dismissTwoButtonDialog()) {

				}
			}
			break;

		// 三按钮对话框: 8 显示, 9 关闭
		case 2:
			if (8 == actionCode) {
				// The first button runs the holder's listener, the second closes and calls
				// callback.onConfirmed, and the third only closes.
				DialogHolder myAction = (DialogHolder) data;

				showThreeButtonDialog(activity, AppContextHolder.getContext().getString(R.string.error),
						AppContextHolder.getContext().getString(R.string.shake_retry), myAction.listener, new ThreeButtonConfirmListener(this),
						new ThreeButtonDismissListener(this));

			} else if (9 == actionCode) {
				if (dismissThreeButtonDialog()) {

				}
			}

			break;
		// 详情对话框: 8 显示, 9 关闭
		case 4:
			if (8 == actionCode) {
				// data must be a RouteTipInfo; its tip is the format argument of
				// R.string.error_network.
				RouteTipInfo myAction = (RouteTipInfo) data;
				showMessageDialog(activity, AppContextHolder.getContext().getString(R.string.error_network, myAction.tip));

			} else if (9 == actionCode) {
				if (dismissMessageDialog()) {

				}
			}

			break;

		default:
			break;
		}
	}

	/**
	 * A null or finishing activity suppresses the toast without notice.
	 */
	public void showToast(RouteStatus textMessage) {
		if (activity != null && !activity.isFinishing())
			Toast.makeText(activity, textMessage.message, Toast.LENGTH_SHORT).show();

	}

	public void showResultDialog(RouteStatus result) {
		// For the single code matched, a DetailActionDialog is built and shown at once; it is not
		// stored in messageDialog, so dismissMessageDialog cannot close it. Every other code goes
		// to showToast.
		switch (result.code) {
		// 此结果用对话框显示，其余用Toast
		case -2147483632:
			if (activity != null && !activity.isFinishing())
				new DetailActionDialog(activity).setTitleBuilder(AppContextHolder.getContext().getString(R.string.err_title)).setDetail(result.message)
						.setPositiveTextBuilder(AppContextHolder.getContext().getString(R.string.i_know)).show();
			break;

		default:
			showToast(result);
			break;
		}

	}

	/**
	 * Same pattern as dismissMessageDialog: closes only a showing dialog of a live activity,
	 * always clears the static field and always returns true.
	 */
	public boolean dismissThreeButtonDialog() {
		if (activity != null && !activity.isFinishing() && threeButtonDialog != null) {
			if (threeButtonDialog.isShowing()) {
				try {
					threeButtonDialog.dismiss();
				} catch (Exception e) {

				}
			}
		}

		threeButtonDialog = null;
		return true;
	}

	/**
	 * Clears the shared static field even when nothing could be dismissed; always returns true.
	 */
	public boolean dismissTwoButtonDialog() {
		if (activity != null && !activity.isFinishing() && twoButtonDialog != null) {
			if (twoButtonDialog.isShowing()) {
				try {
					twoButtonDialog.dismiss();
				} catch (Exception e) {

				}
			}
		}

		twoButtonDialog = null;
		return true;
	}

	/**
	 * Called before every showWaitDialog, so at most one wait dialog is tracked at a time.
	 */
	public boolean dismissWaitDialog() {
		if (activity != null && !activity.isFinishing() && waitDialog != null) {
			if (waitDialog.isShowing()) {
				try {
					waitDialog.dismiss();
				} catch (Exception e) {

				}
			}
		}

		waitDialog = null;
		return true;
	}

	/**
	 * With a null activity nothing is ever shown and the dismiss methods only clear fields.
	 */
	public DialogManager(Activity activity, DialogCallback callback) {
		this.activity = activity;
		this.callback = callback;

	}
}
