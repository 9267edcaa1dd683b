/*
 * A confirm callback that calls notifyBack on its GuideManager as soon as it is confirmed, with no
 * checks first.
 */
package unnamed;

/**
 * Exit on the exit dialog: leaves guidance.
 */
class ExitConfirmListener implements ConfirmListener {
    final GuideManager owner;

    ExitConfirmListener(GuideManager owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm() {
        this.owner.notifyBack();
    }
}
