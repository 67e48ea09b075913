/*
 * Lets the user pick a city for weather. It lists saved cities together with a location entry
 * whose state (-1 before or after a failed lookup, 1 once located) the saved-city adapter shows,
 * and a second list holds network search results for typed text. Location runs only when the
 * intent does not flag that it was already asked, and its result reaches the adapter through a
 * Handler on the main thread. Choosing a saved city opens the weather detail screen, stores it as
 * the selection when it differs from the located city, and posts a refresh event. The search list
 * appears on input focus and is hidden and reset by cancel or back.
 */
package com.pelmevex.app277290.activity.weather;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app277290.MyApplication;
import com.pelmevex.app277290.R;
import com.pelmevex.app277290.activity.adapter.AlreadySearchCityAdapter;
import com.pelmevex.app277290.activity.adapter.SearchCityAdapter;
import com.pelmevex.app277290.util.PermissionUtils;
import com.pelmevex.app277290.util.ValueUtils;
import com.greendao.CityInfoEntityDao;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.LocationResultEntity;
import com.qianfanyun.base.entity.weather.WeatherCityEntity;
import com.qianfanyun.base.wedgit.LoadingView;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.dbhelper.model.CityInfoEntity;
import com.wangjing.utilslibrary.LogUtils;
import com.wangjing.utilslibrary.StringUtils;

import event.RefreshEvent;

import city.CityDataHelper;

import java.util.ArrayList;
import java.util.List;

import location.LocationHelper;
import location.LocationListener;

import retrofit2.Call;

import api.WeatherApi;

import network.RetrofitClient;

import callback.ApiCallback;

import pref.PrefUtil;

import refresh.WeatherRefreshHelper;

import db.UserDataStore;

