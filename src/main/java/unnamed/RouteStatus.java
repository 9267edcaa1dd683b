/*
 * Carries a route plan error as a public code and its message text.
 */
package unnamed;

/**
 * A route plan error sent to the plan's observer: the code and its message.
 */
public class RouteStatus {
    public int code;
    public String message;
}
