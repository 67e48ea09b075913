/*
 * init takes the city from the "city_name" extra or the saved "select_name" preference and calls
 * getData. getData requests that city's data with a key and fills the three texts from the first
 * entry of the reply. onNewIntent reloads when an already open screen receives a city. onResume
 * reloads when WeatherRefreshHelper's flag is set and the saved city differs from the one shown.
 * Failed or rejected requests put the loading view into a retry state that calls getData again for
 * the current city.
 */
package com.pelmevex.app277290.activity.weather;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pelmevex.app277290.R;
import com.pelmevex.app277290.util.ValueUtils;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.weather.Weather15DayEntity;
import com.wangjing.utilslibrary.StringUtils;

import java.util.List;

import api.WeatherApi;
import callback.ApiCallback;
import network.RetrofitClient;
import pref.PrefUtil;
import refresh.WeatherRefreshHelper;
import retrofit2.Call;

/**
 * Today's weather of the city in the "city_name" extra (else the saved selection), with the ways
 * to change the city and to see the 15-day forecast. A city chosen elsewhere meanwhile (the
 * refresh flag) is loaded on return.
 */
public class WeatherDetailActivity extends BaseActivity {

    public TextView tvCity;
    public TextView tvWeather;
    public TextView tvTemperature;
    public TextView tvWind;
    public String cityName;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_weather_detail);
        tvCity = findViewById(R.id.tv_city);
        tvWeather = findViewById(R.id.tv_weather);
        tvTemperature = findViewById(R.id.tv_temperature);
        tvWind = findViewById(R.id.tv_wind);
        findViewById(R.id.tv_change_city).setOnClickListener(v ->
                startActivity(new Intent(this, SearchCityActivity.class)));
        findViewById(R.id.tv_15day).setOnClickListener(v -> {
            Intent intent = new Intent(this, Weather15DayActivity.class);
            // cityName is read when the button is tapped, so the forecast follows any later change
            // of city.
            intent.putExtra("city_name", cityName);
            startActivity(intent);
        });
        cityName = getIntent().getStringExtra("city_name");
        // An empty or missing extra falls back to the saved selection. That may be empty too, in
        // which case getData shows a prompt instead of loading.
        if (StringUtils.isEmpty(cityName)) {
            cityName = PrefUtil.getInstance().getString("select_name", "");
        }
        getData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent, so later getIntent calls see the new extras.
        setIntent(intent);
        String name = intent.getStringExtra("city_name");
        // An intent without a city keeps the current one and does not reload.
        if (!StringUtils.isEmpty(name)) {
            cityName = name;
            getData();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (WeatherRefreshHelper.getInstance().needRefresh) {
            // The flag is cleared whenever it is seen, even if no reload follows, so it triggers
            // at most once.
            WeatherRefreshHelper.getInstance().needRefresh = false;
            String selected = PrefUtil.getInstance().getString("select_name", "");
            // No reload happens when the saved city is empty or is the one already shown.
            if (!StringUtils.isEmpty(selected) && !selected.equals(cityName)) {
                cityName = selected;
                getData();
            }
        }
    }

    public final void getData() {
        // The city text is set before the empty check, so an empty city shows a blank name next to
        // the prompt.
        tvCity.setText(cityName);
        if (StringUtils.isEmpty(cityName)) {
            tvWeather.setText(R.string.weather_choose_city);
            return;
        }
        mLoadingView.showLoading(false);
        RetrofitClient.getInstance().create(WeatherApi.class).params(cityName, ValueUtils.helper.getKey())
                .enqueue(new ApiCallback<BaseEntity<List<Weather15DayEntity.DataEntity>>>() {
                    @Override
                    public void onSuc(BaseEntity<List<Weather15DayEntity.DataEntity>> ret) {
                        // A reply with null or empty data shows the empty state instead of stale
                        // content.
                        if (ret.getData() == null || ret.getData().isEmpty()) {
                            mLoadingView.showEmpty();
                            return;
                        }
                        mLoadingView.showContent();
                        // Only the first entry of the returned list is shown.
                        Weather15DayEntity.DataEntity today = ret.getData().get(0);
                        tvWeather.setText(today.getWeather());
                        // For example, a low of 12 and a high of 20 are shown as "12~20℃".
                        tvTemperature.setText(today.getTemp_low() + "~" + today.getTemp_high() + "℃");
                        tvWind.setText(today.getWind());
                    }

                    @Override
                    public void onFail(Call<BaseEntity<List<Weather15DayEntity.DataEntity>>> call, Throwable t, int code) {
                        // A network failure and a non-success reply both lead to the same retry
                        // state.
                        showRetry(code);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<List<Weather15DayEntity.DataEntity>> ret, int code) {
                        showRetry(code);
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }

    private void showRetry(int code) {
        mLoadingView.showFailed(false, code);
        // Tapping the failed view reloads the current city. Each failure sets the listener again,
        // replacing the previous one.
        mLoadingView.setOnFailedClickListener((View v) -> getData());
    }
}
