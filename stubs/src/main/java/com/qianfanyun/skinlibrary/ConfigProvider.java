// Stand-in for the maker's skin library: configuration files shipped in the app's assets, and the layout configuration (bottom tab modules) kept across starts.
package com.qianfanyun.skinlibrary;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;

import com.alibaba.fastjson.JSON;
import com.qianfanyun.skinlibrary.bean.config.Config;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** Holds the configuration last received from the server; it is stored, so a start without network shows the last one. */
public final class ConfigProvider {

    private static final String PREFS = "skin_config";
    private static final String KEY = "config";
    private static ConfigProvider instance;

    private final Context app;
    private final SharedPreferences prefs;
    private Config config;

    private ConfigProvider(Context context) {
        app = context.getApplicationContext();
        prefs = app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String json = prefs.getString(KEY, null);
        config = json == null ? new Config() : JSON.parseObject(json, Config.class);
    }

    public static synchronized ConfigProvider getInstance(Context context) {
        if (instance == null || instance.app != context.getApplicationContext()) {
            instance = new ConfigProvider(context);
        }
        return instance;
    }

    public synchronized Config getConfig() {
        return config;
    }

    public synchronized void setConfig(Config config) {
        this.config = config;
        prefs.edit().putString(KEY, JSON.toJSONString(config)).apply();
    }

    /** The asset file's text, "" when the asset is missing. */
    public static String getJson(AssetManager assets, String fileName) {
        try (InputStream in = assets.open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }
}
