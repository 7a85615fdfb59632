/*
 * Builds GET requests for the news endpoints against the stored base-config domain and runs them
 * on the calling thread, so it must not be called from the main thread. Every public method passes
 * its arguments as name/value pairs to one shared helper, which returns the reply body or an empty
 * string. Callers parse that string themselves.
 */
package com.ixnevex.reslib.util;

import com.pelnelix.ventures.TMApplication;
import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.devkit.network.TmOkClient;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 新闻接口的同步请求, 在调用线程上阻塞, 返回响应体 (失败时为空串)
 */
public class DataInvokeUtil {

    /**
     * 是否请求 AFP 广告; 本应用没有广告 SDK
     */
    public static boolean OpenAfpAdv = false;

    public static String getArticleSupport(String articleId, String userId) {
        return get("/news/article/support", "articleId", articleId, "userId", userId);
    }

    /**
     * The int arguments are turned into text, so type 2 is sent as "2".
     */
    public static String sysGetArticleByIdWithUid(String articleId, String navigateId, String userId, int type, int version) {
        return get("/news/article/detail", "articleId", articleId, "navigateId", navigateId, "userId", userId, "type", "" + type, "version", "" + version);
    }

    /**
     * @param count 本次增加的阅读数
     */
    public static String sysreadStatisticsCMS(String articleId, int count) {
        return get("/news/statistics/read", "articleId", articleId, "count", "" + count);
    }

    /**
     * namesAndValues must hold an even count, alternating name and value; an odd count makes the i
     * + 1 read throw ArrayIndexOutOfBoundsException.
     */
    private static String get(String path, String... namesAndValues) {
        // The domain comes from the base config on each call, so a newly saved config applies to
        // the next request.
        HttpUrl url = HttpUrl.parse(TMSharedPUtil.getTMBaseConfig(TMApplication.getInstance()).getDomain() + path);
        // HttpUrl.parse returns null for text it cannot read as a URL, and an empty string is
        // returned without sending anything.
        if (url == null) {
            return "";
        }
        HttpUrl.Builder builder = url.newBuilder();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            // A pair whose value is null is left out, so getArticleSupport("12", null) sends only
            // articleId=12.
            if (namesAndValues[i + 1] != null) {
                builder.addQueryParameter(namesAndValues[i], namesAndValues[i + 1]);
            }
        }
        Request request = new Request.Builder().url(builder.build()).build();
        // try-with-resources closes the response and frees its connection even when reading the
        // body fails.
        try (Response response = TmOkClient.getInstance().internalEngine().newCall(request).execute()) {
            return response.body() == null ? "" : response.body().string();
        } catch (IOException e) {
            // Network and read errors become an empty string, so callers cannot tell a failure
            // from an empty body.
            return "";
        }
    }
}
