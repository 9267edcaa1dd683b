package unnamed;

/**
 * What a route calculation is asked with.
 */
public class CalcRouteRequest {
}
