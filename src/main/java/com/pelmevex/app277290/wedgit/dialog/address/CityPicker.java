/*
 * Wheel picker listing the city names of the province at provinceIndex in ProPicker.provinces.
 * loadCities rebuilds the list and selects its first city, and onProvinceSelected switches the
 * province and reloads, so a province picker can drive this one. Each wheel change updates
 * selectedCity and passes position and name to an optional OnCitySelectedListener.
 */
package com.pelmevex.app277290.wedgit.dialog.address;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

public class CityPicker extends WheelPicker<String> {

    public List<String> cityNames;


    /**
     * Holds the name shown at the wheel's current position. It is reset to the first city on every
     * reload.
     */
    public String selectedCity;

    public interface OnCitySelectedListener {

        void onCitySelected(int position, String city);

    }

    public CityPicker(Context context) {
        this(context, null);
    }

    public CityPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CityPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The constructor loads the cities of province 0, since provinceIndex has no initializer.
        // Any exception is printed and swallowed, and an early failure also skips attaching the
        // wheel listener.
        try {
            setItemMaximumWidthText("0000");

            loadCities();

            selectCity(selectedCity, false);

            setOnWheelChangeListener(new OnWheelChangeListener<String>() {
                @Override
                public void onWheelChanged(String data, int position) {
                    selectedCity = data;

                    if (citySelectedListener != null) {
                        citySelectedListener.onCitySelected(position, data);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void selectCity(String city, boolean smoothScroll) {
        // The position is looked up by name, so with duplicate names the first match wins.
        selectItem(cityNames.indexOf(city), smoothScroll);
    }

    public final void loadCities() {
        cityNames = new ArrayList<>();
        for (int i = 0; i < ProPicker.provinces.get(provinceIndex).getCities().size(); i++) {
            String cityName = ProPicker.provinces.get(provinceIndex).getCities().get(i).getName();
            cityNames.add(cityName);
        }
        // A province with no cities makes get(0) throw here.
        selectedCity = cityNames.get(0);
        setDataList(cityNames);
        selectCity(selectedCity, true);
    }

    public String getSelectedCity() {
        return selectedCity;
    }

    public OnCitySelectedListener citySelectedListener;

    public void setOnCitySelectedListener(OnCitySelectedListener listener) {
        this.citySelectedListener = listener;
    }

    public int provinceIndex;

    /**
     * Example: onProvinceSelected(name, 2) loads the cities of provinces.get(2) and selects its
     * first city. The province name argument is not used.
     */
    public void onProvinceSelected(String province, int provinceIndex) {
        this.provinceIndex = provinceIndex;
        loadCities();
    }
}
