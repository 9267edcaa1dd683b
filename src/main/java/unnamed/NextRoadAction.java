/*
 * FlipAnimator calls this callback. On flip-in it records the tap for map state and statistics,
 * asks GuideManager to hide the panel later, and counts up sp_rg_newer_guide_cnt.
 */
package unnamed;

class NextRoadAction implements FlipCallback {

    final NextRoadTouchListener owner;

    NextRoadAction(NextRoadTouchListener owner) {
        this.owner = owner;
    }

    @Override
    public void onFlipIn() {
        MapViewState.getInstance().recordAction("[HUD]按钮点击");
        NaviStatistics.recordEvent(owner.owner.context, "10124", "10124");

        GuideManager.getInstance().hidePanelDelayed();

        // The counter rises by one per flip but stops at 2: a stored 0 becomes 1, 1 becomes 2, and
        // 2 or more is left as it is.
        int typeIsReset = PreferenceStore.forContext(owner.owner.context).getInt("sp_rg_newer_guide_cnt", 0);
        if (typeIsReset <= 1) {
            PreferenceStore.forContext(owner.owner.context).putInt("sp_rg_newer_guide_cnt", ++typeIsReset);
        }


    }

    @Override
    public void onFlipOut() {

    }
}
