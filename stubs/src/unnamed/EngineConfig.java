package unnamed;

/**
 * Stand-in for the Baidu navigation engine's start configuration (what NavigationManager hands
 * to StatisticsManager.init).
 */
public class EngineConfig {
    public int productType;
    public int platform;
    public int systemType;
    public int versionType;
    public String appName;
    public String appKey;
    public String sdkName;
}
