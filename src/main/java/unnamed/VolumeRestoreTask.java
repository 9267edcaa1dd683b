/*
 * Posted two seconds after a call ends; it sets the guidance volume back to the value
 * PhoneStateReceiver saved in GuideConstants.guideMode.
 */
package unnamed;

class VolumeRestoreTask implements Runnable {
    final PhoneStateReceiver receiver;

    VolumeRestoreTask(PhoneStateReceiver phoneStateReceiver) {
        this.receiver = phoneStateReceiver;
    }

    @Override // java.lang.Runnable
    public void run() {
        VolumeManager.setVolume(this.receiver.host.appContext, GuideConstants.guideMode);
    }
}
