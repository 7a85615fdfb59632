package com.ixnevex.model.eventbus.model;

/**
 * 详情请求参数
 */
public class InvokeNetailParam {
    public String articleId;
    public String userId;
    public String navigateId;
    public Object otherData;
}
