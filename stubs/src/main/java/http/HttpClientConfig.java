// Stand-in for the maker's network library client settings.
package http;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Converter;

/** What {@link network.RetrofitClient#init} needs: the base URL, the OkHttp settings and the body converter. */
public final class HttpClientConfig {

    private final Builder b;

    private HttpClientConfig(Builder b) {
        this.b = b;
    }

    public String getBaseUrl() {
        return b.baseUrl;
    }

    public Converter.Factory getConverterFactory() {
        return b.converterFactory;
    }

    /** A fresh OkHttp builder carrying every setting of this config. */
    public OkHttpClient.Builder newClientBuilder() {
        OkHttpClient.Builder ok = new OkHttpClient.Builder()
                .connectTimeout(b.connectTimeout, TimeUnit.SECONDS)
                .readTimeout(b.readTimeout, TimeUnit.SECONDS)
                .writeTimeout(b.writeTimeout, TimeUnit.SECONDS)
                .callTimeout(b.callTimeout, TimeUnit.SECONDS)
                .retryOnConnectionFailure(b.retryOnFailure);
        if (b.protocols != null) ok.protocols(b.protocols);
        if (b.cookieJar != null) ok.cookieJar(b.cookieJar);
        for (Interceptor i : b.interceptors) ok.addInterceptor(i);
        if (b.debug) ok.addNetworkInterceptor(new DebugLog());
        return ok;
    }

    /** Logs each exchange (method, URL, HTTP code, time) under the tag "HttpClient". */
    private static final class DebugLog implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws java.io.IOException {
            Request request = chain.request();
            long start = System.nanoTime();
            Log.d("HttpClient", "--> " + request.method() + " " + request.url());
            Response response = chain.proceed(request);
            Log.d("HttpClient", "<-- " + response.code() + " " + request.url() + " ("
                    + TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start) + "ms)");
            return response;
        }
    }

    public static final class Builder {
        private String baseUrl;
        private int connectTimeout = 10, readTimeout = 10, writeTimeout = 10, callTimeout = 0;
        private boolean retryOnFailure = true;
        private List<Protocol> protocols;
        private final List<Interceptor> interceptors = new ArrayList<>();
        private CookieJar cookieJar;
        private boolean debug;
        private Converter.Factory converterFactory;

        public Builder baseUrl(String baseUrl) { this.baseUrl = baseUrl; return this; }
        /** Seconds. */
        public Builder connectTimeout(int seconds) { this.connectTimeout = seconds; return this; }
        /** Seconds. */
        public Builder readTimeout(int seconds) { this.readTimeout = seconds; return this; }
        /** Seconds. */
        public Builder writeTimeout(int seconds) { this.writeTimeout = seconds; return this; }
        /** Seconds. */
        public Builder callTimeout(int seconds) { this.callTimeout = seconds; return this; }
        public Builder retryOnFailure(boolean retry) { this.retryOnFailure = retry; return this; }
        public Builder protocols(List<Protocol> protocols) { this.protocols = protocols; return this; }
        public Builder addInterceptor(Interceptor interceptor) { interceptors.add(interceptor); return this; }
        public Builder cookieJar(CookieJar cookieJar) { this.cookieJar = cookieJar; return this; }
        public Builder setDebug(boolean debug) { this.debug = debug; return this; }
        public Builder converterFactory(Converter.Factory factory) { this.converterFactory = factory; return this; }

        public HttpClientConfig build() {
            if (baseUrl == null) throw new IllegalStateException("baseUrl is required");
            if (converterFactory == null) throw new IllegalStateException("converterFactory is required");
            return new HttpClientConfig(this);
        }
    }
}
