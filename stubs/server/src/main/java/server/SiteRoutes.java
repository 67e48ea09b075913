// Stand-in for the app's backend: the site settings routes.
package server;

import java.util.LinkedHashMap;
import java.util.Map;

/** Site settings: the whole table, one item, and changing one (as the site's admin would). */
final class SiteRoutes {

    static final int RET_NO_SUCH_SETTING = 2;

    private SiteRoutes() {
    }

    static void register() {
        StandInServer.route("GET", "/v5_0/site/settings", (req, st) -> new LinkedHashMap<>(st.settings));
        StandInServer.route("GET", "/v5_0/site/setting", (req, st) -> item(st, req.require("key")));
        StandInServer.route("POST", "/v5_0/site/setting", (req, st) -> {
            String key = req.require("key");
            st.settings.put(key, req.param("value"));
            return item(st, key);
        });
    }

    private static Map<String, Object> item(State st, String key) throws ApiException {
        if (!st.settings.containsKey(key)) throw new ApiException(RET_NO_SUCH_SETTING, "没有这个设置项: " + key);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("key", key);
        m.put("value", st.settings.get(key));
        return m;
    }
}
