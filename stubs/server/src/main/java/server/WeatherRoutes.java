// Stand-in for the app's backend: the weather routes (city search, daily forecast).
package server;

import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Weather: cities whose name or province holds the keyword, and the forecast of one city. */
final class WeatherRoutes {

    static final int RET_NO_SUCH_CITY = 2;

    private WeatherRoutes() {
    }

    static void register() {
        StandInServer.route("GET", "/v5_0/weather/search-city", (req, st) -> {
            String keyword = req.require("keyword").trim();
            req.require("value");
            List<Map<String, Object>> list = new ArrayList<>();
            for (WeatherData.City c : st.weather.cities.values()) {
                if (c.name.contains(keyword) || c.province.contains(keyword)) list.add(city(c));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", list);
            return data;
        });
        StandInServer.route("GET", "/v5_0/weather/days", (req, st) -> {
            String name = req.require("city_name");
            req.require("key");
            WeatherData.City c = find(st.weather, name);
            if (c == null) throw new ApiException(RET_NO_SUCH_CITY, "没有该城市的天气: " + name);
            List<Map<String, Object>> days = new ArrayList<>();
            for (WeatherData.Day d : c.days) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("date", d.date.toString());
                m.put("week", d.date.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.CHINA));
                m.put("weather", d.weather);
                m.put("temp_low", d.low);
                m.put("temp_high", d.high);
                m.put("wind", d.wind);
                days.add(m);
            }
            return days;
        });
    }

    /** By name, also with the administrative suffix a locator gives ("深圳市" is 深圳). */
    private static WeatherData.City find(WeatherData weather, String name) {
        WeatherData.City c = weather.cities.get(name);
        if (c == null && name.length() > 1 && (name.endsWith("市") || name.endsWith("区") || name.endsWith("县"))) {
            c = weather.cities.get(name.substring(0, name.length() - 1));
        }
        return c;
    }

    private static Map<String, Object> city(WeatherData.City c) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("city_id", c.id);
        m.put("city_name", c.name);
        m.put("area_code", c.areaCode);
        m.put("province", c.province);
        return m;
    }
}
