/*
 * Opens the category picker on click.
 */
package unnamed;

import android.view.View;

import com.norlevik.activity.RegisterActivity;

public class RegisterPickerListener implements View.OnClickListener{

	final RegisterActivity activity;
	public RegisterPickerListener(RegisterActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// An empty cuisineItems means categories are not loaded yet. Online, it shows the loading
		// bar and calls hideCategoryPopup; offline, it sends -1 to mainHandler.
		if(AppUtils.cuisineItems.size() == 0){
			if(AppUtils.isNetworkAvailable(activity.context)){
				activity.loadingBar.setVisibility(View.VISIBLE);
		   		RegisterActivity.hideCategoryPopup(activity);
			}else{
				activity.mainHandler.sendEmptyMessage(-1);
			}
		}else{
			RegisterActivity.showCategoryPopup(activity, 
					activity.context, activity.popupView);
		}
		
	}

}
