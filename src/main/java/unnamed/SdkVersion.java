/*
 * Exposes the SDK version string held in one static constant.
 */
package unnamed;

/**
 * 负责管理SDK的版本号的类.
 *
 */
public class SdkVersion {
    private static final String VERSION = "1.0";

    /**
     * 获取当前SDK的版本号
     * 
     * @return 当前SDK版本号
     */
    public static String getVersion() {
        return VERSION;
    }
}
