/*
 * On a tap, records event 10146 with the panel's context and asks GuideManager to show its exit
 * dialog.
 */
package unnamed;

import android.view.View;

class MenuClickListener implements View.OnClickListener {
	final MapControlPanel owner;

    MenuClickListener(MapControlPanel owner)
    {
        this.owner = owner;
    }


    @Override
    public void onClick(View v)
    {
        NaviStatistics.recordEvent(owner.context, "10146", "10146");
        GuideManager.getInstance().showExitDialog();
    }
}
