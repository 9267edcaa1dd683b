package unnamed;

import java.util.HashMap;

/**
 * Stand-in for the Baidu navigation SDK's model registry: one model per name, made on first use
 * ("RoutePlanModel" the planned route, "PoiSearchModel" the search results).
 */
public class ModelRegistry {
    private static ModelRegistry instance;
    private HashMap models = new HashMap();

    public static synchronized ModelRegistry getInstance() {
        if (instance == null) {
            instance = new ModelRegistry();
        }
        return instance;
    }

    public synchronized Object get(String name) {
        Object model = this.models.get(name);
        if (model == null) {
            if ("RoutePlanModel".equals(name)) {
                model = new RoutePlanModel();
            } else if ("PoiSearchModel".equals(name)) {
                model = new RouteResult();
            }
            if (model != null) {
                this.models.put(name, model);
            }
        }
        return model;
    }

    public Object getModel(String name) {
        return get(name);
    }
}
