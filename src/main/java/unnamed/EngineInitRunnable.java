package unnamed;

class EngineInitRunnable implements Runnable {
   final EngineInitCallback wrapper;

   EngineInitRunnable(EngineInitCallback wrapper) {
      this.wrapper = wrapper;
   }

   /**
    * Runs on the UI thread after the engine succeeds, and passes true to setEngineReady.
    */
   public void run() {
      ApplicationHolder.setEngineReady(true);
   }
}
