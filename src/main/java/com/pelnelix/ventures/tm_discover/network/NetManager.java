/*
 * Lazily created singleton holding one Retrofit instance for the module, built over the shared
 * OkHttp client from TmOkClient with Gson conversion and RxJava 2 call adapters. createApi turns
 * service interfaces such as ApiService into callable implementations.
 */
package com.pelnelix.ventures.tm_discover.network;

import com.pelnelix.ventures.devkit.network.TmOkClient;
import com.pelnelix.ventures.tm_discover.config.ServerConfig;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetManager {

    /**
     * Retrofit 唯一不公开接口。只是给本库使用功能进行调用
     */
    private NetManager() {
        OkHttpClient okHttpClient = TmOkClient.getInstance().internalEngine();
        mRetrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(ServerConfig.VERSION_URL)
                .build();
    }

    /**
     * The holder class is initialised on the first getInstance call, and JVM class initialisation
     * makes that creation thread-safe without locking.
     */
    private static class SingletonHolder {
        private static final NetManager INSTANCE = new NetManager();
    }

    public static NetManager getInstance() {
        return NetManager.SingletonHolder.INSTANCE;
    }

    private Retrofit mRetrofit;

    public <T> T createApi(Class<T> clazz) {
        // Each call builds a new service proxy, so callers keep the result rather than calling
        // this per request.
        return mRetrofit.create(clazz);
    }

}
