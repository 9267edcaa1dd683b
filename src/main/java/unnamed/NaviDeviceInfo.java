/*
 * Gathers device, app and display facts into static fields and prepares the on-disk files the
 * navigation engine reads. init(Activity) must run first: it stores the activity and fills model,
 * version, screen, telephony, Android ID, MAC, working and cache directories and location-provider
 * flags. buildParams and initResources then read those fields and the stored activity.
 * initResources copies bundled assets into the working directory and the app path, and uses
 * version checks so that most files are recopied only when they change. The identifier pair lives
 * in the private file imei.dat as "deviceId|randomDigits"; getImei and readImeiRandom write and
 * split it, and they share the imeiFromFile flag.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Point;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Random;

import org.json.JSONObject;

/**
 * All state here is static and has no synchronization, so every caller reads and overwrites the
 * same values.
 */
@SuppressLint("NewApi")
public class NaviDeviceInfo {

    static String model;
    // 渠道号
    static String channel = "acme";
    /**
     * Replaced by initResources with the trimmed text from workDir/oem, or from the oem asset on
     * first run.
     */
    static String oem = "acme";
    /**
     * Built by init as "Android" plus the SDK string, so API 19 gives "Android19".
     */
    static String osVersion;
    static String versionName;
    /**
     * Stays 0 until initVersionInfo runs.
     */
    static int versionCode = 0;
    /**
     * Screen size in pixels, set by initScreenSize.
     */
    static int width;
    static int height;

    /**
     * The float xdpi and ydpi values from DisplayMetrics, truncated to int.
     */
    static int xdpi;
    static int ydpi;
    static String network = "";
    /**
     * After initDisplay this is never 0. buildParams sends it as both dpi_x and dpi_y.
     */
    static int densityDpi;
    static String imei;
    static String imsi;
    /**
     * The ten-digit suffix of imei.dat, read during init.
     */
    static String imeiRandom;
    static String androidId;
    static String macAddress;
    // CUID
    static String cuid;
    static String cpu = "";
    // openGl render info
    static String glRenderer = "";
    static String glVersion = "";
    /**
     * filesDir + "/nmap". It holds ver.dat, channel, oem and the extracted cfg and HciCloud
     * resources.
     */
    static String workDir;

    /**
     * The folder under storageRoot. getAppPath overwrites it when a custom root is set, and
     * getCachePath also uses it.
     */
    public static String appDir = "AcmeRoute";
    /**
     * Parsed once at class load from the string form of the SDK level.
     */
    public final static int sdkVersion = Integer.parseInt(Build.VERSION.SDK);
    /**
     * Stored by init. buildParams, buildSimpleParams and initResources read it, so they need init
     * to have run first.
     */
    public static Activity activity;
    /**
     * Set by setStorageRoot. getAppPath uses it as the prefix.
     */
    public static String storageRoot;

    public static float density = 1f;

    /**
     * Cache budgets in bytes, chosen by init according to the storage state.
     */
    static int maxCacheSize;
    static int memCacheSize;
    static int tileCacheSize;
    static String cacheDir;
    static String secondaryCacheDir;

    /**
     * getImei sets this: true when imei.dat already existed, false when getImei just created it.
     * readImeiRandom appends a new suffix when it is false and reads the stored one when it is
     * true. The default is true, so calling readImeiRandom without a prior getImei only reads.
     */
    private static boolean imeiFromFile = true;
    private static String filesDir;

    /**
     * 1 when the provider is enabled, otherwise 0. Both flags stay 0 if the query throws on first
     * run.
     */
    private static int gpsEnabled = 0;
    private static int networkEnabled = 0;

    private static String customRoot = null;

