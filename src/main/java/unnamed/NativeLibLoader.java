/*
 * Creates and configures the native engine once for each loader. It checks that the engine class
 * can be loaded, takes each native package from the app's own lib directory or else from the
 * system lib directory, then initializes the engine with an event listener and applies config and
 * mode settings. Every path returns 0.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

public class NativeLibLoader {
    private static final String TAG = NativeLibLoader.class.getSimpleName();

    private Context context;

    private bnm cnEngine = null;
    private EngineListener engineListener = null;

    public int initEngine() {
        // A call after a successful setup returns at once.
        if (cnEngine != null) {
            return 0;
        }

        try {
            Class<?> cls = Class.forName("unnamed.bnm");
            if (cls == null) {
                return 0;
            }
        } catch (Exception e) {
            return 0;
        }

        context = ApplicationHolder.getContext();

        cnEngine = new bnm();
        engineListener = new EngineListener();

        String cnpkgPath = new String("/data/data/" + context.getPackageName() + "/lib/libCNPackage.so");
        if (new File(cnpkgPath).exists() == false) {
            cnpkgPath = "/system/lib/libCNPackage.so";
        }

        String mappkgPath = new String("/data/data/" + context.getPackageName() + "/lib/libDMPackage.so");
        if (new File(mappkgPath).exists() == false) {
            mappkgPath = "/system/lib/libDMPackage.so";
        }

        if (TextUtils.isEmpty(cnpkgPath) || TextUtils.isEmpty(mappkgPath)) {
            return 0;
        }

        if (new File(cnpkgPath).exists() == false) {
            return 0;
        }

        try {
            cnEngine.init(cnpkgPath, null, mappkgPath, engineListener);

            cnEngine.setConfig(18, 2L, engineListener.handle);
            cnEngine.setMode(1);

            cnEngine.setConfig(1, 5191L, engineListener.handle);
        } catch (Exception e) {
            // Clearing the engine lets the next initEngine call try the setup again.
            cnEngine = null;
        }

        return 0;
    }

}
