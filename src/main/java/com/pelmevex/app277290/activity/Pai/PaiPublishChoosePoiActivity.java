/*
 * Asks for a place name and returns the result through a callback rather than an activity result.
 * startWithCallBack stores the callback in a static field and passes the coordinates as extras.
 * deliver builds a MapAddressResultData from those extras and the typed name, clears the field,
 * closes the screen and then calls the callback.
 */
package com.pelmevex.app277290.activity.Pai;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.MapAddressResultData;

import callback.DataCallback;

/**
 * Picks the place a post shows: a name at the given coordinates, or "不显示位置" (the result's
 * poi_name is then "显示位置", the label of no place).
 */
public class PaiPublishChoosePoiActivity extends BaseActivity {

    public static final String NO_PLACE = "显示位置";
    /**
     * One slot shared by every launch: a second start before the first one delivers replaces the
     * first callback.
     */
    private static DataCallback<MapAddressResultData> callback;

    public static void startWithCallBack(Context context, String latitude, String longitude, DataCallback<MapAddressResultData> dataCallback) {
        callback = dataCallback;
        Intent intent = new Intent(context, PaiPublishChoosePoiActivity.class);
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        context.startActivity(intent);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        com.pelmevex.app277290.newforum.activity.PublishForms form = new com.pelmevex.app277290.newforum.activity.PublishForms(this, "所在位置", "完成");
        EditText place = form.edit("地点名称", "");
        form.label("不显示位置").setOnClickListener(v -> deliver(""));
        form.finish().setOnClickListener(v -> deliver(place.getText().toString().trim()));
        setContentView(form.root());
    }

    private void deliver(String name) {
        MapAddressResultData result = new MapAddressResultData();
        // Missing extras become empty strings rather than null.
        result.latitude = getIntent().getStringExtra("latitude") == null ? "" : getIntent().getStringExtra("latitude");
        result.lontitude = getIntent().getStringExtra("longitude") == null ? "" : getIntent().getStringExtra("longitude");
        // Blank input and the no-place label both end up as NO_PLACE; typing only spaces trims to
        // "".
        result.poi_name = name.isEmpty() ? NO_PLACE : name;
        // Taken and cleared before the call, so the callback runs at most once even if deliver is
        // reached again.
        DataCallback<MapAddressResultData> cb = callback;
        callback = null;
        finish();
        if (cb != null) cb.getData(result);
    }
}
