/*
 * Runs on the timer's background thread and recomputes the day or night mode on every tick.
 */
package unnamed;

import java.util.TimerTask;

class DayNightTimerTask extends TimerTask {
   final DayNightModeManager owner;

   DayNightTimerTask(DayNightModeManager owner) {
      this.owner = owner;
   }

   public void run() {
      AppLog.log("TIMER", "Timer task get time to set navi mode");
      this.owner.updateNaviMode();
   }
}
