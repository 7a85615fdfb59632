/*
 * Forwards detail-page ad requests onto the default EventBus. Only subscribers registered for
 * AdEvent on that bus receive them, and nothing is returned to the caller.
 */
package com.ixnevex.model.eventbus.control;

import com.ixnevex.model.eventbus.event.AdEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 详情页面下的广告调用控制类
 */
public class NormalNewsAdControl {

    /**
     * 把详情页广告请求交给订阅广告事件的加载者
     *
     * @param adEvent 广告位ID及传递参数
     */
    public void handleNormalDetailAdEvent(AdEvent<String> adEvent) {
        EventBus.getDefault().post(adEvent);
    }
}
