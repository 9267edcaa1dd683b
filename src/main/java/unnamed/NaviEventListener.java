package unnamed;

/**
 * 导航过程的事件回调接口.
 */
public interface NaviEventListener {

	/**
	 * 
	 * 事件处理
	 * 
	 * @param view
	 *            事件回调的视图
	 * @param type 事件的类型
	 * @param action 事件的方式
	 * @param obj 事件的对象
	 */
	public abstract void onEvent(NaviEvent view, int type, int action,
			Object obj);

}
