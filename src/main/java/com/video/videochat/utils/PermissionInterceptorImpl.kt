/*
 * Handles denied permission requests for XXPermissions. After the default handling, it shows a
 * toast chosen by whether the camera is among the denied permissions. On a permanent refusal it
 * also opens the settings page for those permissions.
 */
package com.video.videochat.utils

import android.Manifest
import android.app.Activity
import com.hjq.permissions.IPermissionInterceptor
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.video.videochat.R

/**
 * Permission requests of the app: a refusal is explained with a toast, and a permanent refusal
 * ("don't ask again") also opens the app's permission settings, the only place left to grant it.
 */
class PermissionInterceptorImpl : IPermissionInterceptor {
    override fun deniedPermissionRequest(
        activity: Activity,
        allPermissions: List<String>,
        deniedPermissions: List<String>,
        doNotAskAgain: Boolean,
        callback: OnPermissionCallback?
    ) {
        super.deniedPermissionRequest(activity, allPermissions, deniedPermissions, doNotAskAgain, callback)
        ToastUtil.showToast(
            if (deniedPermissions.contains(Manifest.permission.CAMERA)) R.string.text_camera_permission_not_enable
            else R.string.text_permission_denied
        )
        if (doNotAskAgain) {
            XXPermissions.startPermissionActivity(activity, *deniedPermissions.toTypedArray())
        }
    }
}
