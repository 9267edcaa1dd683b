/*
 * Carries one event's type, argument and payload until the main-thread handler runs it, then
 * passes all three unchanged to dispatchEvent.
 */
package unnamed;

class DelayedEventRunnable implements Runnable {
   final DayNightModeManager owner;
   final int type;
   final int arg;
   final Object data;

   DelayedEventRunnable(DayNightModeManager owner, int type, int arg, Object data) {
      this.owner = owner;
      this.type = type;
      this.arg = arg;
      this.data = data;
   }

   public void run() {
      this.owner.dispatchEvent(this.type, this.arg, this.data);
   }
}
