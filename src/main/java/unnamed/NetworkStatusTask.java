/*
 * Runs on the executor thread and passes the status from NetworkHandler to
 * StatisticsManager.changeNetworkStatus.
 */
package unnamed;

class NetworkStatusTask implements Runnable {
	final NetworkHandler handler;
	//网络改变时StatisticsManager需要执行的状态
	final int status;
	NetworkStatusTask(final NetworkHandler handler,int status) {
		this.handler = handler;
		this.status=status;
	}

	@Override
	public void run() {
		AppLog.log(NaviNetworkManager.TAG, "changeNaviStatisticsNetworkStatus toExeStatus="+status);
		StatisticsManager.getInstance().changeNetworkStatus(status);
	}
}
