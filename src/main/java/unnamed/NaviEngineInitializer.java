package unnamed;

public class NaviEngineInitializer extends AbstractNavComponent {
    /**
     * implementation of native c++
     */
    private static NativeLibLoader engine = null;

    /**
     * init the engine
     */
    public static void init() {
        // Runs at most once per successful load; a failed load clears the field so a later call
        // retries.
        if (engine == null) { // only once, reset to null on error
            try {
                engine = new NativeLibLoader();
                engine.initEngine();
            } catch (Exception e) {
                engine = null;
            }
        }
    }

}
