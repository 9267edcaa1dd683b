package unnamed;

import android.os.Environment;

/**
 * Stand-in for the Baidu navigation SDK's storage utility: the external storage root.
 */
public class StorageUtils {

    public static boolean isAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static String getRootPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
