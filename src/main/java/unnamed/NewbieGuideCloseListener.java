/*
 * Dismisses the newbie guide by hiding the owner's guide layout and storing false under its key,
 * so later panel constructors skip the guide. Without a layout nothing is written.
 */
package unnamed;

import android.view.View;

class NewbieGuideCloseListener implements View.OnClickListener {
	final MapControlPanel owner;
    final PreferenceStore prefs;

    NewbieGuideCloseListener(MapControlPanel owner, final PreferenceStore prefs)
    {
        this.owner = owner;
        this.prefs = prefs;
    }


    @Override
    public void onClick(View v)
    {
        if(owner.newbieGuideLayout != null)
        {
            owner.newbieGuideLayout.setVisibility(View.INVISIBLE);
            prefs.putBoolean("sp_net_refresh_newbie_guide", false);
        }
    }
}
