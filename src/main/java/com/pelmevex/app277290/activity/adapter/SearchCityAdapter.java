/*
 * Lists weather cities found by a search, followed by at most one footer row whose text depends on
 * footerState; FOOTER_NONE shows no footer. The search screen drives it through setState, addData
 * and clear, and every change refreshes the whole list. Tapping a city stores it in the local city
 * table through saveCity unless its id is stored already. It then opens the weather detail screen
 * for that city's name and, when the context is an activity, finishes that activity.
 */
package com.pelmevex.app277290.activity.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.greendao.CityInfoEntityDao;
import com.pelmevex.app277290.R;
import com.pelmevex.app277290.activity.weather.WeatherDetailActivity;
import com.qianfanyun.base.entity.weather.WeatherCityEntity;
import com.wangjing.dbhelper.model.CityInfoEntity;

import java.util.ArrayList;
import java.util.List;

import db.UserDataStore;

/**
 * Cities found by a keyword, with a footer row for "searching" and "nothing found". Picking one
 * saves it (once) among the weather cities and opens its weather.
 */
public class SearchCityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Footer states; any value other than FOOTER_NONE adds one row after the cities.
     */
    public static final int FOOTER_NONE = 0;
    public static final int FOOTER_SEARCHING = 1;
    public static final int FOOTER_EMPTY = 2;

    private static final int TYPE_CITY = 0;
    private static final int TYPE_FOOTER = 1;

    private final Context context;
    private final List<WeatherCityEntity.ListBean> data = new ArrayList<>();
    private int footerState = FOOTER_NONE;

    public SearchCityAdapter(Context context) {
        this.context = context;
    }

    /** State 1: a new search has started; earlier results go and the footer says so. */
    public void setState(int state) {
        // Any other state keeps the current cities and changes only the footer.
        if (state == FOOTER_SEARCHING) {
            data.clear();
        }
        footerState = state;
        notifyDataSetChanged();
    }

    /**
     * Works like setState but never clears the results.
     */
    public void setFooterState(int footerState) {
        this.footerState = footerState;
        notifyDataSetChanged();
    }

    public int getFooterState() {
        return footerState;
    }

    /**
     * Appends without touching footerState, so a searching footer stays until the state is
     * changed.
     */
    public void addData(List<WeatherCityEntity.ListBean> list) {
        data.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        footerState = FOOTER_NONE;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position past the last city is the footer.
        return position < data.size() ? TYPE_CITY : TYPE_FOOTER;
    }

    @Override
    public int getItemCount() {
        // For example, 4 cities with FOOTER_EMPTY give 5 rows, and with FOOTER_NONE they give 4.
        return data.size() + (footerState == FOOTER_NONE ? 0 : 1);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_CITY ? R.layout.item_weather_search_city : R.layout.item_weather_search_footer;
        return new Holder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Both layouts are bound through the same Holder, so each one needs a tv_city_name view.
        TextView text = ((Holder) holder).text;
        if (getItemViewType(position) == TYPE_FOOTER) {
            // Any footer state other than FOOTER_SEARCHING shows the not-found text.
            text.setText(footerState == FOOTER_SEARCHING ? R.string.weather_searching : R.string.weather_city_not_found);
            return;
        }
        WeatherCityEntity.ListBean city = data.get(position);
        // The province is added only when present and different from the city name, e.g. city "X"
        // in province "Y" reads "X，Y", while a city whose province has its own name reads just
        // "X".
        text.setText(city.getProvince() == null || city.getProvince().equals(city.getCity_name())
                ? city.getCity_name() : city.getCity_name() + "，" + city.getProvince());
        holder.itemView.setOnClickListener(v -> pick(city));
    }

    private void pick(WeatherCityEntity.ListBean city) {
        // A city saved before still opens; only a toast says it was not added again.
        if (!saveCity(city)) {
            Toast.makeText(context, R.string.weather_city_already_saved, Toast.LENGTH_SHORT).show();
        }
        Intent intent = new Intent(context, WeatherDetailActivity.class);
        intent.putExtra("city_name", city.getCity_name());
        // The detail screen gets the city's name and a change_city flag set to true.
        intent.putExtra("change_city", true);
        context.startActivity(intent);
        // Finishing the search activity takes it off the back stack, so going back from the detail
        // screen skips it.
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /** Saves the city among the weather cities; false when a city with its id is saved already. */
    public static boolean saveCity(WeatherCityEntity.ListBean city) {
        CityInfoEntityDao dao = UserDataStore.getInstance().getCityDao();
        // The duplicate check uses the city id only, so two cities sharing a name but not an id
        // are both stored.
        if (dao.queryBuilder().where(CityInfoEntityDao.Properties.City_id.eq(city.getCity_id())).count() > 0) {
            return false;
        }
        dao.insert(new CityInfoEntity(null, city.getCity_id(), city.getCity_name(), city.getArea_code()));
        return true;
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.tv_city_name);
        }
    }
}
