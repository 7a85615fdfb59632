// Stand-in for Banner 1.x (com.youth.banner): one page per image, swiped or turned by autoplay, taps reported by position.
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Stacks one page per image and shows one at a time, with a dot per page at the bottom. A
 * horizontal swipe turns to the next or previous page, a tap reports the page's position, and
 * after start() the pages turn by themselves every few seconds while the banner is on screen.
 */
public class Banner extends FrameLayout {
    /**
     * The turn delay is fixed at 2000 ms in this stub, and it reads none of Banner's XML
     * attributes, unlike Banner, where the delay can be set with setDelayTime or an attribute.
     */
    private static final long AUTO_PLAY_DELAY = 2000;

    private final List<Object> images = new ArrayList<>();
    private final List<View> pages = new ArrayList<>();
    private final LinearLayout dots;
    private final int touchSlop;
    private ImageLoaderInterface imageLoader;
    private OnBannerListener listener;
    private int current;
    private boolean autoPlay;
    private float downX;

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            if (pages.size() > 1) {
                showPage(current + 1);
                postDelayed(this, AUTO_PLAY_DELAY);
            }
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        dots = new LinearLayout(context);
        dots.setOrientation(LinearLayout.HORIZONTAL);
        int margin = dp(8);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        params.bottomMargin = margin;
        addView(dots, params);
    }

    /**
     * Returns nothing in this stub, unlike Banner, whose setters and start() return the Banner so
     * calls can be chained.
     */
    public void setImageLoader(ImageLoaderInterface imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setImages(List<?> images) {
        this.images.clear();
        this.images.addAll(images);
    }

    public void setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
    }

    /** Builds the pages from the images through the loader, shows the first and starts autoplay. */
    @SuppressWarnings("unchecked")
    public void start() {
        stopAutoPlay();
        for (View page : pages) {
            removeView(page);
        }
        pages.clear();
        dots.removeAllViews();
        Context context = getContext();
        for (int i = 0; i < images.size(); i++) {
            View page = imageLoader == null ? null : imageLoader.createImageView(context);
            if (page == null) {
                page = new ImageView(context);
            }
            if (imageLoader != null) {
                imageLoader.displayImage(context, images.get(i), page);
            }
            addView(page, indexOfChild(dots), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            pages.add(page);
            View dot = new View(context);
            LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(dp(6), dp(6));
            dotParams.leftMargin = dp(3);
            dotParams.rightMargin = dp(3);
            dots.addView(dot, dotParams);
        }
        dots.setVisibility(pages.size() > 1 ? VISIBLE : GONE);
        current = 0;
        showPage(0);
        autoPlay = true;
        if (isAttachedToWindow()) {
            postDelayed(turnPage, AUTO_PLAY_DELAY);
        }
    }

    public void stopAutoPlay() {
        autoPlay = false;
        removeCallbacks(turnPage);
    }

    /**
     * Turns pages by switching their visibility at once, where Banner slides them on a ViewPager.
     */
    private void showPage(int position) {
        if (pages.isEmpty()) {
            return;
        }
        current = (position % pages.size() + pages.size()) % pages.size();
        for (int i = 0; i < pages.size(); i++) {
            pages.get(i).setVisibility(i == current ? VISIBLE : INVISIBLE);
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == current ? Color.WHITE : 0x88FFFFFF);
            dots.getChildAt(i).setBackground(dot);
        }
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            removeCallbacks(turnPage);
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(event.getX() - downX) > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                removeCallbacks(turnPage);
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                if (dx < -touchSlop) {
                    showPage(current + 1);
                } else if (dx > touchSlop) {
                    showPage(current - 1);
                } else if (listener != null && !pages.isEmpty()) {
                    listener.OnBannerClick(current);
                }
                resumeAutoPlay();
                return true;
            case MotionEvent.ACTION_CANCEL:
                resumeAutoPlay();
                return true;
            default:
                return true;
        }
    }

    private void resumeAutoPlay() {
        removeCallbacks(turnPage);
        if (autoPlay) {
            postDelayed(turnPage, AUTO_PLAY_DELAY);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        resumeAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turnPage);
        super.onDetachedFromWindow();
    }
}
