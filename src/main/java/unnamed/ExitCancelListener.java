/*
 * A confirm callback whose onConfirm does nothing; the GuideManager it holds is never used.
 */
package unnamed;

/**
 * Cancel on the exit dialog: guidance goes on.
 */
class ExitCancelListener implements ConfirmListener {
    final GuideManager owner;

    ExitCancelListener(GuideManager owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm() {
    }
}
