/*
 * Unchecked exception built on AndroidRuntimeException that carries only a message.
 */
package unnamed;

import android.util.AndroidRuntimeException;

public final class AppRuntimeException extends AndroidRuntimeException {

	public AppRuntimeException(String message) {
		super(message);
	}
}
