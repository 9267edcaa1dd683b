package unnamed;

import android.view.View;

import com.norlevik.activity.QueryOrderActivity;

public class QueryOrderBackListener implements View.OnClickListener{

	final QueryOrderActivity activity;
	public QueryOrderBackListener(QueryOrderActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
		activity.overridePendingTransition(2130968576, 2130968577);
	}

}
