/*
 * Tells the owner's callback that data changed, passing code 2 and null.
 */
package unnamed;

class CallbackRunnable implements Runnable {
	final RouteGuide owner;
	CallbackRunnable(RouteGuide g) {
		this.owner = g;
	}
	@Override
	public void run() {
		this.owner.callback.onDataChanged(2, null);
	}
}
