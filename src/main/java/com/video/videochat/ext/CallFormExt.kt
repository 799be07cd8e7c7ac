/*
 * Adds wrapper forms for helpers defined elsewhere in the package. Most are plain functions that
 * forward to view, activity, number and data extensions; two are extensions that forward to plain
 * functions. Each wrapper only passes its arguments through.
 */
package com.video.videochat.ext

import android.animation.ObjectAnimator
import android.app.Activity
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.video.videochat.R
import com.video.videochat.home.data.UserInfoBean

/*
 * The other call form of helpers in this package: the code calls some extensions as plain
 * functions (scaleX(view, ...)) and some plain functions as extensions (activity.hideSoftKeyboard()).
 * Kept in their own file, since on the JVM each has the same signature as its counterpart.
 */

fun scaleX(view: View, values: FloatArray, duration: Long): ObjectAnimator = view.scaleX(values, duration)

fun scaleY(view: View, values: FloatArray, duration: Long): ObjectAnimator = view.scaleY(values, duration)

fun translationY(view: View, values: FloatArray, duration: Long): ObjectAnimator =
    view.translationY(values, duration)

/**
 * The wrappers' own defaults are 500 ms for alpha and rotateY and 700 ms for playTogether; the
 * target's defaults never apply, since these always pass a duration.
 */
fun alpha(view: View, values: FloatArray, duration: Long = 500L): ObjectAnimator = view.alpha(values, duration)

fun rotateY(view: View, values: FloatArray, duration: Long = 500L): ObjectAnimator = view.rotateY(values, duration)

/**
 * Packs both animators into an array for the array-taking playTogether.
 */
fun playTogether(first: ObjectAnimator, second: ObjectAnimator, duration: Long = 700L) =
    playTogether(arrayOf(first, second), duration)

fun Array<ObjectAnimator>.playTogether(duration: Long = 700L) = playTogether(this, duration)

fun bindViewData(view: View, isGone: Boolean, block: (() -> Unit)? = null) = view.bindViewData(isGone, block)

fun initMain(viewPager: ViewPager2, activity: FragmentActivity, fragment: MutableList<Fragment>): ViewPager2 =
    viewPager.initMain(activity, fragment)

fun loadImage(imageView: ImageView, url: String?, placeHolderId: Int = R.mipmap.icon_rectangle_placeholder) =
    imageView.loadImage(url, placeHolderId)

fun notDestroy(activity: Activity?): Boolean = activity.notDestroy()

fun saveInfo(userInfoBean: UserInfoBean) = userInfoBean.saveInfo()

fun onUserCoinBalance(coin: Int): String = coin.onUserCoinBalance()

fun freeMsgCount(count: Int): String = count.freeMsgCount()

/**
 * The receiver may be null and is handed as it is to the plain function.
 */
fun Activity?.hideSoftKeyboard() = hideSoftKeyboard(this)

fun String.encodeBase64File(): String? = encodeBase64File(this)
