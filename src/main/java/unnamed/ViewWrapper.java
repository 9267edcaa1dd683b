package unnamed;

import android.content.Context;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A {@link android.widget.FrameLayout} that saves and restores only its own
 * state, not the state of its children.
 */
class ViewWrapper extends FrameLayout {
	public ViewWrapper(Context context) {
		super(context);
	}

	/**
	 * Wraps {@code view} in a new {@link ViewWrapper} that takes over the
	 * view's layout params; the view itself fills the wrapper.
	 */
	static ViewGroup wrap(View view) {
		// The wrapper takes over the view's params only when it has some.
		ViewWrapper wrapper = new ViewWrapper(view.getContext());
		ViewGroup.LayoutParams params = view.getLayoutParams();
		if (params != null) {
			wrapper.setLayoutParams(params);
		}
		view.setLayoutParams(new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		wrapper.addView(view);
		return wrapper;
	}

	/**
	 * Saves only this wrapper's state, so the wrapped child's state is not saved.
	 */
	@Override
	protected void dispatchSaveInstanceState(SparseArray<Parcelable> sparseArray) {
		dispatchFreezeSelfOnly(sparseArray);
	}

	@Override
	protected void dispatchRestoreInstanceState(
			SparseArray<Parcelable> sparseArray) {
		// Restores only this wrapper's state, matching the save above.
		dispatchThawSelfOnly(sparseArray);
	}
}
