package unnamed;

/**
 * Stand-in for the Baidu navigation SDK's distance language: ZH gives 米/公里.
 */
public enum DistanceUnit {
    ZH
}
