/*
 * Position 0 is always the location row, and positions 1..n map to data index position - 1. The
 * state and location values set by the screen decide what the first row shows and whether tapping
 * it opens WeatherDetailActivity. Saved rows report taps and deletes to the context when it
 * implements OnItemActionListener. setState and setLocation do not notify, so the screen must
 * refresh the list itself for their values to show.
 */
package com.pelmevex.app277290.activity.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app277290.R;
import com.pelmevex.app277290.activity.weather.WeatherDetailActivity;
import com.wangjing.dbhelper.model.CityInfoEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The weather city screen's list: first the located-city row, then the saved cities, each with a
 * delete button. Taps on saved cities go to the listener with their index in the saved list; a tap
 * on the located city opens its weather.
 */
public class AlreadySearchCityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Implemented by the hosting context. The positions it receives are indices into the saved
     * list, not adapter positions.
     */
    public interface OnItemActionListener {
        void onDeleteBtnCilck(View view, int pos);

        void onItemClick(View view, int pos);
    }

    private static final int TYPE_LOCATION = 0;
    private static final int TYPE_CITY = 1;

    private final Context context;
    private final OnItemActionListener listener;
    /**
     * Starts empty, so before setData getItemCount is 1 and only the location row shows.
     */
    private List<CityInfoEntity> data = new ArrayList<>();
    /** -1: locating failed; 1: located. */
    private int state = -1;
    /**
     * Never null, because setLocation turns null into "", so the click check can call isEmpty
     * directly.
     */
    private String location = "";

    public AlreadySearchCityAdapter(Context context) {
        this.context = context;
        // The listener is taken only from the context. Any other context leaves it null, and taps
        // on saved rows then do nothing.
        this.listener = context instanceof OnItemActionListener ? (OnItemActionListener) context : null;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setLocation(String location) {
        this.location = location == null ? "" : location;
    }

    /** Shows the given list itself, so removing through the adapter also removes from the caller's list. */
    public void setData(List<CityInfoEntity> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void removeItem(int pos) {
        // pos is a data index; the matching view row is pos + 1 because of the location row. For
        // example, removing data[2] removes adapter row 3.
        data.remove(pos);
        notifyItemRemoved(pos + 1);
        // Rebinds every row after the removed one so their text matches the shifted list.
        notifyItemRangeChanged(pos + 1, data.size() - pos);
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the location row; every other position is a saved city.
        return position == 0 ? TYPE_LOCATION : TYPE_CITY;
    }

    @Override
    public int getItemCount() {
        // Adds one for the location row, so an empty list still shows one row.
        return data.size() + 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_LOCATION) {
            return new LocationHolder(inflater.inflate(R.layout.item_weather_location_city, parent, false));
        }
        return new CityHolder(inflater.inflate(R.layout.item_weather_saved_city, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LocationHolder) {
            LocationHolder h = (LocationHolder) holder;
            // Any state other than 1 shows the failure text instead of the city name.
            h.tvLocation.setText(state == 1 ? location : context.getString(R.string.weather_location_failed));
            h.itemView.setOnClickListener(v -> {
                // A tap does nothing until the city is located and its name is non-empty.
                if (state == 1 && !location.isEmpty()) {
                    Intent intent = new Intent(context, WeatherDetailActivity.class);
                    intent.putExtra("city_name", location);
                    // Passes the located name as city_name, with change_city set to true.
                    intent.putExtra("change_city", true);
                    context.startActivity(intent);
                }
            });
            return;
        }
        CityHolder h = (CityHolder) holder;
        // Subtracts one to skip the location row.
        h.tvCityName.setText(data.get(position - 1).getCity_name());
        h.itemView.setOnClickListener(v -> {
            // Reads getAdapterPosition at tap time rather than the bound position, so the index
            // stays right after removals shift rows that were not rebound. Subtracting one turns
            // it into a data index.
            if (listener != null) listener.onItemClick(v, h.getAdapterPosition() - 1);
        });
        h.ivDelete.setOnClickListener(v -> {
            if (listener != null) listener.onDeleteBtnCilck(v, h.getAdapterPosition() - 1);
        });
    }

    static class LocationHolder extends RecyclerView.ViewHolder {
        final TextView tvLocation;

        LocationHolder(View itemView) {
            super(itemView);
            tvLocation = itemView.findViewById(R.id.tv_location_city);
        }
    }

    static class CityHolder extends RecyclerView.ViewHolder {
        final TextView tvCityName;
        final ImageView ivDelete;

        CityHolder(View itemView) {
            super(itemView);
            tvCityName = itemView.findViewById(R.id.tv_city_name);
            ivDelete = itemView.findViewById(R.id.iv_delete);
        }
    }
}
