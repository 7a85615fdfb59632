/*
 * Both methods need server config cancelSupport equal to 1 and a logged-in user. getLikeStatus
 * then posts a GetSupportEvent on the default EventBus with the article id as a string, the user
 * id, and the caller's timeCode passed through unchanged as timeStamp.
 */
package com.ixnevex.newsmodule.addnewslike;

import android.content.Context;

import com.ixnevex.model.eventbus.event.GetSupportEvent;
import com.ixnevex.model.user.UserInfo;
import com.ixnevex.reslib.enums.AppFactoryGlobalConfig;

import org.greenrobot.eventbus.EventBus;

public class LikeRefreshUtils {
    public static void getLikeStatus(Context context, long articleId,Object timeCode){
        final UserInfo info = UserInfo.getUserInfo(context);
        if (AppFactoryGlobalConfig.getAppServerConfigInfo(context).getCancelSupport() == 1 && info.isLogin()) {
            GetSupportEvent getSupportEvent = new GetSupportEvent(GetSupportEvent.Invoke);
            getSupportEvent.timeStamp = timeCode;
            // The long is turned into its decimal text, for example 42 becomes "42".
            getSupportEvent.articleId = articleId+"";
            getSupportEvent.userId = info.getUserid();
            EventBus.getDefault().post(getSupportEvent);
        }
    }

    public static boolean needRefresh(Context context){
        return AppFactoryGlobalConfig.getAppServerConfigInfo(context).getCancelSupport() == 1 && UserInfo.isLogin(context);
    }
}