    /**
     * 生成10个由0到9随机数组成的字符串
     */
    public static String randomDigits() {
        // Each of the ten positions is drawn independently from 0 to 9, so the result always has
        // length 10 and may start with zeros, e.g. "0481937265".
        Random random = new Random();
        StringBuffer sb = new StringBuffer(10);
        for (int i = 0; i < 10; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    /**
     * 返回长度为10的字符串
     */
    public static String readImeiRandom(Context context) {
        String imeiRandom = null;
        try {
            // A false flag means getImei has just created imei.dat holding only the device id. A
            // fresh suffix is then appended after '|', so the file becomes, e.g.,
            // "356...|0481937265".
            if (imeiFromFile == false) {
                imeiRandom = randomDigits();
                FileOutputStream fos = context.openFileOutput("imei.dat",
                        Context.MODE_APPEND);
                fos.write(("|" + imeiRandom).getBytes("UTF-8"));
                fos.close();
            } else {
                if (context != null) {
                    FileInputStream fis = context.openFileInput("imei.dat");
                    byte[] buf = new byte[fis.available()];
                    fis.read(buf);
                    fis.close();

                    imeiRandom = new String(buf, "UTF-8");
                    // The random part is everything after the first '|'. With no '|', indexOf
                    // gives -1, substring(0) runs, and the whole content is returned.
                    int index = imeiRandom.indexOf('|');
                    imeiRandom = imeiRandom.substring(index + 1);
                }
            }

        } catch (Exception e) {
            // A failure returns whatever was assigned before it: null in the read branch (for
            // example when imei.dat is missing), or the fresh digits if the append fails.
            AppLog.log("", e.toString());
        }
        return imeiRandom;
    }

    public static void init(Activity act) {
        activity = act;

        model = Build.MODEL;
        // For example, SDK level 19 yields "Android19".
        osVersion = "Android" + Build.VERSION.SDK;

        initVersionInfo(activity);

        initDisplay(activity);

        // initTelephony calls getImei before readImeiRandom, which is the order the imeiFromFile
        // flag depends on.
        initTelephony(activity);
        initAndroidId(activity);
        initWifiMac(activity);
        initDeviceInfo();

        // workDir is internal storage, so initResources can write there even without external
        // storage.
        workDir = activity.getFilesDir().getAbsolutePath();
        workDir += "/nmap";
        filesDir = activity.getFilesDir().getAbsolutePath();

        // State 0 selects the external cache from getCachePath, with 20 MiB memory (20,971,520
        // bytes), 50 MiB disk and 5 MiB tile budgets. Any other state uses the internal cache at
        // 10, 10 and 5 MiB with no secondary directory. getCachePath can itself return "" when
        // StorageUtils reports no storage.
        if (SdCardUtils.getState() == 0) {
            cacheDir = getCachePath();
            secondaryCacheDir = activity.getCacheDir().getAbsolutePath();
            memCacheSize = 20 * 1024 * 1024;
            maxCacheSize = 50 * 1024 * 1024;
            tileCacheSize = 5 * 1024 * 1024;
        } else {
            cacheDir = activity.getCacheDir().getAbsolutePath();
            secondaryCacheDir = "";
            memCacheSize = 10 * 1024 * 1024;
            maxCacheSize = 10 * 1024 * 1024;
            tileCacheSize = 5 * 1024 * 1024;
        }

        // Provider checks can throw; the empty catch leaves both flags at their previous values.
        try {
            LocationManager manager = (LocationManager) activity
                    .getSystemService(Context.LOCATION_SERVICE);
            gpsEnabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ? 1
                    : 0;
            networkEnabled = manager
                    .isProviderEnabled(LocationManager.NETWORK_PROVIDER) ? 1
                    : 0;
        } catch (Exception e) {

        }
    }

    /**
     * set device root path
     */
    public static void setStorageRoot(String rootPath) {
        // Must be called before getAppPath, which prefixes every app path with this root.
        storageRoot = rootPath;
    }

    // NAVI DATA
    public static void setGlInfo(String glVersion, String glRender) {
        // Both GL strings are stored before buildSimpleParams reads them.
        NaviDeviceInfo.setGlVersion(glVersion);
        NaviDeviceInfo.setGlRenderer(glRender);
        buildSimpleParams();
    }

    /**
     * Collects identity and device fields into a Bundle; it reads the stored activity, so init
     * must have run. The "im" and "imrand" values re-read imei.dat on every call. "signature"
     * holds the first signing certificate's bytes, or null if that lookup failed.
     */
    public static Bundle buildParams() {
        Bundle args = new Bundle();

        args.putString("cpu", cpu);
        args.putString("resid", "01");
        args.putString("channel", channel);
        args.putString("glr", glRenderer);
        args.putString("glv", glVersion);
        args.putString("mb", getModel());
        args.putString("sv", getVersionName());
        args.putString("os", getOsVersion());
        args.putInt("dpi_x", densityDpi);
        args.putInt("dpi_y", densityDpi);
        args.putString("net", network);
        args.putString("im", getImei(activity));
        args.putString("imrand",
                readImeiRandom(activity));
        args.putByteArray("signature",
                getSignature(activity));
        args.putString("deviceid", getDeviceId(activity));

        return args;
    }

    /**
     * Asks TelephonyManager for the device id. A null service, a thrown exception or an empty
     * result all fall back to the fixed fifteen-character zero string, so the result is never null
     * or empty.
     */
    public static String getDeviceId(Context context) {
        String deviceId = null;

        try {
            TelephonyManager pm = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            if (pm != null) {
                deviceId = pm.getDeviceId();
            }
        } catch (Exception e) {
            AppLog.log("", e.toString());
        }

        if (TextUtils.isEmpty(deviceId)) {
            deviceId = "000000000000000";
        }

        return deviceId;
    }

    private static void initDisplay(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();

        // initScreenSize casts its argument to Activity, so it needs the Activity passed here.
        initScreenSize(activity);

        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        density = metrics.density;
        xdpi = (int) metrics.xdpi;
        ydpi = (int) metrics.ydpi;

        // Levels above 3 report densityDpi. Older ones use DENSITY_DEFAULT (160).
        if (sdkVersion > 3) {
            densityDpi = metrics.densityDpi;
        } else {
            densityDpi = DisplayMetrics.DENSITY_DEFAULT;
        }

        // A reported 0 becomes 160, so later readers never get a zero density.
        if (densityDpi == 0) {
            densityDpi = 160;
        }
    }

    /**
     * Takes effect the next time getAppPath runs, because that call rewrites appDir.
     */
    public static void setCustomRoot(String rootPath) {
        customRoot = rootPath;
    }

    /**
     * Fills the same keys as buildParams except signature and deviceid. It reads imei.dat through
     * the stored activity, so the GL setter that calls it also needs init first.
     */
    public static void buildSimpleParams() {
        Bundle simpleParams = new Bundle();

        simpleParams.putString("cpu", cpu);
        simpleParams.putString("resid", "01");
        simpleParams.putString("channel", channel);
        simpleParams.putString("glr", glRenderer);
        simpleParams.putString("glv", glVersion);
        simpleParams.putString("mb", getModel());
        simpleParams.putString("sv", getVersionName());
        simpleParams.putString("os", getOsVersion());
        simpleParams.putInt("dpi_x", densityDpi);
        simpleParams.putInt("dpi_y", densityDpi);
        simpleParams.putString("net", network);
        simpleParams.putString("im",
                getImei(activity));
        simpleParams.putString("imrand",
                readImeiRandom(activity));
    }

    /**
     * The context must be an Activity, or the cast throws ClassCastException. API 13 and later
     * fill a Point via getSize; older levels use getWidth and getHeight.
     */
    public static void initScreenSize(Context context) {
        Activity a = (Activity) context;
        Display display = a.getWindowManager().getDefaultDisplay();
        if (Build.VERSION.SDK_INT >= 13) {
            Point size = new Point();
            display.getSize(size);
            width = size.x;
            height = size.y;
        } else {
            width = display.getWidth();
            height = display.getHeight();
        }
    }

    private static void setGlRenderer(String renderer) {
        glRenderer = renderer;
    }

    public static String getModel() {
        return model;
    }

    /**
     * Needs init first for workDir and the stored activity, and also uses AppContextHolder's
     * context for most assets. All steps share one outer try, so an early failure, such as a
     * missing channel asset, logs once and skips every later step.
     */
    public static void initResources(Context context) {
        try {
            File file = new File(workDir);
            if (!file.exists()) {
                file.mkdirs();
            }

            byte[] buffer = null;
            byte[] verBuffer = null;

            // True means the resource list must be extracted again into workDir. A missing ver.dat
            // forces extraction.
            boolean etn = true;

            // The two values start out different, so if neither config header parses, they still
            // differ and the file is recopied.
            int v0 = -1;
            int v1 = -2;

            // Written to ver.dat after a full extraction. The comparison is byte for byte, so any
            // change in length or content triggers extraction again.
            final byte[] version = { 2, 0, 0, 0, 0, 83 };

            File f = new File(workDir + "/" + "ver.dat");
            if (f.exists()) {
                FileInputStream fis = new FileInputStream(f);
                verBuffer = new byte[fis.available()];
                fis.read(verBuffer);
                fis.close();

                if (Arrays.equals(verBuffer, version)) {
                    etn = false;
                } else {
                    etn = true;
                }
            } else {
                etn = true;
            }

            // 存储渠道号
            File chanelFile = new File(workDir + "/" + "channel");
            // The channel asset is read and written to workDir/channel on every call, so the asset
            // always overrides the stored copy. The value is trimmed first.
            InputStream is = activity.getResources().getAssets()
                    .open("channel");
            buffer = new byte[is.available()];
            is.read(buffer);
            channel = new String(buffer).trim();

            byte[] chanelBuf = new String(buffer).trim().getBytes("UTF-8");
            is.close();

            // createNewFile does nothing when the file exists; FileOutputStream then truncates it
            // before writing.
            chanelFile.createNewFile();
            FileOutputStream buout = new FileOutputStream(chanelFile);
            buout.write(chanelBuf);
            buout.close();

            // oem配置
            File oemFile = null;
            final AssetManager am = AppContextHolder.getContext().getAssets();
            oemFile = new File(workDir + "/" + "oem");
            // Unlike channel, oem is copied from assets only once. Later starts read workDir/oem,
            // so that file's contents persist across starts.
            if (!oemFile.exists()) {
                is = am.open("oem");
                buffer = new byte[is.available()];
                is.read(buffer);
                oem = new String(buffer, "UTF-8").trim();

                chanelBuf = new String(buffer).trim().getBytes("UTF-8");
                is.close();

                oemFile.createNewFile();
                buout = new FileOutputStream(oemFile);
                buout.write(chanelBuf);
                buout.close();
            } else {
                FileInputStream fis = new FileInputStream(oemFile);
                buffer = new byte[fis.available()];
                fis.read(buffer);
                oem = new String(buffer, "UTF-8").trim();
                fis.close();
            }

            file = new File(getAppPath());
            if (!file.exists()) {
                file.mkdirs();
                AppLog.log("SysOSAPI", " init root path");
            }

            // The naviDataCfg.dat in the app path is kept only while its header version matches
            // the bundled asset's.
            RandomAccessFile rf = null;
            String path = getAppPath() + "/naviDataCfg.dat";
            file = new File(path);
            boolean etnIc = false;
            if (file.exists()) {
                try {
                    rf = new RandomAccessFile(path, "r");
                    // Only the first 24 bytes are read. The version is the text between the first
                    // ':' and the first ','; for example, a header starting {"ver":12, gives
                    // indexes 6 and 9 and the substring "12".
                    byte[] buf = new byte[24];
                    rf.read(buf, 0, 24);
                    String buf1 = new String(buf, "UTF-8");
                    int indexStart = buf1.indexOf(":");
                    int indexEnd = buf1.indexOf(",");
                    String strver = null;
                    // If ',' is missing, the substring throws and the catch below deletes the
                    // file. A value that parseInt rejects leaves v0 at -1.
                    if (!StringUtils.isEmpty(buf1)) {
                        strver = buf1.substring(indexStart + 1, indexEnd);
                    }

                    try {
                        if (StringUtils.isEmpty(strver)) {
                            v0 = -1;
                        } else {
                            v0 = Integer.parseInt(strver);
                        }
                    } catch (Exception e) {

                    }

                    is = am.open("naviDataCfg.dat");
                    byte[] buf2 = new byte[24];
                    is.read(buf2, 0, 24);
                    String buf3 = new String(buf2, "UTF-8");
                    indexStart = buf3.indexOf(":");
                    indexEnd = buf3.indexOf(",");
                    String strver1 = buf3.substring(indexStart + 1, indexEnd);

                    try {
                        v1 = Integer.parseInt(strver1);
                    } catch (Exception e) {

                    }

                    // Equal versions keep the local copy. Otherwise the file is deleted so the
                    // block below copies it again.
                    if (v0 == v1) {
                        etnIc = false;
                    } else {
                        etnIc = true;
                    }

                    rf.close();

                    if (is != null) {
                        is.close();
                    }

                    if (etnIc) {
                        file.delete();
                    }
                } catch (Exception e) {
                    // Any read or parse failure marks the file stale and deletes it, so the asset
                    // is copied again.
                    AppLog.log("", e.toString());
                    rf.close();

                    if (is != null) {
                        is.close();
                    }
                    etnIc = true;
                    file.delete();
                }
            }

            boolean cfgFile = false;
            file = new File(path);
            if (!file.exists()) {
                cfgFile = true;
            }

            // Copies when the file was stale or absent, streaming the asset in 10 KiB chunks until
            // read returns -1.
            if (etnIc || cfgFile) {
                file.createNewFile();

                is = am.open("naviDataCfg.dat");
                OutputStream fos = new FileOutputStream(file);

                int count = 0;

                byte[] data = new byte[10 * 1024];

                count = is.read(data);
                while (count > 0) {
                    fos.write(data, 0, count);
                    count = is.read(data);
                }
                is.close();
                fos.close();
            }

            // These three files are overwritten from assets on every call, whatever the version
            // checks say. A failure here is logged and the ver.dat step still runs.
            try {
                file = new File(getAppPath() + "/navi/pub");
                if (!file.exists()) {
                    file.mkdirs();
                }
                // mIntfiles[i] is copied to mOutfiles[i], so both arrays must keep the same length
                // and order.
                String[] mIntfiles = { "catalog.dat", "district.dat",
                        "guidance_polyphone.dat" };
                String[] mOutfiles = { "/navi/pub/catalog.dat",
                        "/navi/pub/district.dat",
                        "/navi/pub/guidance_polyphone.dat" };
                int nLen = mIntfiles.length;
                for (int i = 0; i < nLen; i++) {
                    InputStream inChannel = am.open(mIntfiles[i]);
                    byte[] btchannelBuf = new byte[inChannel.available()];
                    inChannel.read(btchannelBuf);
                    inChannel.close();

                    File ft = new File(getAppPath() + mOutfiles[i]);
                    if (ft.exists()) {
                        ft.delete();
                    }
                    ft.createNewFile();
                    FileOutputStream btto = new FileOutputStream(ft);
                    btto.write(btchannelBuf);
                    btto.close();
                }
            } catch (Exception e) {
                AppLog.log("", e.toString());
            }

            // ver.dat is written after the resource copy, so if the copy fails midway the next
            // start retries it.
            if (etn) {
                if (f.exists()) {
                    f.delete();
                }
                FileOutputStream fos = null;

                // The listed asset paths sit under cfg/a, cfg/h and HciCloud, and FileOutputStream
                // does not create parent directories, so these folders are made before copying.
                f = new File(workDir + "/cfg/a");
                if (!f.exists()) {
                    f.mkdirs();
                }

                f = new File(workDir + "/cfg/h");
                if (!f.exists()) {
                    f.mkdirs();
                }

                f = new File(workDir + "/cfg/l");
                if (!f.exists()) {
                    f.mkdirs();
                }

                f = new File(workDir + "/HciCloud");
                if (!f.exists()) {
                    f.mkdirs();
                }

                // Which list is used depends on the type field in the bundled cfg/MapRes.cfg.
                String[] files = NaviDeviceInfo.getResourceList();

                for (int i = 0; i < files.length; i++) {
                    InputStream instream = am.open(files[i]);
                    buffer = new byte[instream.available()];
                    instream.read(buffer);
                    instream.close();

                    // Each asset keeps its relative path under workDir; for example,
                    // cfg/a/ResPack.rs becomes workDir/cfg/a/ResPack.rs.
                    File ft = new File(workDir + "/" + files[i]);
                    if (ft.exists()) {
                        ft.delete();
                    }
                    ft.createNewFile();
                    fos = new FileOutputStream(ft);
                    fos.write(buffer);
                    fos.close();
                }

                f = new File(workDir + "/" + "ver.dat");
                f.createNewFile();
                fos = new FileOutputStream(f);
                fos.write(version);
                fos.close();
            }
        } catch (Exception e) {
            AppLog.log("", e.toString());
        }
    }

    private static void setGlVersion(String glVersion) {
        NaviDeviceInfo.glVersion = glVersion;
    }

    public static String getVersionName() {
        return versionName;
    }

    /**
     * Returns the bytes of the first signature from a GET_SIGNATURES lookup, or null if the lookup
     * throws.
     */
    public static byte[] getSignature(Context context) {
        byte[] bytes = null;
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            bytes = pi.signatures[0].toByteArray();
        } catch (Exception e) {
            AppLog.log("getPackageSignature", e.toString());
        }
        return bytes;
    }

    public static String getOsVersion() {
        return osVersion;
    }

    /**
     * If the package lookup fails, falls back to version name "1.0.0" and code 1.
     */
    private static void initVersionInfo(Context context) {
        PackageManager pm = context.getPackageManager();
        PackageInfo pi;
        try {
            pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
            versionCode = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = "1.0.0";
            versionCode = 1;
        }
    }

    public static int getDpi() {
        return densityDpi;
    }

    /**
     * getImei must run before readImeiRandom because it sets imeiFromFile. All three identifiers
     * are skipped when the telephony service is null.
     */
    private static void initTelephony(Context context) {
        // imei,imsi是初始化一次就不再变化，那么放在这里，如果会变化，那么放在别的地方
        TelephonyManager tele = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        if (tele != null) {
            imei = getImei(context);
            imsi = tele.getSubscriberId();
            imeiRandom = readImeiRandom(context);
        }

        // The CUID is looked up only while unset, through a class found by name and its
        // getCUID(Context) method, invoked with the Class object as receiver. Any failure is
        // swallowed and cuid stays null, so the next init tries again.
        if (cuid == null || StringUtils.isEmpty(cuid)) {
            try {
                Class commanParm = Class
                        .forName("com.baidu.android.common.util.CommonParam");
                if (commanParm != null) {
                    Method method = commanParm.getMethod(
                            "getCUID", Context.class);
                    cuid = (String) method.invoke(commanParm, context);
                }

            } catch (Exception e) {

            }
        }
    }

    /**
     * Builds storageRoot + "/" + appDir and creates the directory if missing. With a custom root,
     * appDir itself becomes customRoot + "/bnav", so getCachePath follows the custom root after
     * this runs. For example, root "/sdcard" and custom root "maps" give "/sdcard/maps/bnav".
     */
    @SuppressWarnings({ "null" })
    public static String getAppPath() {
        String sRootPath = storageRoot;

        // 设置自定义Root目录
        if (customRoot != null && !TextUtils.isEmpty(customRoot)) {
            appDir = customRoot + "/bnav";
        }

        sRootPath += "/" + appDir;

        if (sRootPath.length() != 0) {
            File file = new File(sRootPath);
            if (!file.exists()) {
                file.mkdirs();
            }
        }
        return sRootPath;
    }

    private static void initAndroidId(Context context) {
        androidId = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    /**
     * Returns "" when StorageUtils reports no storage. Otherwise it returns root/appDir/cache and
     * creates that directory if needed.
     */
    public static String getCachePath() {
        String cacheDir = "";
        if (StorageUtils.isAvailable()) {
            cacheDir = StorageUtils.getRootPath() + "/" + appDir + "/cache";
        }
        if (cacheDir.length() != 0) {
            File file = new File(cacheDir);
            if (!file.exists()) {
                file.mkdirs();
            }
        }
        return cacheDir;
    }

    /**
     * The MAC is read only when a telephony service exists. macAddress stays unset if the Wi-Fi
     * manager or its connection info is null.
     */
    private static void initWifiMac(Context context) {
        TelephonyManager tele = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        if (tele != null) {
            WifiManager wm = (WifiManager) context
                    .getSystemService(Context.WIFI_SERVICE);
            if (wm != null) {
                WifiInfo wi = wm.getConnectionInfo();
                if (wi != null) {
                    macAddress = wi.getMacAddress();
                }
            }
        }
    }

    public static String getGlRenderer() {
        return glRenderer;
    }

    /**
     * On first run imei.dat is absent, so the device id is written with no separator and
     * imeiFromFile becomes false. Later runs return the part before the first '|'. A null context
     * or a null files directory returns "".
     */
    private static String getImei(Context context) {
        String imeiRandom = "";

        try {
            if (context != null) {
                if (context.getFilesDir() == null) {
                    return imeiRandom;
                }
                String fileDir = context.getFilesDir().getAbsolutePath()
                        + "/imei.dat";

                File f = new File(fileDir);
                imeiRandom = null;
                if (!f.exists()) {
                    imeiFromFile = false;
                    imeiRandom = getDeviceId(context);
                    FileOutputStream fios = context.openFileOutput("imei.dat",
                            Context.MODE_APPEND);
                    fios.write(imeiRandom.getBytes("UTF-8"));
                    fios.close();

                } else {
                    imeiFromFile = true;
                    FileInputStream fis = context.openFileInput("imei.dat");
                    byte[] buf = new byte[fis.available()];
                    fis.read(buf);
                    fis.close();
                    imeiRandom = new String(buf, "UTF-8");
                    // With no '|' present, indexOf returns -1 and substring throws. The catch then
                    // leaves imeiRandom holding the whole file content, and that is returned.
                    imeiRandom = imeiRandom.substring(0,
                            imeiRandom.indexOf('|'));
                }
            }

        } catch (Exception e) {
            AppLog.log("", e.toString());
        }

        return imeiRandom;
    }

    public static String getGlVersion() {
        return glVersion;
    }

    /**
     * Parses the bundled cfg/MapRes.cfg as JSON and reads its integer type. A missing file, bad
     * JSON or missing key keeps the default 1.
     */
    private static int readMapType() {
        AssetManager am = AppContextHolder.getContext().getAssets();
        int type = 1;
        try {
            InputStream cfgIs = am.open("cfg/MapRes.cfg");
            byte[] buf = new byte[cfgIs.available()];
            cfgIs.read(buf);

            cfgIs.close();

            String s = new String(buf);
            JSONObject jsonobj1 = new JSONObject(s);
            type = jsonobj1.getInt("type");
        } catch (Exception e) {
            AppLog.log("", e.toString());
        }

        return type;
    }

    private static String[] getResourceList() {
        String[] files = null;
        int type = readMapType();
        // Only type 2 selects the seven-entry list. Every other value, including the default 1,
        // selects the twenty-one-entry list.
        if (type == 2) {
            files = new String[] { "cfg/MapRes.cfg", "cfg/a/ResPack.rs",
                    "cfg/a/navdaymapstyle.sty",
                    "cfg/a/navdaytrafficstyle.sty", "HciCloud/AccountInfo.txt",
                    "HciCloud/ttsconfig.properties", "HciCloud/HCI_BASIC_AUTH" };
            return files;
        } else {
            files = new String[] { "cfg/MapRes.cfg", "cfg/a/ResPack.rs",
                    "cfg/a/mapstyle.sty", "cfg/a/satellitestyle.sty",
                    "cfg/a/trafficstyle.sty", "cfg/h/DVDirectory.cfg",
                    "cfg/h/DVHotcity.cfg", "cfg/h/DVVersion.cfg",
                    "cfg/a/navdaymapstyle.sty",
                    "cfg/a/navdaysatellitestyle.sty",
                    "cfg/a/navdaytrafficstyle.sty",
                    "cfg/a/navnightmapstyle.sty",
                    "cfg/a/navnightsatellitestyle.sty",
                    "cfg/a/navnighttrafficstyle.sty",
                    "cfg/a/navdayjuncviewstyle.sty", "cfg/a/indoormap.sty",
                    "cfg/h/DVStreet.cfg", "cfg/a/street.sty",
                    "HciCloud/AccountInfo.txt",
                    "HciCloud/ttsconfig.properties", "HciCloud/HCI_BASIC_AUTH" };

            return files;
        }
    }

    private static void initDeviceInfo() {
    }
}
