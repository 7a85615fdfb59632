/*
 * Sends one tongji request on the io scheduler and does not wait for it. The request identifies
 * the package and the calling context's class. The result is ignored and failures are only
 * printed.
 */
package com.pelnelix.ventures.tm_discover.common;

import android.content.Context;

import com.pelnelix.ventures.tm_discover.config.ServerConfig;
import com.pelnelix.ventures.tm_discover.network.Api;

import io.reactivex.schedulers.Schedulers;

/**
 * 统计: reports one opening of a discover screen (ApiService.tongji).
 */
public class CountUtils {

    public static void upload(Context context) {
        // The path is appended to VERSION_URL, which ends in "/".
        Api.getInstance().service.tongji(ServerConfig.VERSION_URL + "fcfind/Api/tongji",
                "tm_discover", context.getPackageName(), context.getClass().getName(), "", "upload")
                .subscribeOn(Schedulers.io())
                .subscribe(result -> {
                }, Throwable::printStackTrace);
    }
}
