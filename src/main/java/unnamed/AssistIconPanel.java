/*
 * Drives up to three circular assist icons in the route guidance view from update bundles.
 * dispatchBundle unpacks the update type, assist type and speed: type 1 shows an icon, type 2 sets
 * its progress, and type 3 hides it. assistList holds one AssistInfo per displayed assist, and its
 * index is the slot in assistViews, so the list and the views must stay in step whenever entries
 * are added, replaced or removed. A registered message handler shows the close button and a
 * first-run mask, and the close and mask listeners hide them again.
 */
package unnamed;

import com.norlevik.R;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;

public class AssistIconPanel extends BaseGuideView {
	/**
	 * Registered with MessageRegistry in the constructor, so the messages GuideMessageHandler
	 * subscribes to reach this panel.
	 */
	private UniqueIntHandler			guideMessageHandler;
	Context								context;
	@SuppressLint("HandlerLeak")
	Handler								guideHandler	= new AssistHandler(this);
	/**
	 * Looked up with findViewById, so the length of this array fixes the number of icon slots at
	 * three.
	 */
	private static final int			assistIconIds[]	= new int[] {
	        R.color.sdk_assist_icon_0, R.color.sdk_assist_icon_1, R.color.sdk_assist_icon_2
										};
	private View						assistRoot;
	/**
	 * Displayed assists in slot order: entry i describes assistViews[i]. The list is raw and holds
	 * AssistInfo objects.
	 */
	private ArrayList					assistList;
	ImageView							closeButton;
	ImageView							maskView;
	private RelativeLayout				container;
	AssistCloseListener					closeListener;
	private CircleProgressView			assistViews[];
	private SparseIntArray				iconMap;

	public AssistIconPanel(Context context, View view, GuideListener guidelistener) {
		guideMessageHandler = new GuideMessageHandler(this);
		this.context = context;
		MessageRegistry.register(guideMessageHandler);
		int arrsize = StateAttrs.emptyAttrsC.length;
		iconMap = new SparseIntArray(arrsize);
		for (int index = 0; index < arrsize; index++) {
			iconMap.put(index, StateAttrs.emptyAttrsA[index]);
		}
		assistList = new ArrayList(3);
		container = (RelativeLayout) view.findViewById(R.id.layout_rg_main_container);
		assistRoot = view.findViewById(R.id.layout_rg_main_assist);
		assistViews = new CircleProgressView[assistIconIds.length];
		// Every slot starts hidden; showAssistView reveals one when an assist arrives.
		for (int index = 0; index < assistViews.length; index++) {
			assistViews[index] = (CircleProgressView) view.findViewById(assistIconIds[index]);
			assistViews[index].setVisibility(View.GONE);
		}
		closeButton = (ImageView) view.findViewById(R.id.btn_rg_main_assist_tip_close);
		closeButton.setVisibility(View.GONE);
		closeButton.setOnClickListener(new AssistCloseClickListener(this));
		maskView = (ImageView) view.findViewById(R.id.view_rg_main_assist_mask);
		maskView.setVisibility(View.GONE);
		maskView.setOnTouchListener(new AssistTouchListener(this));
		super.host = guidelistener;
	}

	/**
	 * Linear search for the first entry with the given type; returns its slot or -1. Because
	 * showAssist refreshes a type that is already shown, at most one entry per type is expected.
	 */
	private int indexOfType(int i) {
		for (int index = 0; index < assistList.size(); index++) {
			if (((AssistInfo) assistList.get(index)).assistType == i) {
				return index;
			}
		}
		return -1;
	}

