// Stand-in for the maker's router library: routes known by the simple name of their class.
package router;

import java.util.LinkedHashMap;
import java.util.Map;

public final class RouteRegistry {

    public static final RouteRegistry INSTANCE = new RouteRegistry();

    private final Map<String, Class<?>> routes = new LinkedHashMap<>();

    private RouteRegistry() {
    }

    public synchronized void register(String name, Class<?> target) {
        routes.put(name, target);
    }

    /** The class registered under {@code name}, or null. */
    public synchronized Class<?> get(String name) {
        return routes.get(name);
    }

    public synchronized void remove(String name) {
        routes.remove(name);
    }

    public synchronized void clear() {
        routes.clear();
    }
}
