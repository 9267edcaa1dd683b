/*
 * Forwards taps on the navi button to the owner's toggleNavi, which flips, stores and redraws the
 * setting.
 */
package unnamed;

import android.view.View;

class NaviToggleListener implements View.OnClickListener {
	final MapControlPanel owner;

    NaviToggleListener(MapControlPanel owner)
    {
        this.owner = owner;
    }


    @Override
    public void onClick(View v)
    {
        owner.toggleNavi();
    }
}
