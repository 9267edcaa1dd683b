package unnamed;

/**
 * Stand-in for the Baidu navigation engine's native-package listener: the handle bnm reports
 * to (none here).
 */
public class EngineListener {
    public int handle = 0;
}
