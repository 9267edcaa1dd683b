/*
 * Any message, whatever its what, switches the static MainActivity.tabHost to tab index 1.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.norlevik.activity.MainActivity;

/**
 * 切换到第二个Tab
 */
public class MainTabHandler extends Handler {
	
	public MainTabHandler() {
		
	}

	@Override
	public void handleMessage(Message msg) {
		MainActivity.tabHost.setCurrentTab(1);
	}
	
}
