/*
 * Runnable that, when run, reloads the collection activity's shop list through
 * CollectionActivity.reloadShopsOf.
 */
package unnamed;

import com.norlevik.activity.CollectionActivity;

public class CollectionReloadTask implements Runnable {
  
	final CollectionActivity activity;
	

	
	public CollectionReloadTask(CollectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
	  CollectionActivity.reloadShopsOf(activity);
	}
  }
