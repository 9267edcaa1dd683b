package unnamed;

import android.content.Context;

/**
 * Stand-in for the Baidu location SDK's client (obfuscated as wa). Baidu's location service
 * can't be had here: the client starts and stops, and reports no fix.
 */
public class wa {
    private Context context;
    private vu listener;
    private we option;
    private boolean started = false;

    public wa(Context context) {
        this.context = context;
    }

    public void b(vu listener) {
        this.listener = listener;
    }

    public void a(boolean debug) {
    }

    public void a(we option) {
        this.option = option;
    }

    public boolean c() {
        return this.started;
    }

    public void d() {
        this.started = true;
    }

    public void e() {
        this.started = false;
    }
}
