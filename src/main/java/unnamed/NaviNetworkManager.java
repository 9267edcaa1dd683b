/*
 * Lazily creates one shared manager that owns a NetworkHandler. registerNetworkListener gives that
 * handler to NetworkMonitor and initializes StatisticsManager. Network-change messages then become
 * NetworkStatusTask jobs on the executor defined here.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 处理地图网络监控相关的事件处理
 * 
 */
public class NaviNetworkManager {

	private Handler handler;
	// 工作线程池
	static final ThreadPoolExecutor executor;
	static final String TAG = NaviNetworkManager.class.getSimpleName();
	/**
	 * Double-checked locking; volatile makes the fully constructed instance visible to other
	 * threads.
	 */
	private volatile static NaviNetworkManager instance = null;

	static {
		// Core size 0, at most one thread, and an idle thread ends after 5 seconds. Up to 10 tasks
		// can wait; a further submit is rejected with an exception.
		executor = new ThreadPoolExecutor(0, 1, 5, TimeUnit.SECONDS,
				new LinkedBlockingQueue<Runnable>(10));
	}

	private NaviNetworkManager(){
		super();
		initHandler();
	}

	public static NaviNetworkManager getInstance(){
		if(instance==null){
			synchronized(NaviNetworkManager.class){
				if(instance==null){
					instance=new NaviNetworkManager();
				}
			}
		}
		return instance;
	}

	/**
	 * Handler() without a Looper argument binds to the calling thread's Looper, so the first
	 * getInstance call needs a thread that has one.
	 */
	private void initHandler() {
		handler = new NetworkHandler(this);
	}

	public void registerNetworkListener() {
		NetworkMonitor.registerHandler(handler);
		StatisticsManager.getInstance().init();
	}
}
