/*
 * Runs the card's voice-queue rebuild on the thread that updateFromBundle starts.
 */
package unnamed;

class RefreshTask implements Runnable {

    final GuideCardView owner;

    RefreshTask(GuideCardView owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.refreshVoiceQueue();
    }
}
