// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): the refresh layout as its callers see it.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {
    void setRefreshHeader(ClassicsHeader header);

    void setRefreshFooter(ClassicsFooter footer);

    /** Footer height in dp. */
    void setFooterHeight(float heightDp);

    /** Loads more by itself when the content is scrolled to its end. */
    void setEnableAutoLoadMore(boolean enabled);

    /** Lets the content be dragged past its ends even where that starts nothing. */
    void setEnableOverScrollDrag(boolean enabled);

    /** Scrolls the content on by the footer's height once loading ends. */
    void setEnableScrollContentWhenLoaded(boolean enabled);

    /** Keeps touches from the content while refreshing. */
    void setDisableContentWhenRefresh(boolean disabled);

    /** Keeps touches from the content while loading. */
    void setDisableContentWhenLoading(boolean disabled);

    void setEnableLoadMore(boolean enabled);

    void setOnRefreshListener(OnRefreshListener listener);

    /** Starts a refresh (posted), as if the user had pulled the content down. */
    void autoRefresh();

    void finishRefresh(boolean success);
}
