/*
 * Builds the shared Retrofit client configuration and lets callers later rebuild the client with
 * other timeouts. setTimeout takes the builder held by the RetrofitClient singleton, sets all four
 * timeouts in seconds, and installs the rebuilt client. Later requests then use the new values,
 * and setDefaultTimeout restores 30.
 */
package com.pelmevex.app277290.util;

import com.pelmevex.app277290.base.retrofit.HostManager;
import com.pelmevex.app277290.base.retrofit.QfInterceptor;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import http.HttpClientConfig;
import network.RetrofitClient;
import cookie.CookieJarProvider;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import converter.ConverterFactory;

public class HttpUtil {

    public static final int DEFAULT_TIMEOUT = 30;

    public static void initRetrofit() {


        // The base URL is the host plus the "v5_0/" path prefix. Retries on failure are off, and
        // only HTTP/1.1 is offered.
        HttpClientConfig httpClientConfig = new HttpClientConfig.Builder()
                .baseUrl(HostManager.HOST + "v5_0/")
                .connectTimeout(DEFAULT_TIMEOUT)
                .readTimeout(DEFAULT_TIMEOUT)
                .writeTimeout(DEFAULT_TIMEOUT)
                .callTimeout(DEFAULT_TIMEOUT)
                .retryOnFailure(false)
                .protocols(Arrays.asList(Protocol.HTTP_1_1))
                .addInterceptor(new QfInterceptor())
                .cookieJar(CookieJarProvider.getCookieJar())
                .setDebug(true)
                .converterFactory(new ConverterFactory()).build();

        RetrofitClient.getInstance().init(httpClientConfig);
    }


    public static void setDefaultTimeout() {
        setTimeout(DEFAULT_TIMEOUT);
    }

    public static void setTimeout(int time) {
        OkHttpClient.Builder okHttpClientBuilder = RetrofitClient.getInstance().getClientBuilder();
        okHttpClientBuilder.connectTimeout(time, TimeUnit.SECONDS);
        okHttpClientBuilder.writeTimeout(time, TimeUnit.SECONDS);
        okHttpClientBuilder.readTimeout(time, TimeUnit.SECONDS);
        okHttpClientBuilder.callTimeout(time, TimeUnit.SECONDS);
        // The builder is changed in place before the new client replaces the current one, so its
        // other settings carry over.
        RetrofitClient.getInstance().setClient(okHttpClientBuilder.build());

    }
}
