// Stand-in for XMarqueeView: a ViewFlipper that shows the adapter's items one after another,
// sliding up every few seconds.
package com.stx.xmarqueeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

public class XMarqueeView extends ViewFlipper {

    private static final int FLIP_INTERVAL = 3000;
    private static final int ANIM_DURATION = 500;

    private XMarqueeViewAdapter<?> mAdapter;

    public XMarqueeView(Context context) {
        this(context, null);
    }

    public XMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Interval and slide animation are fixed here and no custom XML attribute is read, while
        // XMarqueeView takes its timing from its own attributes.
        setFlipInterval(FLIP_INTERVAL);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    public void setAdapter(XMarqueeViewAdapter<?> adapter) {
        mAdapter = adapter;
        stopFlipping();
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getItemCount(); i++) {
            View view = adapter.onCreateView(this);
            adapter.onBindView(this, view, i);
            addView(view);
        }
        if (adapter.getItemCount() > 1) {
            startFlipping();
        }
    }

    public XMarqueeViewAdapter<?> getAdapter() {
        return mAdapter;
    }

    private static Animation slide(float fromYDelta, float toYDelta) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromYDelta, Animation.RELATIVE_TO_SELF, toYDelta);
        animation.setDuration(ANIM_DURATION);
        return animation;
    }
}
