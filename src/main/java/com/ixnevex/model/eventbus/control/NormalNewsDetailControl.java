/*
 * Loads an article's detail and read count on background EventBus threads and posts the results
 * back as events. getDetail registers this object and posts an InvokeDetailParam, which the ASYNC
 * subscriber invokeDetail receives. invokeDetail unregisters, can fetch the support state through
 * InvokeIsSupport, and calls the article and read-statistics services one after another. It starts
 * a detail ad request through the inherited handleNormalDetailAdEvent, posts the article result as
 * sticky and posts the read result plainly. The registration lasts for one load: invokeDetail
 * unregisters, so getDetail must be called again for each load.
 */
package com.ixnevex.model.eventbus.control;

import android.text.TextUtils;

import com.ixnevex.model.eventbus.event.AdEvent;
import com.ixnevex.model.eventbus.event.GetSupportEvent;
import com.ixnevex.model.eventbus.model.InvokeDetailParam;
import com.ixnevex.model.news.ArticleItemReciver;
import com.ixnevex.model.news.ReadDataReciver;
import com.ixnevex.reslib.util.DataInvokeUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 详情页面下的线程调用控制类
 */
public class NormalNewsDetailControl extends NormalNewsAdControl {

    /**
     * When false and a user id is given, invokeDetail fetches the support state before the article
     * and writes it into the item; when true, the default, that call is skipped.
     */
    public boolean canConsecutiveSupport = true;

    /**
     * 线程执行,获取详情及阅读结果
     *
     * @param articleId      文章ID
     * @param navigateId     栏目ID
     * @param uid            用户ID
     * @param anotherHookKey 传递参数
     */
    public void getDetail(final long articleId, final String navigateId, String uid, Object anotherHookKey) {
        // Registering before the post lets invokeDetail receive the event; the check keeps
        // EventBus from rejecting a second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        InvokeDetailParam invokeDetailParam = new InvokeDetailParam();
        // Concatenation turns the id into text, e.g. 1024 becomes "1024".
        invokeDetailParam.articleId = "" + articleId;
        invokeDetailParam.userId = uid;
        invokeDetailParam.navigateId = navigateId;
        // The caller's key rides along as otherData and is copied onto the result events, so
        // receivers can match a reply to its request.
        invokeDetailParam.otherData = anotherHookKey;

        // A plain post reaches only subscribers registered now, and ASYNC delivery moves the work
        // off the caller's thread.
        EventBus.getDefault().post(invokeDetailParam);
    }

    /**
     * Thread线程,获取是否支持
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public int InvokeIsSupport(GetSupportEvent event) {
        // Result events are this method's own replies, so they return -1 without unregistering or
        // calling the service.
        if (event.getType() == GetSupportEvent.Result) {
            return -1;
        }

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        String articleId = event.articleId;
        String uid = event.userId;

        // The reply carries the request's timeStamp so listeners can pair it with the request.
        GetSupportEvent getIsSupport = new GetSupportEvent(GetSupportEvent.Result);
        getIsSupport.timeStamp = event.timeStamp;

        // Blocking service call that runs on whichever thread invoked this method.
        String response = DataInvokeUtil.getArticleSupport(articleId, uid);

        if (!TextUtils.isEmpty(response)) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                // isSupport is taken only from a true "state" plus a data object containing
                // "isSupport". Any other parsed reply posts the default isSupport and returns -1.
                if (jsonObject.optBoolean("state", false) && jsonObject.has("data") && jsonObject.optJSONObject("data").has("isSupport")) {
                    int isSupport = jsonObject.optJSONObject("data").optInt("isSupport", 0);
                    getIsSupport.isSupport = isSupport;

                    EventBus.getDefault().postSticky(getIsSupport);

                    return isSupport;
                }
                EventBus.getDefault().postSticky(getIsSupport);
            } catch (Exception e) {
                // A reply is still posted when parsing fails, so listeners are not left waiting.
                EventBus.getDefault().postSticky(getIsSupport);
            }
        } else {
            EventBus.getDefault().postSticky(getIsSupport);
        }

        // -1 means no value was read; invokeDetail then leaves the item's own isSupport unchanged.
        return -1;
    }

    /**
     * 获取文章详情
     *
     * @param event InvokeDetailParam
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void invokeDetail(InvokeDetailParam event) {
        // Unregistering first makes this handler fire once per getDetail call.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        String articleId = event.articleId;
        String uid = event.userId;
        int isSupport = -1;

        if (!canConsecutiveSupport && !TextUtils.isEmpty(uid)) {
            GetSupportEvent getSupportEvent = new GetSupportEvent(GetSupportEvent.Invoke);
            getSupportEvent.timeStamp = event.otherData;
            getSupportEvent.userId = uid;
            getSupportEvent.articleId = articleId;
            // A direct call rather than a post makes the value available here, before the article
            // is built; the method also posts its sticky reply.
            isSupport = InvokeIsSupport(getSupportEvent);
        }

        // Both requests block this thread in turn, article first and read statistics second.
        String response = DataInvokeUtil.sysGetArticleByIdWithUid(articleId, event.navigateId, uid, 1, 1);
        String readsResponse = DataInvokeUtil.sysreadStatisticsCMS(articleId, 1);

        //详情数据
        ArticleItemReciver articleItemReciver = new ArticleItemReciver();
        articleItemReciver.otherData = event.otherData;
        try {
            JSONObject jsonObject = new JSONObject(response);
            articleItemReciver.readFromJson(jsonObject);

            // state is true only when parsing produced an article item; if readFromJson throws,
            // state keeps its default.
            articleItemReciver.state = articleItemReciver.articleItem != null;
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (articleItemReciver.articleItem != null && isSupport != -1) {
            articleItemReciver.articleItem.setIsSupport(isSupport);
        }

        //文章详情中的广告
        if (articleItemReciver.adPositionId > 0 && DataInvokeUtil.OpenAfpAdv) {
            // The ad is requested only for a positive position id with the ad flag on, and before
            // the article is posted.
            AdEvent<String> adEvent = new AdEvent<>(AdEvent.AdEventType.INVOKE_DETAIL, "" + articleItemReciver.adPositionId);
            adEvent.otherData = event.otherData;
            handleNormalDetailAdEvent(adEvent);
        }

        // Sticky, so a subscriber that registers after this post still gets the article.
        EventBus.getDefault().postSticky(articleItemReciver);

        //阅读量
        ReadDataReciver readDataReciver = new ReadDataReciver();
        readDataReciver.otherData = event.otherData;
        try {
            JSONObject jsonObject = new JSONObject(readsResponse);
            readDataReciver.readFromJson(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // When read statistics fail, the article's hit count is used instead, e.g. a hit count of
        // 350 yields reads = 350 with state true.
        if (!readDataReciver.state) {
            if (articleItemReciver.articleItem != null) {
                readDataReciver.state = true;
                readDataReciver.reads = articleItemReciver.articleItem.getHitCount();
            }
        }
        // A plain post, so only subscribers registered at this moment receive the read count.
        EventBus.getDefault().post(readDataReciver);
    }

}