public class SearchCityActivity extends BaseActivity implements AlreadySearchCityAdapter.OnItemActionListener {
    /**
     * Intent extra key. When it is true, requestLocation skips the permission check and the
     * location lookup entirely, leaving the location entry in its initial -1 state.
     */
    public static final String IS_ASKED_LOCATION = "is_asked_location";
    /**
     * Message codes for locationHandler. The success message carries the city name under the
     * "LOCATION_CITY" bundle key.
     */
    public static final int BAIDU_LBS_FAIL = 1;
    public static final int BAIDU_LBS_SUCCESS = 2;
    @BindView(R.id.rv_content)
    RecyclerView rv_content;
    @BindView(R.id.et_input_city)
    EditText et_input_city;
    @BindView(R.id.rv_city)
    RecyclerView rv_city;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    /**
     * Holds the saved cities read in requestLocation. Item click and delete both index into this
     * list by the adapter position they receive.
     */
    public List<CityInfoEntity> cityList;
    public AlreadySearchCityAdapter alreadyAdapter;
    public SearchCityAdapter cityAdapter;
    /**
     * Starts empty so the comparison in onItemClick works before location succeeds. Until then,
     * every chosen city is stored as the selection.
     */
    public String locatedCity = "";
    /**
     * Created on the main thread without an explicit looper, so it handles messages there,
     * whatever thread the location callbacks that post to it run on.
     */
    public Handler locationHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
                // Failure resets the location entry to state -1. Success stores the city both for
                // the adapter and for the selection check in onItemClick.
                case BAIDU_LBS_FAIL:
                    //定位失败
                    alreadyAdapter.setState(-1);
                    alreadyAdapter.notifyDataSetChanged();
                    break;
                case BAIDU_LBS_SUCCESS:
                    //定位成功
                    String location_city = msg.getData().getString("LOCATION_CITY");
                    locatedCity = location_city;
                    alreadyAdapter.setLocation(location_city);
                    alreadyAdapter.setState(1);
                    alreadyAdapter.notifyDataSetChanged();
                    break;
            }
        }
    };

    /**
     * These static accessors give the anonymous callbacks below the outer activity's dialog
     * factory, context and loading view.
     */
    public static Custom2btnDialog getSettingsDialog(SearchCityActivity activity) {
        return activity.createSettingsDialog();
    }

    public static Context getLocationContext(SearchCityActivity activity) {
        return activity.mContext;
    }

    public static Context getOtherRetContext(SearchCityActivity activity) {
        return activity.mContext;
    }

    public static LoadingView getOtherRetLoadingView(SearchCityActivity activity) {
        return activity.mLoadingView;
    }

    public static LoadingView getOtherRetRetryLoadingView(SearchCityActivity activity) {
        return activity.mLoadingView;
    }

    public static Context getFailContext(SearchCityActivity activity) {
        return activity.mContext;
    }

    public static LoadingView getFailLoadingView(SearchCityActivity activity) {
        return activity.mLoadingView;
    }

    public static LoadingView getFailRetryLoadingView(SearchCityActivity activity) {
        return activity.mLoadingView;
    }

    @Override
    public void setAppTheme() {

    }

    /**
     * Order matters here. Views must be bound before initView builds the adapters, and the
     * adapters must exist before requestLocation fills them or the handler updates them.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_search_city);
        ButterKnife.bind(this);
        setSlideBack();
        initView();
        requestLocation();
        setupListeners();
    }

    /**
     * Both lists start in a neutral state, the location entry at -1 and the search footer at 0,
     * before any data arrives.
     */
    public final void initView() {
        cityList = new ArrayList<>();
        alreadyAdapter = new AlreadySearchCityAdapter(SearchCityActivity.this);
        alreadyAdapter.setState(-1);
        rv_content.setLayoutManager(new LinearLayoutManager(SearchCityActivity.this));
        rv_content.setAdapter(alreadyAdapter);
        cityAdapter = new SearchCityAdapter(SearchCityActivity.this);
        rv_city.setLayoutManager(new LinearLayoutManager(SearchCityActivity.this));
        rv_city.setAdapter(cityAdapter);
        cityAdapter.setFooterState(0);
    }

    public final void requestLocation() {
        boolean is_asked_location = false;
        if (getIntent() != null) {
            is_asked_location = getIntent().getBooleanExtra(IS_ASKED_LOCATION, false);
        }
        // Replaces the empty list created in initView. The adapter only receives it when it is
        // non-empty.
        cityList = CityDataHelper.getCityList();
        if (cityList != null && cityList.size() > 0) {
            alreadyAdapter.setData(cityList);
        }
        // Without permission, or on a location error, BAIDU_LBS_FAIL is posted. On an error the
        // user also sees a dialog that can open the system settings.
        if (!is_asked_location) {
            //第一次，请求权限
            //获取定位城市逻辑
            PermissionUtils.checkPermission(SearchCityActivity.this, new PermissionUtils.PermissionCallback() {

                            @Override
                            public void hasPermission() {
                                LocationHelper.getInstance().startLocation(getLocationContext(SearchCityActivity.this), new LocationListener() {
                                    @Override
                                    public void locationError(String msg) {
                                        //定位失败，显示手机定位，尝试开启权限提示
                                        locationHandler.sendEmptyMessage(BAIDU_LBS_FAIL);
                                        getSettingsDialog(SearchCityActivity.this).showInfo("请检查是否开启GPS或Wifi及地理位置权限", "去设置", "取消");
                                    }

                                    @Override
                                    public void locationSuccess(LocationResultEntity result) {
                                        LogUtils.d("定位城市：" + result.getCity());
                                        //定位成功，赋值
                                        Message msg = new Message();
                                        // The city name travels in the message bundle, and
                                        // locationHandler reads it back under the same key.
                                        Bundle data = new Bundle();
                                        data.putString("LOCATION_CITY", result.getCity());
                                        msg.setData(data);
                                        msg.what = BAIDU_LBS_SUCCESS;
                                        locationHandler.sendMessage(msg);
                                    }
                                });
                            }

                            @Override
                            public void noPermission() {
                                locationHandler.sendEmptyMessage(BAIDU_LBS_FAIL);
                            }
                        }
            );
        }
    }

    public final void setupListeners() {
        // Drops an input chunk that is exactly one space or one newline by returning an empty
        // replacement, while null keeps the input as it is. Typing "a" then " " keeps only "a",
        // but pasting "a b" passes because that chunk is not exactly one space.
        InputFilter spaceFiler = new InputFilter() {

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.toString().contentEquals(" ") || source.toString().contentEquals("\n"))
                    return "";
                return null;
            }

        };
        et_input_city.setFilters(new InputFilter[]{spaceFiler});
        et_input_city.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                // Every change with non-blank trimmed text issues a new search request, and
                // responses are not ordered, so whichever success arrives last decides the list.
                // Blank text clears the results instead.
                String key = s.toString().trim();
                if (!StringUtils.isEmpty(key)) {
                    cityAdapter.setState(1);
                    searchCities(key);
                } else {
                    cityAdapter.clear();
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        // Focus only shows the search list. Hiding it is left to cancel and back.
        et_input_city.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    rv_city.setVisibility(View.VISIBLE);
                }
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel first closes an open search: it hides the list and keyboard, drops focus
                // and empties the field. Only when no search is shown does it close the screen.
                // Emptying the field also triggers afterTextChanged, which clears the adapter as
                // well.
                if (rv_city.getVisibility() == View.VISIBLE) {
                    rv_city.setVisibility(View.GONE);
                    hideKeyboard();
                    et_input_city.clearFocus();
                    et_input_city.setText("");
                    cityAdapter.clear();
                } else {
                    finish();
                }
            }
        });
    }

    /**
     * 隐藏键盘
     */
    public final void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et_input_city.getWindowToken(), 0);
    }

    @Override
    public void onBackPressed() {
        // Mirrors the cancel button, so back closes an open search before it closes the screen.
        if (rv_city.getVisibility() == View.VISIBLE) {
            rv_city.setVisibility(View.GONE);
            hideKeyboard();
            cityAdapter.clear();
            et_input_city.clearFocus();
            et_input_city.setText("");
        } else {
            finish();
        }
    }

    @Override
    public void onDeleteBtnCilck(View view, int pos) {
        try {
            // Deletes every stored row whose City_id matches the entry at pos, then removes that
            // row from the adapter. If the lookup or delete throws, the exception is only printed
            // and the adapter keeps the row.
            UserDataStore.getInstance().getCityDao().queryBuilder().where(CityInfoEntityDao.Properties.City_id.eq(cityList.get(pos).getCity_id())).buildDelete().executeDeleteWithoutDetachingEntities();
            alreadyAdapter.removeItem(pos);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onItemClick(View view, int pos) {
        try {
            // A position of -1 does nothing. Otherwise the detail screen opens with the city name
            // and change_city set. The selection prefs and refresh flag are written only when the
            // city differs from the located one, while the refresh event is posted in both cases.
            if (pos != -1) {
                Intent intent = new Intent(SearchCityActivity.this, WeatherDetailActivity.class);
                intent.putExtra("city_name", cityList.get(pos).getCity_name());
                intent.putExtra("change_city", true);
                startActivity(intent);
                // For example, while locatedCity is still empty, picking any saved city writes
                // select_name and select_city_adcode and sets needRefresh.
                if (!locatedCity.equals(cityList.get(pos).getCity_name())) {
                    PrefUtil.getInstance().putString("select_name", cityList.get(pos).getCity_name());
                    PrefUtil.getInstance().putString("select_city_adcode", cityList.get(pos).getArea_code());
                    WeatherRefreshHelper.getInstance().needRefresh = true;
                }
                RefreshEvent refreshEvent = new RefreshEvent("refresh_data", cityList.get(pos).getCity_name());
                MyApplication.getBus().post(refreshEvent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Results come back through ApiCallback. Failure and other non-success replies both show a
     * toast and a failed loading view whose retry reruns the search, and success rebuilds the
     * search list.
     */
    public final void searchCities(String key) {
        RetrofitClient.getInstance().create(WeatherApi.class).searchCity(key, ValueUtils.instance.getParams()).enqueue(new ApiCallback<BaseEntity<WeatherCityEntity.DataBean>>() {
            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<WeatherCityEntity.DataBean>> call, Throwable throwable, int tag) {
                Toast.makeText(getFailContext(SearchCityActivity.this), "网络请求失败", Toast.LENGTH_SHORT).show();
                getFailLoadingView(SearchCityActivity.this).showFailed(true, tag);
                //重试
                getFailRetryLoadingView(SearchCityActivity.this).setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retry rereads the field at click time, untrimmed, rather than reusing
                        // the key of the failed request.
                        String key = "" + et_input_city.getText().toString();
                        searchCities(key);
                    }
                });
            }

            @Override
            public void onOtherRet(BaseEntity<WeatherCityEntity.DataBean> o, int tag) {
                Toast.makeText(getOtherRetContext(SearchCityActivity.this), "网络请求失败", Toast.LENGTH_SHORT).show();
                getOtherRetLoadingView(SearchCityActivity.this).showFailed(true, tag);
                //重试
                getOtherRetRetryLoadingView(SearchCityActivity.this).setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String key = "" + et_input_city.getText().toString();
                        searchCities(key);
                    }
                });
            }

            @Override
            public void onSuc(BaseEntity<WeatherCityEntity.DataBean> o) {
                try {
                    // Clears first so each successful response replaces earlier results. A
                    // non-empty list sets footer state 0, and an empty or missing one sets footer
                    // state 2. Exceptions here are printed and swallowed.
                    cityAdapter.clear();
                    if (o.getData() != null && o.getData().getList().size() > 0) {
                        cityAdapter.addData(o.getData().getList());
                        cityAdapter.setFooterState(0);
                    } else {
                        cityAdapter.setFooterState(2);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds a new dialog on each call. Both buttons dismiss it, and the positive one then opens
     * the system settings screen.
     */
    public final Custom2btnDialog createSettingsDialog() {
        final Custom2btnDialog dialog = new Custom2btnDialog(SearchCityActivity.this, R.style.DialogTheme);
        dialog.getNegativeButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.getPositiveButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent settingsIntent = new Intent(Settings.ACTION_SETTINGS);
                startActivity(settingsIntent);
            }
        });
        return dialog;
    }
}
