/*
 * Popup centered on an anchor that shows a distance in two lines, a detail distance with its
 * digits colored, and a message. showPopup measures the content to at most the screen width, shows
 * it, and schedules message 1 so the handler dismisses it two seconds later. dismiss cancels that
 * pending message and acts only while the activity is alive and the popup is showing. The context
 * must be an Activity, since it is cast for inflation and for the finishing checks.
 */
package unnamed;

import com.norlevik.R;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RouteGuidePopup extends PopupWindow
{
	final Context context;
	private View anchor;
	protected AssistHost listener;
	private TextView firstLine;
	private TextView secondLine;
	private TextView detailText;
	private FocusedTextView messageView;
	private Handler handler;
	
	public RouteGuidePopup(Context context, View anchor, AssistHost listener)
	{
		super(context);
		this.handler = new PopupHandler(this);
		this.context = context;
		this.listener = listener;
		this.anchor = anchor;
		View view = AppContextHolder.inflate((Activity)this.context, R.layout.nav_route_guide_popup, null);
		firstLine = (TextView)view.findViewById(R.id.distance_first_line);
		secondLine = (TextView)view.findViewById(R.id.distance_second_line);
		detailText = (TextView)view.findViewById(R.id.detail_distance_prompt);
		messageView = (FocusedTextView)view.findViewById(R.id.popup_message);
		setWindowLayoutMode(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		setContentView(view);
		setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		setAnimationStyle(R.style.popupAnimation);
		measureContent();
		setOutsideTouchable(true);
		getContentView().setFocusableInTouchMode(true);
		setTouchable(true);
		getContentView().setOnKeyListener(new BackKeyListener(this));
		setOnDismissListener(new PopupDismissListener(this));
		setTouchInterceptor(new TouchConsumeListener(this));
	}
	
	private void measureContent()
	{
		// The measured size becomes the window size, so this runs again before each show to pick
		// up text changes.
		getContentView().measure(View.MeasureSpec.makeMeasureSpec(ScreenUtil.getScreenWidth(context), View.MeasureSpec.AT_MOST), ViewGroup.LayoutParams.WRAP_CONTENT);
		setWidth(getContentView().getMeasuredWidth());
		setHeight(getContentView().getMeasuredHeight());
	}
	
	private void highlightNumbers(String text)
	{
		SpannableString str = new SpannableString(text);
		// Runs of digits, dots and '<' are colored. Example: "<50m" colors "<50", and "1.2km"
		// colors "1.2".
		Pattern pattern = Pattern.compile("[0-9.<]+");
		// find() in the loop condition moves to the next match, and setSpan runs as the update
		// step for that match.
		for(Matcher matcher = pattern.matcher(text); matcher.find(); str.setSpan(new ForegroundColorSpan(0xffb0f526), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE));
		detailText.setText(str);
	}
	
	public void showPopup()
	{
		AppLog.log("RouteGuide", "show");
		try
		{
			// Skips showing on a finishing activity; any exception while showing is swallowed.
			if(context != null && !((Activity)context).isFinishing())
			{
				if(listener != null)
					listener.onPopupShow();
				measureContent();
				showAtLocation(anchor, Gravity.CENTER, 0, 0);
				getContentView().setFocusable(true);
				setFocusable(true);
				// Removing first keeps one pending dismiss, so a repeated show gets the full 2000
				// ms from the latest call.
				handler.removeMessages(1);
				handler.sendEmptyMessageDelayed(1, 2000L);
			}
		}
		catch(Exception e)
		{
		}
	}
	
	public void setDistanceInfo(int distance, int detailDistance)
	{
		// Only the first two entries of the formatted array are used, one for each line.
		String str12[] = DistanceFormatter.formatDistanceLines(distance, DistanceUnit.ZH);
		String detailNum = DistanceFormatter.formatDistanceText(detailDistance, 2);
		firstLine.setText(str12[0]);
		secondLine.setText(str12[1]);
		highlightNumbers(detailNum);
	}
	
	public void setMessage(String message)
	{
		messageView.setText(message);
	}
	
	@Override
	public void dismiss()
	{
		// Cancelled first, so a pending timed dismiss cannot fire after a manual one.
		handler.removeMessages(1);
		if (context != null && !((Activity)context).isFinishing())
		{
			if(isShowing())
			{
				if(this != null)
				{
					try
					{
						super.dismiss();
					}
					catch(Exception e)
					{
					}
				}
				// Focus is cleared even if super.dismiss threw.
				setFocusable(false);
				getContentView().setFocusable(false);
			}
		}
	}
}
