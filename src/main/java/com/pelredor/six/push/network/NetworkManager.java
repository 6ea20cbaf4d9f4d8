/*
 * Keeps one lazily created Retrofit client that converts JSON with Gson, returns RxJava2 types,
 * and adds the signed-in user's token as a "token" header to each request. The base URL is
 * resolved once and cached: a value given to setBaseUrl first, then the six.api.base system
 * property, then the api_base_url string resource. setBaseUrl ensures the URL ends in "/" and
 * rebuilds the existing instance's Retrofit.
 */
package com.pelredor.six.push.network;

import com.pelredor.six.push.App;
import com.pelredor.six.push.R;
import com.pelredor.six.push.base.BaseApplication;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络管理：持有唯一的 Retrofit（OkHttp + Gson + RxJava2）。
 * 服务器地址是设置：系统属性 six.api.base，没有时取资源 api_base_url；测试可以用 setBaseUrl 改。
 */
public class NetworkManager {

    private static NetworkManager instance;
    private static String baseUrl;

    private Retrofit retrofit;

    private NetworkManager() {
        buildRetrofit();
    }

    public static synchronized NetworkManager getInstance() {
        if (instance == null) {
            instance = new NetworkManager();
        }
        return instance;
    }

    /**
     * 换服务器地址并重建 Retrofit。已经建好的 presenter 仍用旧的 Retrofit。
     */
    public static synchronized void setBaseUrl(String url) {
        baseUrl = url.endsWith("/") ? url : url + "/";
        if (instance != null) {
            // Without an instance, the next getInstance builds with this URL.
            instance.buildRetrofit();
        }
    }

    public static synchronized String getBaseUrl() {
        if (baseUrl == null) {
            baseUrl = System.getProperty("six.api.base");
            // The resource is read only when the property is absent; the result is cached, so
            // later property changes are ignored.
            if (baseUrl == null) baseUrl = BaseApplication.getContext().getString(R.string.api_base_url);
        }
        return baseUrl;
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

    private void buildRetrofit() {
        OkHttpClient client = new OkHttpClient.Builder()
                // 每次请求时读取 App.user，登录前后都对
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    // Checked per request, not when the client is built, so signing in or out
                    // takes effect without rebuilding.
                    if (App.user != null && App.user.getToken() != null) {
                        request = request.newBuilder().header("token", App.user.getToken()).build();
                    }
                    return chain.proceed(request);
                })
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
