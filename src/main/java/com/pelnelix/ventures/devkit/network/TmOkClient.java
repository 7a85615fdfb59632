/*
 * Holds a single OkHttpClient, created when the class loads, that all callers share so connections
 * and threads are pooled.
 */
package com.pelnelix.ventures.devkit.network;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The app's one OkHttp client.
 */
public class TmOkClient {
    private static final TmOkClient instance = new TmOkClient();
    /**
     * A connect that takes over 10 seconds, or a read that waits over 15 seconds, fails with an
     * IOException.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();

    public static TmOkClient getInstance() {
        return instance;
    }

    public OkHttpClient internalEngine() {
        return client;
    }
}
