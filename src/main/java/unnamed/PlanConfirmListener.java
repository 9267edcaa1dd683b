/*
 * Confirm callback bound to one GuideManager.
 */
package unnamed;

/**
 * OK on the arrival dialog: stops the countdown, closes the dialog and finishes guidance.
 */
class PlanConfirmListener implements ConfirmListener {
    final GuideManager owner;

    PlanConfirmListener(GuideManager owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm() {
        // Removing message 1 first keeps the countdown handler from finishing guidance a second
        // time after this click.
        this.owner.handler.removeMessages(1);
        this.owner.dismissPlanDialog();
        this.owner.notifyFinish();
    }
}
