/*
 * Retrofit declarations for the module's network calls, each returning an RxJava Observable.
 * getIndex uses a path relative to the Retrofit base URL, while tongji, storeTips and getWeather
 * take a full address through @Url.
 */
package com.pelnelix.ventures.tm_discover.network;

import com.pelnelix.ventures.tm_discover.pojo.BaseResult;
import com.pelnelix.ventures.tm_discover.pojo.Plates;
import com.pelnelix.ventures.tm_discover.pojo.TMWeather;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ApiService {
    /**
     * @param serviceName    接口调用的服务名称
     * @param serviceUid     接口调用的服务uid
     * @param comeFrom       接口调用的来源服务id
     * @param resourceUid    操作对应的资源内容id
     * @param interfaceUid   接口内部标识
     */
    @FormUrlEncoded
    @POST
    Observable<Object> tongji(@Url String url,
                              @Field("a") String serviceName,
                              @Field("b") String serviceUid,
                              @Field("c") String comeFrom,
                              @Field("d") String resourceUid,
                              @Field("e") String interfaceUid
    );

    /**
     * 首页获取
     */
    @GET("fcfind/Api/getIndexList")
    Observable<Plates> getIndex(@Query("plate_id") int plate_id);
    @GET
    Observable<BaseResult> storeTips(@Url String url);

    /**
     * cityId is sent as the area query parameter on the given address.
     */
    @GET
    Observable<TMWeather> getWeather(@Url String url, @Query("area") String cityId);
}
