/*
 * Fields are filled by Gson from the detail reply, so a key absent from the JSON leaves its field
 * at 0.
 */
package com.ixnevex.model.news;

/**
 * 文章条目, 由详情接口的 data 填充
 */
public class ArticleItem {
    private long id;
    private int isSupport;
    private long hitCount;

    public long getId() {
        return id;
    }

    public int getIsSupport() {
        return isSupport;
    }

    /**
     * Lets the support flag be changed locally, for example after a toggle, without fetching the
     * article again.
     */
    public void setIsSupport(int isSupport) {
        this.isSupport = isSupport;
    }

    public long getHitCount() {
        return hitCount;
    }
}
