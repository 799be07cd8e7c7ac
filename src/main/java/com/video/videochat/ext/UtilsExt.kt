/*
 * Assorted app helpers: Base64 file encoding, activity and foreground checks, and coin balance and
 * free message count stored into UserConfig. It also covers paid-media lookup, a notification
 * permission request, a countdown timer and deduplicated DialogFragment display.
 */
package com.video.videochat.ext

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.os.CountDownTimer
import android.util.Base64
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.ActivityUtils
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.video.videochat.constants.UserConfig
import com.video.videochat.utils.PermissionInterceptorImpl
import java.io.File
import java.io.FileInputStream

/**
 * 文件转Base64
 */
fun encodeBase64File(path: String): String? {
    // Any failure, such as a missing or unreadable file, returns null. Flag 0 is Base64.DEFAULT,
    // which wraps the output with line breaks.
    return try {
        val file = File(path)
        val inputFile = FileInputStream(file)
        val buffer = inputFile.use { it.readBytes() }
        Base64.encodeToString(buffer, 0)

    } catch (e: Exception) {
        return null
    }
}

/**
 * Activity判断是否被销毁了
 */
fun Activity?.notDestroy(): Boolean {
    // Only null and isFinishing are checked.
    return this != null && !this.isFinishing
}

fun Int.onUserCoinBalance(): String {
    // Integer division drops the remainder, so 250 becomes 2, and the stored value is returned as
    // text.
    UserConfig.userCoinBalance = this / 100
    return UserConfig.userCoinBalance.toString()
}

/**
 * 置免费消息条数
 */
fun Int.freeMsgCount(): String {
    UserConfig.freeMsgCount = this
    return UserConfig.freeMsgCount.toString()
}


fun Context.isAppRunningForeground(): Boolean {
    val activityManager : ActivityManager = (getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
    val mProcessList : MutableList<ActivityManager.RunningAppProcessInfo> = activityManager.runningAppProcesses
    return mProcessList.any { it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && it.processName == packageName }
}

/**
 * 是否支付了这个此媒体
 */
fun onPayMedia(id: String?): Boolean {
    // The comma-separated id list is split and matched exactly; a null id never matches.
    return UserConfig.media_resources_id_list.split(',').contains(id)
}

/**
 * 验证通知权限
 */
fun onNotificationUtils(context: Context, block:(() -> Unit)? = null) {
    // The block runs from the request callback, which ignores both of its arguments.
    XXPermissions.with(context)
        .permission( Permission.POST_NOTIFICATIONS)
        .interceptor(PermissionInterceptorImpl())
        .request { _, _ ->
            block?.invoke()
        }
}

/**
 * 倒计时
 * @param time：时间
 * @param block:倒计重复操作
 * @param onFinish: 倒计时结束后操作
 */
fun onDownTimer(time:Long, block:(() -> Unit), onFinish:() -> Unit) {
   // Ticks are spaced 1000 ms apart until time milliseconds pass. block receives no remaining
   // time, only the call.
   object : CountDownTimer(time, 1000) {
        override fun onTick(milliseconds: Long) {
            block.invoke()
        }
        override fun onFinish() {
            onFinish.invoke()
        }
    }.start()
}

/**
 * 显示对话框
 * @param  dialog: 弹出对话框
 * @param  manager:
 * @param  singleMode 是否可唯一显示
 * @param  tag tag
 */
fun showDialogFragment(
    dialog: Any,
    manager: FragmentManager? = null,
    singleMode: Boolean = true,
    tag: String? = null
) {
    // Arguments that are not a DialogFragment are ignored.
    if (dialog is DialogFragment) {
        var mManager:FragmentManager? = manager
        val activity: Activity? = ActivityUtils.getTopActivity()
        // Without a manager, the top activity's supportFragmentManager is used, but only if that
        // activity is a FragmentActivity.
        if (mManager == null && activity is FragmentActivity) {
            mManager = activity.supportFragmentManager
        }
        // Showing after state is saved would throw, so in that case the dialog is skipped without
        // notice.
        if (mManager != null && !mManager.isStateSaved){
            // In single mode, a fragment already added under the same tag blocks a second copy.
            // The tag defaults to the dialog class's simple name.
            if (singleMode && mManager.findFragmentByTag(tag ?: dialog.javaClass.simpleName) != null){
                return
            }
            dialog.show(mManager, tag ?: dialog.javaClass.simpleName)
        }
    }

}
