/*
 * Contract for a cancellable request: isRunning tells whether calling cancel still matters.
 */
package unnamed;

/**
 * A request still under way, which its screen cancels when it closes.
 */
public interface PendingTask {
	boolean isRunning();

	void cancel();
}
