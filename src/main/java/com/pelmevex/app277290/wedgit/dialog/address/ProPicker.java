/*
 * Shows the province names from the static provinces table on a wheel. Each Province turns its
 * varargs city names into City objects kept in its own list. The table is a public, shared list
 * that can be changed; each picker copies the names it holds at construction, so a later change
 * needs setDataList to show.
 */
package com.pelmevex.app277290.wedgit.dialog.address;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The province wheel of the address picker; provinces holds each province with its cities. */
public class ProPicker extends WheelPicker<String> {

    public static class City {
        private final String name;

        public City(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    public static class Province {
        private final String name;
        private final List<City> cities = new ArrayList<>();

        public Province(String name, String... cities) {
            this.name = name;
            for (String c : cities) this.cities.add(new City(c));
        }

        public String getName() {
            return name;
        }

        public List<City> getCities() {
            return cities;
        }
    }

    /**
     * Arrays.asList is wrapped in an ArrayList so that entries can be added. Each municipality
     * lists itself as its single city.
     */
    public static final List<Province> provinces = new ArrayList<>(Arrays.asList(
            new Province("北京市", "北京市"),
            new Province("上海市", "上海市"),
            new Province("广东省", "广州市", "深圳市", "珠海市", "佛山市", "东莞市"),
            new Province("浙江省", "杭州市", "宁波市", "温州市", "绍兴市"),
            new Province("江苏省", "南京市", "苏州市", "无锡市", "常州市"),
            new Province("四川省", "成都市", "绵阳市", "乐山市")));

    public ProPicker(Context context) {
        this(context, null);
    }

    public ProPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The wheel's width comes from the width of five zeros, not from the longest province
        // name.
        setItemMaximumWidthText("00000");
        List<String> names = new ArrayList<>();
        for (Province p : provinces) names.add(p.getName());
        setDataList(names);
    }
}
