package com.pelnelix.ventures.tm_discover.common;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.pelnelix.ventures.tm_discover.pojo.Plates;
import com.pelnelix.ventures.tm_discover.ui.CommonActivity;
import com.pelnelix.ventures.tm_discover.ui.CommonH5Activity;

/**
 * 服务跳转
 */
public class NavigateUtils {

    /**
     * An Activity named by androidSrc starts directly, any other name goes to CommonActivity as a
     * fragment (which tells the user when it is no fragment); both get androidParams as
     * json_parameter. Without androidSrc the service's H5 page opens in CommonH5Activity.
     */
    public static void navigate(Context context, Plates.Service service) {
        Intent intent;
        if (!TextUtils.isEmpty(service.androidSrc)) {
            intent = new Intent(context, CommonActivity.class);
            intent.putExtra("android_src", service.androidSrc);
            try {
                Class<?> target = Class.forName(service.androidSrc);
                if (Activity.class.isAssignableFrom(target)) {
                    intent.setClass(context, target);
                }
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            intent.putExtra("json_parameter", service.androidParams);
        } else {
            intent = new Intent(context, CommonH5Activity.class);
            intent.putExtra("load_url", service.serviceUrl);
            intent.putExtra("title", service.serviceName);
            intent.putExtra("thumbnail", service.img);
        }
        context.startActivity(intent);
    }

    /**
     * 视频详情: the action "<package>.video.detail" with extra "id", as the app's login page is
     * reached by "<package>.usercenter.login". This part of the app has no video screen: without a
     * handler the call has no effect.
     */
    public static void navigate2Video(Context context, int id) {
        Intent intent = new Intent(context.getPackageName() + ".video.detail");
        intent.putExtra("id", id);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
