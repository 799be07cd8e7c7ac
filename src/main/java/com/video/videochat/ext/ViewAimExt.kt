/*
 * Builds unstarted animators on a view's scale, translation, rotation or alpha, so callers must
 * call start() or group them with playTogether. Each one targets a property by name, and that name
 * must match a View setter such as setScaleX.
 */
package com.video.videochat.ext

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

/**
 * 缩放
 */
fun View.scale(values: FloatArray, duration: Long, repeatCount: Int = 0): AnimatorSet {
    // Both axes get the same values and repeat count, so the view scales evenly.
    val translationX = ObjectAnimator
        .ofFloat(this, "scaleX", *values)
    val rotate = ObjectAnimator
        .ofFloat(this, "scaleY", *values)
    // AnimatorSet has no repeat count of its own, so each child repeats separately; 0 plays once.
    translationX.repeatCount = repeatCount
    rotate.repeatCount = repeatCount
    val animatorSet = AnimatorSet()
    animatorSet.playTogether(translationX, rotate)
    // Setting the set's duration applies it to each child animator.
    animatorSet.duration = duration
    return animatorSet
}

/**
 * 缩放
 */
fun View.scaleX(values: FloatArray, duration: Long): ObjectAnimator {
    return ObjectAnimator
        .ofFloat(this, "scaleX", *values).apply {
            this.duration = duration
        }
}

/**
 * 缩放
 */
fun View.scaleY(values: FloatArray, duration: Long): ObjectAnimator {
    return ObjectAnimator
        .ofFloat(this, "scaleY", *values).apply {
            this.duration = duration
        }
}

/**
 * 平移
 */
fun View.translationY(values: FloatArray, duration: Long): ObjectAnimator {
    return ObjectAnimator
        .ofFloat(this, "translationY", *values).apply {
            this.duration = duration
        }
}

/**
 * 平移
 */
fun View.translationX(values: FloatArray, duration: Long): ObjectAnimator {
    return ObjectAnimator
        .ofFloat(this, "translationX", *values).apply {
            this.duration = duration
        }
}

/**
 * 抖动
 */
fun View.shake(
    values: FloatArray = floatArrayOf(0F, -12f, 12f, 0f, -12f, 12f, 0F),
    duration: Long = 700L
): ObjectAnimator {
    // The default values rock the view 12 degrees each way twice and end level at 0, over 700 ms.
    return ObjectAnimator
        .ofFloat(this, "rotation", *values).apply {
            this.duration = duration
        }
}

/**
 * 淡入 | 淡出
 */
fun View.alpha(
    values: FloatArray,
    duration: Long = 500L
): ObjectAnimator {
    return ObjectAnimator.ofFloat(this, "alpha", *values).apply {
        this.duration = duration
    }
}


/**
 * 同时播放动画
 */
fun playTogether(values: Array<ObjectAnimator>, duration: Long = 700L): AnimatorSet {
    val animator = AnimatorSet()
    // The set's duration replaces each animator's own duration, so durations given to the builders
    // above are lost here.
    animator.playTogether(*values)
    animator.duration = duration
    return animator
}

/**
 * 旋转
 * @param values 要旋转的角度
 * @param duration 持续时间
 */
fun View.rotate(
    values: FloatArray,
    duration: Long = 500L
): ObjectAnimator {
    return ObjectAnimator.ofFloat(this, "rotation", *values).apply {
        this.duration = duration
    }
}

/**
 * 以Y轴旋转
 * @param values 要旋转的角度
 * @param duration 持续时间
 */
fun View.rotateY(
    values: FloatArray,
    duration: Long = 500L
): ObjectAnimator {
    return ObjectAnimator.ofFloat(this, "rotationY", *values).apply {
        this.duration = duration
    }
}

/**
 * 显示隐藏
 */
fun View.bindViewData(isGone: Boolean, block: (() -> Unit)? = null) {
    // block runs only when the view turns visible, just before visibility is set.
    this.visibility = if (isGone) View.GONE else {
        block?.invoke()
        View.VISIBLE
    }
}
