/*
 * Toggles the local blacklist flag after a blacklist request succeeds. A flag of 0 becomes 1 and a
 * block-success dialog is shown; any other value becomes 0 and a removed toast is shown.
 */
package com.video.videochat.home.fragment

import com.video.videochat.R
import com.video.videochat.api.bean.BaseModel
import com.video.videochat.home.dialog.ReportResultDialog

internal class BlacklistSuccessHandler(
    private val fragment: VideoMatchingFragment
) : Function1<BaseModel, Unit> {
    override fun invoke(resBean: BaseModel) {
        // A null mUserInfoBean makes the elvis yield 1, so the else branch runs and only the toast
        // appears.
        if ((fragment.mUserInfoBean?.inBlacklist ?: 1) == 0) {
            fragment.mUserInfoBean?.inBlacklist = 1
            fragment.mReportResultDialog = ReportResultDialog(fragment.mActivity)
            fragment.mReportResultDialog?.setResultAndShow(ReportResultDialog.RESULT.BLOCK_SUCCESS)
        } else {
            fragment.mUserInfoBean?.inBlacklist = 0
            fragment.showToast(R.string.text_remove_blocked)
        }
    }
}
