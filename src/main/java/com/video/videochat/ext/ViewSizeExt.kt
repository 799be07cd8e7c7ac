/*
 * Fits a view's layout params to an image by capping the longer side at 146 dp while keeping the
 * given width-to-height proportion.
 */
package com.video.videochat.ext

import android.view.View
import com.blankj.utilcode.util.SizeUtils

/**
 * 设置图片显示大小
 * @param picRatio 图片比例
 * @param width 图片实际宽度
 * @param height 图片实际高度
 */
fun View.imageSize(picRatio: String, width: Int, height: Int) {
    val ratio = if (picRatio == "NaN") "1" else picRatio
    val ratioMun = ratio.toDouble()
    val imageParams = layoutParams
    // If 146 dp is 438 px, an 800x400 image at ratio 2 becomes 438 wide and 438*400/800 = 219
    // high.
    if (ratioMun > 1.0 && width > SizeUtils.dp2px(146F)) {
        imageParams.width = SizeUtils.dp2px(146F)
        imageParams.height = imageParams.width * height / width
    } else if (ratioMun < 1.0 && height > SizeUtils.dp2px(146F)) {
        imageParams.width = SizeUtils.dp2px(146F) * width / height
        imageParams.height = SizeUtils.dp2px(146F)
    } else if (ratioMun == 1.0) {
        imageParams.width = SizeUtils.dp2px(146F)
        imageParams.height = imageParams.width
    } else if (width != 0 && height != 0) {
        imageParams.width = width
        imageParams.height = height
    } else {
        imageParams.width = SizeUtils.dp2px(146F)
        imageParams.height = (imageParams.width / ratioMun).toInt()
    }
    layoutParams = imageParams
}
