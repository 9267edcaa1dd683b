/*
 * Minimal Dialog subclass whose protected no-argument constructor passes null as the context.
 */
package unnamed;

import android.app.Dialog;

public class BaseDialog extends Dialog {
	protected BaseDialog() {
		super(null);
	}
}
