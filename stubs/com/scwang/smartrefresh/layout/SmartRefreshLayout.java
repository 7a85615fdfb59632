// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): pull to refresh and load more around one content view.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Holds its content with the header above it and the footer below it. Dragging the content down
 * from its top past the header's height refreshes; dragging it up from its end past the footer's
 * height, or scrolling a list in it to its end with auto load more, loads more. The listener runs
 * once per start; the state holds until the matching finish call.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static final int STATE_NONE = 0;
    private static final int STATE_REFRESHING = 1;
    private static final int STATE_LOADING = 2;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    private final float density;
    private ClassicsHeader header;
    private ClassicsFooter footer;
    private int headerHeight;
    private int footerHeight;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private int state = STATE_NONE;
    private boolean noMoreData;
    /** Null until set: load more is then on exactly when a load-more listener is set. */
    private Boolean enableLoadMore;
    private boolean enableAutoLoadMore = true;
    private boolean enableOverScrollDrag;
    private boolean enableScrollContentWhenLoaded = true;
    private boolean disableContentWhenRefresh;
    private boolean disableContentWhenLoading;
    private float downY;
    /** 1 while dragging down, -1 while dragging up, 0 otherwise. */
    private int dragDirection;
    private int offset;

    private RecyclerView scrollingList;
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (enableAutoLoadMore && dy > 0 && !recyclerView.canScrollVertically(1)) {
                startLoadMore();
            }
        }
    };

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        // Layout attributes reach only FrameLayout here, so settings written in XML have no
        // effect; the library also reads its own srl attributes, such as the one that enables load
        // more.
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        density = context.getResources().getDisplayMetrics().density;
        headerHeight = (int) (60 * density);
        footerHeight = (int) (60 * density);
    }

    @Override
    public void setRefreshHeader(ClassicsHeader header) {
        if (this.header != null) {
            removeView(this.header);
        }
        this.header = header;
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight, Gravity.TOP));
        moveSpinner(offset);
    }

    @Override
    public void setRefreshFooter(ClassicsFooter footer) {
        if (this.footer != null) {
            removeView(this.footer);
        }
        this.footer = footer;
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, footerHeight, Gravity.BOTTOM));
        showFooterText();
        moveSpinner(offset);
    }

    @Override
    public void setFooterHeight(float heightDp) {
        footerHeight = (int) (heightDp * density);
        if (footer != null) {
            footer.getLayoutParams().height = footerHeight;
            footer.requestLayout();
        }
        moveSpinner(offset);
    }

    @Override
    public void setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
    }

    @Override
    public void setEnableOverScrollDrag(boolean enabled) {
        enableOverScrollDrag = enabled;
    }

    @Override
    public void setEnableScrollContentWhenLoaded(boolean enabled) {
        enableScrollContentWhenLoaded = enabled;
    }

    @Override
    public void setDisableContentWhenRefresh(boolean disabled) {
        disableContentWhenRefresh = disabled;
    }

    @Override
    public void setDisableContentWhenLoading(boolean disabled) {
        disableContentWhenLoading = disabled;
    }

    @Override
    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    @Override
    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
    }

    @Override
    public void autoRefresh() {
        // Starts refreshing on the next main-loop turn with the header simply shown, whereas the
        // library first animates the content down to the header's height.
        handler.post(this::startRefresh);
    }

    public void finishRefresh() {
        finishRefresh(true);
    }

    @Override
    public void finishRefresh(boolean success) {
        if (state != STATE_REFRESHING) {
            return;
        }
        state = STATE_NONE;
        if (header != null) {
            header.setText(success ? "刷新完成" : "刷新失败");
        }
        // Snaps the content back at once, whereas the library animates the header closed.
        moveSpinner(0);
    }

    public void finishLoadMore() {
        if (state != STATE_LOADING) {
            return;
        }
        state = STATE_NONE;
        // Jumps back with no close animation, unlike the library.
        moveSpinner(0);
        RecyclerView list = findList(findContent());
        if (enableScrollContentWhenLoaded && list != null && list.canScrollVertically(1)) {
            list.scrollBy(0, footerHeight);
        }
        if (footer != null && !noMoreData) {
            footer.setText("加载完成");
        }
    }

    /** Ends loading and stops further loads until resetNoMoreData. */
    public void finishLoadMoreWithNoMoreData() {
        noMoreData = true;
        finishLoadMore();
        showFooterText();
    }

    public void resetNoMoreData() {
        noMoreData = false;
        showFooterText();
    }

    private boolean isLoadMoreEnabled() {
        return enableLoadMore != null ? enableLoadMore : loadMoreListener != null;
    }

    private void startRefresh() {
        if (state != STATE_NONE) {
            return;
        }
        state = STATE_REFRESHING;
        if (header != null) {
            header.setText("正在刷新...");
        }
        moveSpinner(headerHeight);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        if (state != STATE_NONE || noMoreData || !isLoadMoreEnabled()) {
            return;
        }
        state = STATE_LOADING;
        if (footer != null) {
            footer.setText("正在加载...");
        }
        moveSpinner(-footerHeight);
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
    }

    private void showFooterText() {
        if (footer != null && state != STATE_LOADING) {
            footer.setText(noMoreData ? "没有更多数据了" : "上拉加载更多");
        }
    }

    /** Moves the content by offset px (down when positive), the header or footer with it. */
    private void moveSpinner(int offset) {
        this.offset = offset;
        View content = findContent();
        if (content != null) {
            content.setTranslationY(offset);
        }
        if (header != null) {
            header.setTranslationY(Math.max(offset, 0) - headerHeight);
        }
        if (footer != null) {
            footer.setTranslationY(Math.min(offset, 0) + footerHeight);
        }
    }

    /**
     * A header or footer put in layout XML counts as content here until it is set through
     * setRefreshHeader or setRefreshFooter, whereas the library recognizes such children as header
     * and footer.
     */
    private View findContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    /** The first RecyclerView in view: the list auto load more watches. */
    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether the view under (x, y), or one inside it, can still scroll in the direction. */
    private static boolean canScroll(View view, float x, float y, int direction) {
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                float childX = x + group.getScrollX() - child.getLeft();
                float childY = y + group.getScrollY() - child.getTop();
                if (child.getVisibility() == VISIBLE && childX >= 0 && childY >= 0
                        && childX < child.getWidth() && childY < child.getHeight()) {
                    return canScroll(child, childX, childY, direction);
                }
            }
        }
        return false;
    }

    private boolean isContentDisabled() {
        return (state == STATE_REFRESHING && disableContentWhenRefresh)
                || (state == STATE_LOADING && disableContentWhenLoading);
    }

    /** Sets dragDirection once the finger has moved past the slop towards a free end. */
    private void detectDrag(MotionEvent event) {
        View content = findContent();
        if (content == null || state != STATE_NONE || dragDirection != 0) {
            return;
        }
        float dy = event.getY() - downY;
        float x = event.getX() - content.getLeft();
        float y = event.getY() - content.getTop();
        if (dy > touchSlop && !canScroll(content, x, y, -1)) {
            dragDirection = 1;
        } else if (dy < -touchSlop && !canScroll(content, x, y, 1)
                && (enableOverScrollDrag || (isLoadMoreEnabled() && !noMoreData))) {
            dragDirection = -1;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (isContentDisabled()) {
            return true;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            dragDirection = 0;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            detectDrag(event);
        }
        return dragDirection != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isContentDisabled()) {
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                detectDrag(event);
                if (dragDirection == 0) {
                    return true;
                }
                // Half the finger's travel, and never past the start.
                int moved = (int) ((event.getY() - downY) / 2);
                // The pull has no upper bound here and follows the finger linearly, whereas the
                // library damps the drag and caps it at a multiple of the header or footer height.
                moveSpinner(dragDirection > 0 ? Math.max(moved, 0) : Math.min(moved, 0));
                if (dragDirection > 0 && header != null) {
                    header.setText(offset >= headerHeight ? "释放立即刷新" : "下拉可以刷新");
                } else if (dragDirection < 0 && footer != null && isLoadMoreEnabled() && !noMoreData) {
                    footer.setText(-offset >= footerHeight ? "释放立即加载" : "上拉加载更多");
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean released = event.getActionMasked() == MotionEvent.ACTION_UP;
                int direction = dragDirection;
                dragDirection = 0;
                if (direction == 0) {
                    return true;
                }
                if (released && direction > 0 && offset >= headerHeight) {
                    startRefresh();
                } else if (released && direction < 0 && -offset >= footerHeight) {
                    startLoadMore();
                }
                if (state == STATE_NONE) {
                    moveSpinner(0);
                    showFooterText();
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Auto load more watches only the first RecyclerView found at attach time, so other
        // scrolling views, and lists added later, never trigger it; the library detects the
        // content's scroll end for other scrolling views as well.
        scrollingList = findList(findContent());
        if (scrollingList != null) {
            scrollingList.addOnScrollListener(scrollListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (scrollingList != null) {
            scrollingList.removeOnScrollListener(scrollListener);
            scrollingList = null;
        }
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }
}