	/**
	 * Types 0, 4, 5, 6 and 13 depend on speed: speed indexes an AssistIndexTable row whose value
	 * then indexes a StateAttrs array, so speed must lie within that row. Every other type indexes
	 * emptyAttrsC directly and must be below its length.
	 */
	private int resolveIconId(int assistType, int speed) {
		if (assistType == 0) {
			return StateAttrs.emptyAttrsD[AssistIndexTable.forType0[speed]];
		} else if (assistType == 4) {
			return StateAttrs.emptyAttrsE[AssistIndexTable.forType4[speed]];
		} else if (assistType == 5) {
			return StateAttrs.emptyAttrsG[AssistIndexTable.forType5[speed]];
		} else if (assistType == 6) {
			return StateAttrs.iconStates[AssistIndexTable.forType6[speed]];
		} else if (assistType == 13) {
			return StateAttrs.emptyAttrsF[AssistIndexTable.forType13[speed]];
		} else {
			return StateAttrs.emptyAttrsC[assistType];
		}
	}

	/**
	 * The first assist goes to slot 0, a type that is already shown is refreshed in place, and a
	 * new type takes the next free slot.
	 */
	private void showAssist(int iconId, int assistType, int speed) {
		int size = assistList.size();
		AppLog.debug("RouteGuide", "recieveShowInfo  size=" + size);
		if (size == 0) {
			showAssistView(iconId, 0, assistType, speed);
			AssistInfo assistInfo = new AssistInfo();
			assistInfo.assistType = assistType;
			assistInfo.speedLimit = speed;
			assistList.add(assistInfo);
		} else {
			int index = indexOfType(assistType);
			if (index != -1) {
				showAssistView(iconId, index, assistType, speed);
				((AssistInfo) assistList.get(index)).assistType = assistType;
				((AssistInfo) assistList.get(index)).speedLimit = speed;
			} else {
				// Example: with types [2, 7, 9] shown, a new type 5 passes 2, replaces 7 in slot 1
				// and returns. A new type 12 is larger than every entry and is dropped.
				if (size >= assistViews.length) {
					// all slots taken: replace the first entry with a higher type
					for (int j2 = 0; j2 < assistList.size(); j2++) {
						if (assistType < ((AssistInfo) assistList.get(j2)).assistType) {
							showAssistView(iconId, j2, assistType, speed);
							((AssistInfo) assistList.get(j2)).assistType = assistType;
							((AssistInfo) assistList.get(j2)).speedLimit = speed;
							return;
						}
					}
				} else {
					showAssistView(iconId, size, assistType, speed);
					AssistInfo assistInfo1 = new AssistInfo();
					assistInfo1.assistType = assistType;
					assistInfo1.speedLimit = speed;
					assistList.add(assistInfo1);
				}
			}
		}
	}

	/**
	 * Resets the slot's progress to zero before showing it, so a reused slot does not keep the old
	 * progress.
	 */
	private void showAssistView(int iconId, int index, int assistType, int speed) {
		if (index >= assistViews.length) {
			AppLog.debug("RouteGuide", "set assist view failed!");
		} else {
			CircleProgressView circleProgressView;
			AppLog.debug("RouteGuide", "AssistantIconUpdate resid: " + iconId + " index:" + index);
			circleProgressView = assistViews[index];
			circleProgressView.setValue(0);
			circleProgressView.setVisibility(View.VISIBLE);
			// Only type 8 shows a number: speed divided by 1000 with integer division, so 60000
			// shows as 60 and 999 shows as 0.
			if (assistType == 8)
			{
				circleProgressView.setText((new StringBuilder()).append(speed / 1000).toString());
			} else {
				circleProgressView.setText(null);
			}
			circleProgressView.setImageDrawable(AppContextHolder.getResources().getDrawable(iconId));
		}
	}

	/**
	 * Stores the value as the entry's progress so hideAssist can restore it when it repacks the
	 * slots; it is ignored when the type is not shown.
	 */
	private void updateSpeed(int assistType, int speed) {
		int i2 = indexOfType(assistType);
		if (i2 > -1 && i2 < assistViews.length && i2 < assistList.size()) {
			((AssistInfo) assistList.get(i2)).assistType = assistType;
			((AssistInfo) assistList.get(i2)).progress = speed;
			assistViews[i2].setValue(speed);
		}
	}

