package unnamed;

import com.norlevik.activity.InitActivity;

/**
 * 数据初始化
 */
public class InitDataRunnable implements Runnable {

	// 所属界面
	final InitActivity activity;
	
	// 初始化
	public InitDataRunnable(InitActivity activity) {
		this.activity = activity;
	}
	
	public void run() {
		// 数据库存储
		PlatformDbHelper dbHelper = new PlatformDbHelper(activity);
		// The login record is read first; only with one are its saved items loaded.
		dbHelper.loadRecord();
		// 已有位置信息时按其ID加载
		if(AppUtils.locationInfo != null) {
			dbHelper.loadItems(AppUtils.locationInfo.getId());
		}
		// 关闭数据库
		dbHelper.close();
	}

}
