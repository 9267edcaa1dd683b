/*
 * Carries one route plan tip as public text.
 */
package unnamed;

/**
 * A route plan tip sent to the plan's observer.
 */
public class RouteTipInfo {
    public String tip;
}
