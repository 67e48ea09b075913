/*
 * Screen that reads a city name from its launching intent, requests a multi-day forecast for that
 * city and shows up to fifteen entries in a forecast view. init sets the layout, binds the view,
 * fixes cityName and then calls getData. getData shows the loading state and enqueues the request.
 * The callbacks either show the content and pass the list to the view, or show an error whose
 * click listener calls getData again.
 */
package com.pelmevex.app277290.activity.weather;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app277290.R;
import com.pelmevex.app277290.util.ValueUtils;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.weather.Weather15DayEntity;
import com.qianfanyun.base.wedgit.LoadingView;
import com.qianfanyun.base.wedgit.WeatherView.Weather15DayView;
import com.wangjing.utilslibrary.StringUtils;

import network.RetrofitClient;

import java.util.List;

import retrofit2.Call;

import callback.ApiCallback;

import api.WeatherApi;

public class Weather15DayActivity extends BaseActivity {

    @BindView(R.id.weather15DayView)
    Weather15DayView weather15DayView;
    /**
     * Set once in init and reused by every getData call, including the retries.
     */
    public String cityName;

    @Override
    public void setAppTheme() {

    }

    public void backClick(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Closes the screen directly; backClick also routes here.
        finish();
    }

    /**
     * Safe to call repeatedly: each retry listener below re-enters this method with the same
     * cityName.
     */
    public final void getData() {
        mLoadingView.showLoading(false);
        RetrofitClient.getInstance().create(WeatherApi.class).params(cityName,
                ValueUtils.helper.getKey()).enqueue(new ApiCallback<BaseEntity<List<Weather15DayEntity.DataEntity>>>() {
            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<List<Weather15DayEntity.DataEntity>>> call, Throwable t, int code) {
                mLoadingView.showError(false, code);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getData();
                    }
                });
            }

            @Override
            public void onOtherRet(BaseEntity<List<Weather15DayEntity.DataEntity>> ret, int code) {
                // Reached with a response object and a code rather than a throwable; it gets the
                // same error view and retry as a failed request.
                mLoadingView.showError(false, code);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getData();
                    }
                });
            }

            @Override
            public void onSuc(BaseEntity<List<Weather15DayEntity.DataEntity>> ret) {
                mLoadingView.showContent();
                // Show at most 15 days
                if (ret.getData().size() > 15) {
                    weather15DayView.setData(ret.getData().subList(0, 15));
                } else {
                    weather15DayView.setData(ret.getData());
                }
            }
        });
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_weather15_day);
        ButterKnife.bind(this);
        setSlideBack();
        cityName = getIntent().getStringExtra("city_name");
        if (StringUtils.isEmpty(cityName)) {
            // Anything the check treats as empty is sent to the request as an empty string.
            cityName = "";
        }
        // Runs after ButterKnife.bind, because onSuc writes to weather15DayView.
        getData();
    }
}
