package com.pelmevex.app277290.activity.weather;

import com.qianfanyun.base.base.BaseActivity;

public class WeatherDetailActivity extends BaseActivity {
}
