/*
 * Wall-clock timer in which start resets the measurement and stop records it.
 */
package unnamed;

/**
 * Measures the time of a route calculation.
 */
public class Stopwatch {
    private long startTime;
    private long elapsed;

    public void start() {
        // currentTimeMillis follows the wall clock, so a clock change during timing shifts the
        // result.
        this.startTime = System.currentTimeMillis();
        this.elapsed = 0;
    }

    public void stop() {
        this.elapsed = System.currentTimeMillis() - this.startTime;
    }

    public long getElapsed() {
        return this.elapsed;
    }

    @Override
    public String toString() {
        // Reports the time since start, not the stored elapsed value, so it keeps growing after
        // stop.
        return " time: " + (System.currentTimeMillis() - this.startTime) + "ms";
    }
}
