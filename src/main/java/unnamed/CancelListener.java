/*
 * A confirm callback that only asks its GuideManager to dismiss the current confirm dialog.
 */
package unnamed;

/**
 * Cancel on the GPS-off dialog: closes it.
 */
class CancelListener implements ConfirmListener {
    final GuideManager owner;

    CancelListener(GuideManager owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm() {
        this.owner.dismissConfirmDialog();
    }
}
