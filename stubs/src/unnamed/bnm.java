package unnamed;

/**
 * Stand-in for the Baidu navigation engine's native package loader (obfuscated as bnm): there
 * are no native packages here, so it loads and configures nothing.
 */
public class bnm {

    public void init(String cnPackagePath, Object config, String mapPackagePath, EngineListener listener) {
    }

    public void setConfig(int key, long value, int handle) {
    }

    public void setMode(int mode) {
    }
}
