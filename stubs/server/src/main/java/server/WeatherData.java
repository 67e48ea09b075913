// Stand-in for the app's backend: the weather table (cities and their daily forecasts).
package server;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The cities the weather service knows, each with its forecast from today on. */
public final class WeatherData {

    public static final class City {
        public final String id;
        public final String name;
        public final String province;
        public final String areaCode;
        public final List<Day> days = new ArrayList<>();

        City(String id, String name, String province, String areaCode) {
            this.id = id;
            this.name = name;
            this.province = province;
            this.areaCode = areaCode;
        }
    }

    public static final class Day {
        public final LocalDate date;
        public final String weather;
        public final int low;
        public final int high;
        public final String wind;

        public Day(LocalDate date, String weather, int low, int high, String wind) {
            this.date = date;
            this.weather = weather;
            this.low = low;
            this.high = high;
            this.wind = wind;
        }
    }

    private static final String[] WEATHER = {"晴", "多云", "阴", "小雨", "中雨", "晴", "雷阵雨", "多云"};
    private static final String[] WIND = {"北风3级", "东南风2级", "南风1级", "西北风4级", "东风2级"};

    /** City name -> city, in the order they were added. */
    public final Map<String, City> cities = new LinkedHashMap<>();

    WeatherData() {
        LocalDate today = LocalDate.now();
        add("101010100", "北京", "北京", "110000", 8, today);
        add("101020100", "上海", "上海", "310000", 15, today);
        add("101280101", "广州", "广东", "440100", 24, today);
        add("101280601", "深圳", "广东", "440300", 25, today);
        add("101280701", "珠海", "广东", "440400", 24, today);
        add("101210101", "杭州", "浙江", "330100", 16, today);
        add("101210401", "宁波", "浙江", "330200", 15, today);
        add("101190101", "南京", "江苏", "320100", 14, today);
        add("101190401", "苏州", "江苏", "320500", 15, today);
        add("101270101", "成都", "四川", "510100", 17, today);
        add("101040100", "重庆", "重庆", "500000", 18, today);
        add("101200101", "武汉", "湖北", "420100", 16, today);
    }

    /** Adds a city with 15 days from start, varied by the city's place in the table and its base temperature. */
    public City add(String id, String name, String province, String areaCode, int baseTemp, LocalDate start) {
        City c = new City(id, name, province, areaCode);
        int k = cities.size();
        for (int i = 0; i < 15; i++) {
            int swing = (i + k) % 5 - 2;
            c.days.add(new Day(start.plusDays(i), WEATHER[(i + k) % WEATHER.length], baseTemp + swing - 4,
                    baseTemp + swing + 4, WIND[(i + 2 * k) % WIND.length]));
        }
        cities.put(name, c);
        return c;
    }
}
