/*
 * Toggles the shown user's blacklist flag after a block request succeeds. The outcome depends on
 * the flag's value before the call: 0 becomes 1 and opens the block-success dialog, and anything
 * else becomes 0.
 */
package com.video.videochat.video.activity

import com.video.videochat.R
import com.video.videochat.api.bean.BaseModel
import com.video.videochat.home.dialog.ReportResultDialog
import kotlin.jvm.internal.Lambda

internal class BlockResultHandler(private val activity: VideoCallActivity) :
    Lambda<Unit>(1), Function1<BaseModel, Unit> {
    override fun invoke(data: BaseModel) {
        // A null mUserInfo makes this comparison false, so the else branch runs: no flag changes,
        // yet the removed-from-blocklist toast still shows.
        if (activity.mUserInfo?.inBlacklist == 0) {
            activity.mUserInfo?.inBlacklist = 1
            activity.reportResultDialog = ReportResultDialog(activity)
            activity.reportResultDialog?.setResultAndShow(ReportResultDialog.RESULT.BLOCK_SUCCESS)
        } else {
            activity.mUserInfo?.inBlacklist = 0
            activity.showToast(R.string.text_remove_blocked)
        }
    }
}
