// Stand-in for the zhpan IndicatorView: draws one dot per banner page, the current one in the
// checked colour.
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class IndicatorView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mPageSize;
    private int mCurrent;
    private int mSliderGap;
    private int mSliderRadius;
    private int mNormalColor;
    private int mCheckedColor;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPageSize(int pageSize) {
        // Takes effect at once here, while IndicatorView waits for a notifyDataChanged() call
        // before it redraws with new settings.
        mPageSize = pageSize;
        requestLayout();
        invalidate();
    }

    public void onPageSelected(int position) {
        mCurrent = position;
        invalidate();
    }

    public void setSliderGap(int sliderGap) {
        mSliderGap = sliderGap;
        requestLayout();
    }

    public void setSliderRadius(int sliderRadius) {
        mSliderRadius = sliderRadius;
        requestLayout();
    }

    public void setSliderColor(int normalColor, int checkedColor) {
        mNormalColor = normalColor;
        mCheckedColor = checkedColor;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = mPageSize * 2 * mSliderRadius + Math.max(0, mPageSize - 1) * mSliderGap;
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(2 * mSliderRadius + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getHeight() / 2f;
        for (int i = 0; i < mPageSize; i++) {
            mPaint.setColor(i == mCurrent ? mCheckedColor : mNormalColor);
            float cx = getPaddingLeft() + mSliderRadius + i * (2f * mSliderRadius + mSliderGap);
            canvas.drawCircle(cx, cy, mSliderRadius, mPaint);
        }
    }
}
