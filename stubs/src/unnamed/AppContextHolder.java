package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * Stand-in for the Baidu navigation SDK's resource holder: the SDK's resources are the app's
 * (set up by the engine's key check, ApplicationHolder.initKeyVerify).
 */
public class AppContextHolder {

    public static Resources getResources() {
        return ApplicationHolder.getContext().getResources();
    }

    /**
     * The SDK's resources as its callers use them (getString, getDrawable, newTheme).
     */
    public static Resources getContext() {
        return getResources();
    }

    public static boolean isResourceReady() {
        return ApplicationHolder.getContext() != null;
    }

    public static View inflate(Activity activity, int layoutId, ViewGroup root) {
        return LayoutInflater.from(activity).inflate(layoutId, root);
    }

    public static Animation loadAnimation(Context context, int animId) {
        return AnimationUtils.loadAnimation(context, animId);
    }

    /**
     * Gives the dialog the SDK's theme, before its content is set.
     */
    public static void applyTheme(Dialog dialog, Resources.Theme theme) {
        dialog.getContext().getTheme().setTo(theme);
    }
}
