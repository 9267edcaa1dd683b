/*
 * ActionDialog whose content area starts filled with an inflated detail view, holding one text
 * field that setDetail writes. The builder-named methods return DetailActionDialog, so chains keep
 * access to setDetail, and the overridden ActionDialog setters simply delegate to them.
 */
package unnamed;

import com.norlevik.R;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

public class DetailActionDialog extends ActionDialog {
	private TextView detail;
	public DetailActionDialog(Activity activity) {
		super(activity);
		View v = AppContextHolder.inflate(activity, R.layout.dialog_detail, null);
		detail = (TextView)v.findViewById(R.id.detail);
		// The detail view replaces the content container's children; setDetail keeps writing to
		// the TextView found here.
		setContentBuilder(v);
	}
	@Override
	public ActionDialog setContent(View v){
		return setContentBuilder(v);
	}
	@Override
	public ActionDialog setTitleText(String text){
		return setTitleBuilder(text);
	}
		
	@Override
	public ActionDialog setPositiveEnabled(boolean enable){
		return setPositiveEnabledBuilder(enable);
	}
	
	@Override
	public ActionDialog setPositiveText(String text){
		return setPositiveTextBuilder(text);

	}
	public DetailActionDialog setDetail(String text){
		
		detail.setText(text,TextView.BufferType.SPANNABLE);
		return this;
	}
	public DetailActionDialog setContentBuilder(View v){
		// The super call reaches ActionDialog's implementation; calling this.setContent instead
		// would re-enter the override and recurse without end.
		super.setContent(v);
		return this;
	}
	public DetailActionDialog setTitleBuilder(String text){
		super.setTitleText(text);
		return this;
	}
	public DetailActionDialog setPositiveEnabledBuilder(boolean enable){
		super.setPositiveEnabled(enable);
		return this;
	}
	
	public DetailActionDialog setPositiveTextBuilder(String text){
		super.setPositiveText(text);
		return this;
	}
}
