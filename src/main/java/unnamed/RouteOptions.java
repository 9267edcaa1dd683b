package unnamed;

/**
 * result of get route options
 */
public class RouteOptions extends BaseResult{
}
