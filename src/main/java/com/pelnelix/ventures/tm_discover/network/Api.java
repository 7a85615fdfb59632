/*
 * Creates one ApiService from NetManager's Retrofit. The holder class is initialized once, on the
 * first getInstance call, and only then is the service built.
 */
package com.pelnelix.ventures.tm_discover.network;

/**
 * 发现页接口 (ApiService on NetManager's Retrofit)
 */
public class Api {

    public final ApiService service;

    private Api() {
        service = NetManager.getInstance().createApi(ApiService.class);
    }

    private static class SingletonHolder {
        private static final Api INSTANCE = new Api();
    }

    public static Api getInstance() {
        return SingletonHolder.INSTANCE;
    }
}
