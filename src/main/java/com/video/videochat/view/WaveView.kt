/*
 * Draws expanding, fading rings centered in the view. start runs a self-reposting Runnable that
 * adds a Circle every mSpeed milliseconds while mIsRunning is true. Each Circle works out its
 * radius and alpha from its own creation time, so onDraw only reads them and drops circles older
 * than mDuration. onDraw redraws every 10 ms while any circle remains, so after stop the existing
 * rings finish, whereas stopImmediately clears them at once. Circle reads the outer fields on
 * every frame, so setter changes also affect circles already on screen.
 */
package com.video.videochat.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator

class WaveView : View {
    private var mInitialRadius = 0f
    private var mDuration: Long = 2000
    var mIsRunning: Boolean = false
    private var mMaxRadius = 0f
    private var mLastCreateTime: Long = 0
    private var mMaxRadiusSet: Boolean = false
    var mSpeed: Int = 1000
    private var mMaxRadiusRate = 0.85f
    private var mInterpolator: Interpolator = LinearInterpolator()

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    private val mCircleList: MutableList<Circle> = ArrayList()
    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setStyle(style: Paint.Style?) {
        mPaint.setStyle(style)
    }


    /**
     * Unless setMaxRadius was called, the maximum radius comes from the smaller side: a 200×300
     * view with rate 0.85 gives 200 * 0.85 / 2 = 85 px.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        if (!mMaxRadiusSet) {
            mMaxRadius = Math.min(w, h) * mMaxRadiusRate / 2.0f
        }
    }

    /**
     * Read only in onSizeChanged, so a new rate takes effect at the next size change.
     */
    fun setMaxRadiusRate(maxRadiusRate: Float) {
        mMaxRadiusRate = maxRadiusRate
    }

    fun setColor(color: Int) {
        mPaint.setColor(color)
    }

    /**
     * The first circle is created immediately rather than after mSpeed ms; calls while running are
     * ignored.
     */
    fun start() {
        if (!mIsRunning) {
            mIsRunning = true
            mCreateCircle.run()
        }
    }

    /**
     * Ends only the creation loop, because the pending Runnable sees the flag and does not repost;
     * existing circles keep expanding until mDuration passes.
     */
    fun stop() {
        mIsRunning = false
    }

    fun stopImmediately() {
        mIsRunning = false
        mCircleList.clear()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val iterator: MutableIterator<Circle> = mCircleList.iterator()
        while (iterator.hasNext()) {
            val circle = iterator.next()
            val radius = circle.currentRadius

            // Expired circles are removed through the iterator so the list can be edited during
            // the loop.
            if (System.currentTimeMillis() - circle.mCreateTime < mDuration) {
                mPaint.setAlpha(circle.alpha)
                canvas.drawCircle((width / 2).toFloat(), (height / 2).toFloat(), radius, mPaint)
            } else {
                iterator.remove()
            }
        }
        // Once the list is empty the 10 ms redraw chain stops until newCircle invalidates again.
        if (mCircleList.size > 0) {
            postInvalidateDelayed(10)
        }
    }

    fun setInitialRadius(radius: Float) {
        mInitialRadius = radius
    }

    fun setDuration(duration: Long) {
        mDuration = duration
    }

    fun setMaxRadius(maxRadius: Float) {
        mMaxRadius = maxRadius
        mMaxRadiusSet = true
    }

    fun setSpeed(speed: Int) {
        mSpeed = speed
    }

    fun newCircle() {
        val currentTime = System.currentTimeMillis()
        // Throttles creation: with mSpeed 1000, a call 600 ms after the last circle is ignored,
        // and mLastCreateTime moves only when a circle is added.
        if (currentTime - mLastCreateTime < mSpeed) {
            return
        }

        val circle = Circle()
        mCircleList.add(circle)
        invalidate()
        mLastCreateTime = currentTime
    }

    fun setInterpolator(interpolator: Interpolator) {
        mInterpolator = interpolator
    }

    /**
     * Checks mIsRunning on each run, so stop takes effect at the next tick instead of cancelling
     * the posted callback.
     */
    private val mCreateCircle: Runnable = object : Runnable {
        override fun run() {
            if (mIsRunning) {
                newCircle()
                postDelayed(this, mSpeed.toLong())
            }
        }
    }

    inner class Circle {
        val mCreateTime: Long = System.currentTimeMillis()


        val currentRadius: Float
            get() {
                // Goes from 0 to 1 over mDuration: 1000 ms into a 2000 ms duration, a linear
                // interpolator puts the radius halfway between initial and max.
                val percent = (System.currentTimeMillis() - mCreateTime) * 1.0f / mDuration
                return mInitialRadius + mInterpolator.getInterpolation(percent) * (mMaxRadius - mInitialRadius)
            }

        val alpha: Int
            get() {
                // Alpha falls from 255 to 0 as the ring grows: at the halfway radius with a linear
                // interpolator, 255 - 0.5 * 255 gives 127.
                val percent = (currentRadius - mInitialRadius) / (mMaxRadius - mInitialRadius)
                return (255 - mInterpolator.getInterpolation(percent) * 255).toInt()
            }
    }
}
