/*
 * Declares the user center's server calls. Each call takes String arguments and gives its result
 * to an RxStringCallback instead of returning it. getPopupList and getConfigs each come in two
 * overloads.
 */
package com.pelnelix.ventures.usercenter.server;

import com.pelnelix.ventures.api.callback.RxStringCallback;

public interface TMUserAjaxModel {
    void getAdvList(RxStringCallback callback);

    void getPopupList(String popupPointId, RxStringCallback rxStringCallback);

    /**
     * This overload takes erweima ahead of popupPointId.
     */
    void getPopupList(String erweima, String popupPointId, RxStringCallback rxStringCallback);

    void addDownload(String id, RxStringCallback rxStringCallback);

    // 检查更新
    void checkUpdateClient(String clientId, String version, RxStringCallback rxStringCallback);

    void getConfigs(RxStringCallback callback);

    void sendMsgV2(String phone, RxStringCallback callback);

    /**
     * The request body is passed in as an already serialized JSON string.
     */
    void oneKeyLogin(String json, RxStringCallback callback);

    void thirdLogin(String unitId, RxStringCallback callback);

    void thirdLoginNotRequestPhone(String unitId, RxStringCallback callback);

    void getUnitInviteCodeV2(String unitId, RxStringCallback callback);

    void getUnitInviteCode(String unitId, RxStringCallback callback);

    void getInviteConfigs(final RxStringCallback callback);

    void getReliefArticle(final RxStringCallback callback);

    //获取背景
    void getBackground(final RxStringCallback callback);

    void getMemberPageOne(RxStringCallback callback);

    /**
     * Unlike the no-argument form, this getConfigs takes a code selecting the configuration.
     */
    void getConfigs(String code, final RxStringCallback callback);
}
