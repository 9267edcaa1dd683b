/*
 * Click handler that pops the top entry off the fragment back stack of the WebResultFragment it
 * was built with.
 */
package unnamed;

import android.view.View;

class BackClickListener3 implements View.OnClickListener {
	final WebResultFragment owner;
	
	BackClickListener3(WebResultFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.getFragmentManager().popBackStack();
	}
}
