/*
 * Builds a handler for a block-toggle response that flips the activity's cached inBlacklist flag
 * and gives matching feedback to the user.
 */
package com.video.videochat.im.activity

import com.video.videochat.home.dialog.ReportResultDialog
import com.video.videochat.R
import com.video.videochat.api.bean.BaseModel
import com.video.videochat.utils.ToastUtil

private fun CreateObserverBlockResult(activity: ChatMessageActivity): (BaseModel) -> Unit {
    return f@{
        // A null mUserInfoBean is not equal to 0, so it takes the else branch, and only the toast
        // appears.
        if (activity.mUserInfoBean?.inBlacklist == 0) {
            activity.mUserInfoBean?.inBlacklist = 1
            activity.reportResultDialog = ReportResultDialog(activity)
            activity.reportResultDialog?.setResultAndShow(ReportResultDialog.RESULT.BLOCK_SUCCESS)
        } else {
            activity.mUserInfoBean?.inBlacklist = 0
            ToastUtil.showToast(R.string.text_remove_blocked)
        }

    }
}