	private void updateAssist(int id, int type, int speed) {
		updateSpeed(type, speed);
	}

	/**
	 * Hides in two steps keyed on the circle's value. A call that finds the value below 100 fills
	 * the circle and posts message 2, carrying the type and speed limit, to GuideManager's handler
	 * after 50 ms. A call that finds the value at 100 removes the entry and repacks the remaining
	 * entries.
	 */
	private void hideAssist(int iconId, int assistType, int speedLimit) {
		int index = indexOfType(assistType);
		if (index == -1) {
			return;
		}
		if (assistViews[index].getValue() != 100) {
			// fill the progress first, then hide on the delayed message
			assistViews[index].setValue(100);
			Message message = GuideManager.getInstance().handler.obtainMessage(
			        2, assistType, speedLimit);
			GuideManager.getInstance().handler.sendMessageDelayed(message, 50L);
		} else {
			// Example: with types [3, 8, 5], hiding 8 leaves [3, 5], which are redrawn into slots
			// 0 and 1 while slot 2 is hidden.
			assistList.remove(index);
			assistViews[index].setValue(100);
			assistViews[index].setVisibility(View.GONE);
			// With an empty list nothing is redrawn; the removed slot was already hidden above.
			if (!(assistList.isEmpty())) {
				if (assistList.size() <= assistViews.length)
					for (int i1 = 0; i1 < assistList.size(); i1++) {
						// Unlike resolveIconId, only type 0 gets a speed-dependent icon here,
						// through forType0Refresh; types 4, 5, 6 and 13 take their emptyAttrsC
						// icon.
						if (((AssistInfo) assistList.get(i1)).assistType == 0) {
							iconId = StateAttrs.emptyAttrsD[AssistIndexTable.forType0Refresh[((AssistInfo) assistList.get(i1)).speedLimit]];
						} else {
							iconId = StateAttrs.emptyAttrsC[((AssistInfo) assistList.get(i1)).assistType];
						}
						assistViews[i1].setImageDrawable(AppContextHolder.getResources().getDrawable(
						        iconId));
						if (((AssistInfo) assistList.get(i1)).assistType == 8)
						{
							assistViews[i1].setText((new StringBuilder()).append(
							        ((AssistInfo) assistList.get(i1)).speedLimit / 1000).toString());
						} else {
							assistViews[i1].setText("");
						}
						// Restores the progress saved by updateSpeed, so a moved entry keeps its
						// fill level.
						assistViews[i1].setValue(((AssistInfo) assistList.get(i1)).progress);
						assistViews[i1].setVisibility(View.VISIBLE);
					}

				// Slots past the list size held entries that moved down and must be hidden.
				if (assistList.size() != assistViews.length) {
					for (int i = assistList.size(); i < assistViews.length; i++) {
						AppLog.debug(
						        "RouteGuide",
						        "AssistantIconUpdate recieveHideInfo resid: " + iconId
						                + " mAssistProgressView" + i);
						assistViews[i].setVisibility(View.GONE);
					}

				}
			}
		}
	}

	/**
	 * Update types other than 1, 2 and 3 are ignored. For a show, the icon is resolved before any
	 * state changes, so an out-of-range speed fails before the list is touched.
	 */
	private void dispatchUpdate(int nUpdateType, int nAssistType, int nSpeed) {
		int resId;
		switch (nUpdateType) {
			case 1:
				resId = resolveIconId(nAssistType, nSpeed);
				AppLog.debug(
				        "RouteGuide",
				        (new StringBuilder()).append("AssistantIconUpdate UPDATE_TYPE_SHOW! nAssistType:")
				                .append(nAssistType).append(",nSpeed:").append(nSpeed).toString());
				showAssist(resId, nAssistType, nSpeed);
				return;

			case 2:
				AppLog.debug(
				        "RouteGuide",
				        (new StringBuilder()).append("AssistantIconUpdate UPDATE_TYPE_UPDATE! nAssistType:")
				                .append(nAssistType).append(",nSpeed:").append(nSpeed).toString());
				updateAssist(0, nAssistType, nSpeed);
				return;

			case 3:
				AppLog.debug(
				        "RouteGuide",
				        (new StringBuilder()).append("AssistantIconUpdate UPDATE_TYPE_HIDE! nAssistType:")
				                .append(nAssistType).append(",nSpeed:").append(nSpeed).toString());
				hideAssist(0, nAssistType, nSpeed);
				break;
			default:
				break;
		}
	}

