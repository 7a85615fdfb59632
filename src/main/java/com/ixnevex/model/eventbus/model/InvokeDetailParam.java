/*
 * Plain holder of the ids a detail request needs, filled field by field by the caller.
 */
package com.ixnevex.model.eventbus.model;

/**
 * 详情请求参数
 */
public class InvokeDetailParam {
    public String articleId;
    public String userId;
    public String navigateId;
    public Object otherData;
}
