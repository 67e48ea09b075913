// Stand-in for the maker's network library Retrofit holder.
package network;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import http.HttpClientConfig;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * The process-wide Retrofit: {@link #init} sets the host and client, the create methods hand out
 * services for it. Callbacks are delivered on the main thread, as on Android.
 */
public final class RetrofitClient {

    private static final RetrofitClient INSTANCE = new RetrofitClient();
    private static final Executor MAIN = command -> new Handler(Looper.getMainLooper()).post(command);

    private HttpClientConfig config;
    private OkHttpClient client;
    private Retrofit retrofit;

    private RetrofitClient() {
    }

    public static RetrofitClient getInstance() {
        return INSTANCE;
    }

    public synchronized void init(HttpClientConfig config) {
        this.config = config;
        setClient(config.newClientBuilder().build());
    }

    /** A builder holding the current client's settings, to make a changed client for {@link #setClient}. */
    public synchronized OkHttpClient.Builder getClientBuilder() {
        return requireInit().client.newBuilder();
    }

    /** Services created after this call use the given client. */
    public synchronized void setClient(OkHttpClient client) {
        this.client = client;
        this.retrofit = new Retrofit.Builder()
                .baseUrl(requireConfig().getBaseUrl())
                .client(client)
                .addConverterFactory(config.getConverterFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .callbackExecutor(MAIN)
                .build();
    }

    /** The base URL services resolve against. */
    public synchronized String getBaseUrl() {
        return requireConfig().getBaseUrl();
    }

    public <T> T create(Class<T> service) {
        Retrofit r;
        synchronized (this) {
            r = requireInit().retrofit;
        }
        return r.create(service);
    }

    public <T> T createService(Class<T> service) {
        return create(service);
    }

    public <T> T createApi(Class<T> service) {
        return create(service);
    }

    public <T> T service(Class<T> service) {
        return create(service);
    }

    public <T> T creatBaseApi(Class<T> service) {
        return create(service);
    }

    private HttpClientConfig requireConfig() {
        if (config == null) throw new IllegalStateException("RetrofitClient.init(HttpClientConfig) has not run");
        return config;
    }

    private RetrofitClient requireInit() {
        requireConfig();
        return this;
    }
}
