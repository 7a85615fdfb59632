/*
 * Serves for both the query and its reply, told apart by type. The sender fills the public fields
 * directly after construction.
 */
package com.ixnevex.model.eventbus.event;

/**
 * 点赞状态事件: Invoke 请求查询, Result 带回查询结果
 */
public class GetSupportEvent {
    public static final int Invoke = 1;
    public static final int Result = 2;

    /**
     * Fixed at construction and meant to be Invoke or Result; it has no setter.
     */
    private int type;

    public String articleId;
    public String userId;
    public Object timeStamp;
    public int isSupport;

    public GetSupportEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
