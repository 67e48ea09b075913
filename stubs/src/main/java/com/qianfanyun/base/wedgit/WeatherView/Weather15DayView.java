// Stand-in for the maker's base library forecast view: one row per day.
package com.qianfanyun.base.wedgit.WeatherView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qianfanyun.base.entity.weather.Weather15DayEntity;

import java.util.List;

/** Shows each day of a forecast as "date week weather low~high℃ wind", in the order given. */
public class Weather15DayView extends LinearLayout {

    public Weather15DayView(Context context) {
        this(context, null);
    }

    public Weather15DayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setData(List<Weather15DayEntity.DataEntity> days) {
        removeAllViews();
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        for (Weather15DayEntity.DataEntity day : days) {
            TextView row = new TextView(getContext());
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(pad, pad, pad, pad);
            row.setText(day.getDate() + " " + day.getWeek() + " " + day.getWeather() + " "
                    + day.getTemp_low() + "~" + day.getTemp_high() + "℃ " + day.getWind());
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /** The number of days shown. */
    public int getDayCount() {
        return getChildCount();
    }
}
