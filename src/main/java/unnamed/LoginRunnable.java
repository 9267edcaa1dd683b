/*
 * Posted by LoginSubmitListener; holds the trimmed username and password captured at click time
 * and passes them with the listener's activity to LoginActivity.login.
 */
package unnamed;

import com.norlevik.activity.LoginActivity;

class LoginRunnable implements Runnable {

	// 所属侦听器
	final LoginSubmitListener listener;
	private final String username;
	private final String password;
	
	// 构造
	LoginRunnable(LoginSubmitListener listener, String username, String password) {
		this.listener = listener;
		this.username = username;
		this.password = password;
	}
	
	public void run() {
		LoginActivity.login(listener.activity, username, password);
	}
	
}
