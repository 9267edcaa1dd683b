package unnamed;

/**
 * Stand-in for the Baidu location SDK's client option (obfuscated as we): whether to open the
 * GPS, the coordinate type, the address type, the scan span in ms, and the client name.
 */
public class we {
    /**
     * Only scanSpan is read here, while Baidu's client also acts on openGps, coorType and
     * addrType.
     */
    boolean openGps;
    String coorType;
    String addrType;
    int scanSpan;
    boolean locationNotify;
    boolean disableCache;
    String prodName;

    public void a(boolean openGps) {
        this.openGps = openGps;
    }

    public void a(String coorType) {
        this.coorType = coorType;
    }

    public void b(String addrType) {
        this.addrType = addrType;
    }

    public void a(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void b(boolean locationNotify) {
        this.locationNotify = locationNotify;
    }

    public void c(boolean disableCache) {
        this.disableCache = disableCache;
    }

    public void c(String prodName) {
        this.prodName = prodName;
    }
}