	/**
	 * Replaces the base show without calling it, so the base flag and onShow hooks are not run;
	 * only assistRoot's visibility changes, and repeated calls do nothing.
	 */
	@Override
	public void show() {
		if (assistRoot.getVisibility() != View.VISIBLE) {
			AppLog.debug("RouteGuide", "AssistantIconUpdate show");
			assistRoot.setVisibility(View.VISIBLE);
		}
	}

	public void setCloseListener(AssistCloseListener assistcloselistener) {
		closeListener = assistcloselistener;
	}

	/**
	 * Returns early if any slot view is missing.
	 */
	public void adjustLayout(Configuration configuration) {
		for (int i = 0; i < assistViews.length; i++) {
			if (assistViews[i] == null) {
				return;
			}
		}
		if (closeButton != null)
			if (GuideConstants.speedLevel == 1) {
				android.widget.RelativeLayout.LayoutParams layoutparams = new android.widget.RelativeLayout.LayoutParams(
				        -2, -2);
				layoutparams.leftMargin = ScreenUtil.dpToPx(context, 14);
				layoutparams.addRule(3, assistRoot.getId());
				closeButton.setLayoutParams(layoutparams);
			} else {
				android.widget.RelativeLayout.LayoutParams layoutparams1 = new android.widget.RelativeLayout.LayoutParams(
				        -2, -2);
				layoutparams1.leftMargin = ScreenUtil.dpToPx(context, 0);
				layoutparams1.topMargin = ScreenUtil.dpToPx(context, 20);
				layoutparams1.addRule(1, assistRoot.getId());
				layoutparams1.addRule(3, container.getId());
				closeButton.setLayoutParams(layoutparams1);
			}
	}

	/**
	 * Bundle.getInt yields 0 for missing keys, and update type 0 hits the default branch, so an
	 * empty bundle changes nothing.
	 */
	public void dispatchBundle(Bundle bundle) {
		int updateType = bundle.getInt("updatetype");
		int assistType = bundle.getInt("assisttype");
		int speed = bundle.getInt("speed");
		dispatchUpdate(updateType, assistType, speed);
	}

	@Override
	public void hide() {
		if (assistRoot.getVisibility() == View.VISIBLE) {
			AppLog.debug("RouteGuide", "AssistantIconUpdate hide");
			assistRoot.setVisibility(View.GONE);
		}
	}

	/**
	 * Hides every slot without resetting progress or icons; showAssistView resets the progress
	 * when a slot is next used.
	 */
	public void clearAssist() {
		assistList.clear();
		AppLog.debug("RouteGuide", "AssistantIconUpdate Clear");
		for (int i = 0; i < assistViews.length; i++) {
			assistViews[i].setVisibility(View.GONE);
		}
	}

	/**
	 * Debug dump of list entries as (type,speedLimit), then each slot's text and visibility code.
	 */
	@Override
	public String toString() {
		StringBuilder strBld = new StringBuilder();
		strBld.append("assist array list= " + assistList.size() + "[");
		for (Object o : assistList) {
			AssistInfo info = (AssistInfo) o;
			strBld.append("(" + info.assistType + "," + info.speedLimit + ")");
		}
		strBld.append("]");

		strBld.append("text view = [");

		CircleProgressView[] views = this.assistViews;
		for (CircleProgressView view : views) {
			strBld.append("(" + view.getText() + ", " + view.getVisibility() + ")");
		}
		strBld.append("]");

		return strBld.toString();

	}

}
