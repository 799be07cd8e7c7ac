/*
 * Opens the PictureSelector gallery for images only and returns the selection to the calling
 * activity under request code 188. It loads images through Glide and uses a sandbox file engine
 * and a compressing engine. The caller sets only the upper limit. At least one image must be
 * chosen, and an empty result is not returned.
 */
package com.video.videochat.utils

import android.app.Activity
import android.content.pm.ActivityInfo
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.style.PictureSelectorStyle
import com.video.videochat.constants.IntegerType

object PicSelectorUtils {
    fun onGallerySelector(activity: Activity, maxSelectorNum: Int) {
        PictureSelector.create(activity).openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setSandboxFileEngine(SandBoxFileEngine())
            .setCompressEngine(ImageFileCompressEngine())
            .setSelectorUIStyle(PictureSelectorStyle())
            .setLanguage(2)
            .isPageStrategy(false)
            .setRecyclerAnimationMode(-1)
            .isMaxSelectEnabledMask(true)
            .setMaxSelectNum(maxSelectorNum)
            .setMinSelectNum(1)
            .setMaxVideoSelectNum(1)
            .setImageSpanCount(IntegerType.Four.index)
            .isFilterSizeDuration(true)
            .isEmptyResultReturn(false)
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .setSelectionMode(if (maxSelectorNum <= 1) SelectModeConfig.SINGLE else SelectModeConfig.MULTIPLE)
            .isDirectReturnSingle(true)
            .isPreviewImage(true)
            .isPreviewFullScreenMode(true)
            .isPreviewVideo(true)
            .isPreviewAudio(true)
            .isDisplayCamera(true)
            .isSelectZoomAnim(true)
            .setCameraImageFormat(".jpeg")
            .setCameraVideoFormat(".mp4")
            .isGif(true)
            .isOpenClickSound(false)
            .forResult(188)
    }
}
