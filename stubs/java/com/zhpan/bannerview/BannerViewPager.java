// Stand-in for BannerViewPager: a RelativeLayout over an androidx ViewPager2 that shows the
// adapter's pages, loops them every few seconds and drives an IndicatorView.
package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.Outline;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.bannerview.utils.BannerUtils;
import com.zhpan.indicator.IndicatorView;

import java.util.List;

public class BannerViewPager<T> extends RelativeLayout {

    public interface OnPageClickListener {
        void onPageClick(View clickedView, int position);
    }

    /** Page style that scales the side pages down (setPageStyle). */
    private static final int PAGE_STYLE_MULTI_PAGE_SCALE = 8;
    private static final long LOOP_INTERVAL = 3000;

    private final ViewPager2 mViewPager;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private BaseBannerAdapter<T> mAdapter;
    private IndicatorView mIndicatorView;
    private int mIndicatorVisibility = VISIBLE;
    private int mPageMargin;
    private int mRevealLeft;
    private int mRevealRight;
    private int mPageStyle;
    private float mPageScale = 1f;
    private int mSliderGap = BannerUtils.dp2px(8f);
    private int mSliderRadius = BannerUtils.dp2px(3f);
    private int mNormalColor = 0x88FFFFFF;
    private int mCheckedColor = 0xFFFFFFFF;
    private OnPageClickListener mPageClickListener;
    private boolean mLooping;

    private final Runnable mLoopRunnable = new Runnable() {
        @Override
        public void run() {
            int count = mAdapter == null ? 0 : mAdapter.getItemCount();
            if (count > 1) {
                // With 3 pages, page 2 goes to (2+1)%3 = 0, and since 3 < 3 is false that jump is
                // not animated; BannerViewPager instead keeps scrolling forward smoothly over its
                // endless page count.
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % count, mViewPager.getCurrentItem() + 1 < count);
                mHandler.postDelayed(this, LOOP_INTERVAL);
            }
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager = new ViewPager2(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (mIndicatorView != null) {
                    mIndicatorView.onPageSelected(position);
                }
            }
        });
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        mAdapter = adapter;
        if (adapter != null) {
            adapter.setPageClickListener(mPageClickListener);
        }
        return this;
    }

    public BaseBannerAdapter<T> getAdapter() {
        return mAdapter;
    }

    /** Shows the items through the adapter and starts looping. */
    public void create(List<? extends T> data) {
        if (mAdapter == null) {
            throw new IllegalStateException("setAdapter() must be called before create()");
        }
        stopLoop();
        mAdapter.setData(data);
        if (mViewPager.getAdapter() != mAdapter) {
            mViewPager.setAdapter(mAdapter);
        }
        mViewPager.setCurrentItem(0, false);
        applyPageLayout();
        applyIndicator();
        startLoop();
    }

    public void startLoop() {
        stopLoop();
        mLooping = true;
        mHandler.postDelayed(mLoopRunnable, LOOP_INTERVAL);
    }

    public void stopLoop() {
        mLooping = false;
        mHandler.removeCallbacks(mLoopRunnable);
    }

    /**
     * triggerOnlyByItemClick is ignored here, while BannerViewPager uses it to choose how page
     * clicks are caught; this stub always sets the listener on each page's item view in
     * BaseBannerAdapter.
     */
    public BannerViewPager<T> setOnPageClickListener(OnPageClickListener listener, boolean triggerOnlyByItemClick) {
        mPageClickListener = listener;
        if (mAdapter != null) {
            mAdapter.setPageClickListener(listener);
        }
        return this;
    }

    public BannerViewPager<T> setIndicatorView(IndicatorView indicatorView) {
        mIndicatorView = indicatorView;
        applyIndicator();
        return this;
    }

    public BannerViewPager<T> setIndicatorVisibility(int visibility) {
        mIndicatorVisibility = visibility;
        applyIndicator();
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderGap(int gap) {
        mSliderGap = gap;
        applyIndicator();
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderRadius(int radius) {
        mSliderRadius = radius;
        applyIndicator();
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderColor(int normalColor, int checkedColor) {
        mNormalColor = normalColor;
        mCheckedColor = checkedColor;
        applyIndicator();
        return this;
    }

    public BannerViewPager<T> setIndicatorSlideMode(int slideMode) {
        // The stand-in indicator only draws plain dots: every slide mode looks the same.
        return this;
    }

    public BannerViewPager<T> setRoundCorner(int radius) {
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(radius > 0);
        return this;
    }

    public BannerViewPager<T> setScrollDuration(int scrollDuration) {
        // ViewPager2 has no public scroll duration: pages move at its own speed.
        return this;
    }

    public BannerViewPager<T> setPageMargin(int pageMargin) {
        mPageMargin = pageMargin;
        applyPageLayout();
        return this;
    }

    public BannerViewPager<T> setRevealWidth(int leftRevealWidth, int rightRevealWidth) {
        mRevealLeft = leftRevealWidth;
        mRevealRight = rightRevealWidth;
        applyPageLayout();
        return this;
    }

    public BannerViewPager<T> setPageStyle(int pageStyle, float pageScale) {
        mPageStyle = pageStyle;
        mPageScale = pageScale;
        applyPageLayout();
        return this;
    }

    /** Margin, the neighbour pages' reveal width and the scale style, applied to the ViewPager2. */
    private void applyPageLayout() {
        RecyclerView recyclerView = (RecyclerView) mViewPager.getChildAt(0);
        if (mRevealLeft > 0 || mRevealRight > 0) {
            recyclerView.setPadding(mRevealLeft + mPageMargin, 0, mRevealRight + mPageMargin, 0);
            recyclerView.setClipToPadding(false);
            mViewPager.setOffscreenPageLimit(1);
        }
        CompositePageTransformer transformer = new CompositePageTransformer();
        transformer.addTransformer(new MarginPageTransformer(mPageMargin));
        if (mPageStyle == PAGE_STYLE_MULTI_PAGE_SCALE && mPageScale < 1f) {
            float minScale = mPageScale;
            transformer.addTransformer((page, position) -> {
                float scale = minScale + (1f - minScale) * (1f - Math.min(1f, Math.abs(position)));
                page.setScaleY(scale);
            });
        }
        mViewPager.setPageTransformer(transformer);
    }

    /** Settings may come before or after setIndicatorView(): pushed on each change. */
    private void applyIndicator() {
        if (mIndicatorView == null) {
            return;
        }
        mIndicatorView.setSliderGap(mSliderGap);
        mIndicatorView.setSliderRadius(mSliderRadius);
        mIndicatorView.setSliderColor(mNormalColor, mCheckedColor);
        mIndicatorView.setPageSize(mAdapter == null ? 0 : mAdapter.getItemCount());
        mIndicatorView.onPageSelected(mViewPager.getCurrentItem());
        mIndicatorView.setVisibility(mIndicatorVisibility);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mLooping) {
            startLoop();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        boolean looping = mLooping;
        stopLoop();
        mLooping = looping;
        super.onDetachedFromWindow();
    }
}
