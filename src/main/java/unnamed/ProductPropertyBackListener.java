package unnamed;

import android.view.View;

import com.norlevik.activity.ProductPropertyActivity;

public class ProductPropertyBackListener implements View.OnClickListener{

	final ProductPropertyActivity activity;
	public ProductPropertyBackListener(ProductPropertyActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
		activity.overridePendingTransition(2130968576, 2130968577);
	}

}
