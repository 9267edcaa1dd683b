/*
 * Declares one method yielding an Intent, matching Activity's own getIntent() signature.
 */
package unnamed;

import android.content.Intent;

public interface IntentProvider {
  Intent getIntent();
}
