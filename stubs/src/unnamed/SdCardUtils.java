package unnamed;

import android.os.Environment;

/**
 * Stand-in for the Baidu navigation SDK's SD-card check: 0 when external storage is mounted, 1
 * otherwise.
 */
public class SdCardUtils {

    public static int getState() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ? 0 : 1;
    }
}
