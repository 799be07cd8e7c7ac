/*
 * Handles a pick from the report-reason list. The last entry opens a free-text dialog, and any
 * other entry sends its own text as the reason.
 */
package com.video.videochat.home.fragment

import com.video.videochat.R
import com.video.videochat.constants.UserConfig
import com.video.videochat.home.dialog.ReportEditContentDialog

internal class ReportContentSelectHandler(
    private val fragment: VideoMatchingFragment
) : Function1<Int, Unit> {
    override fun invoke(which: Int) {
        // The last array item means custom input; with 5 entries, which == 4 opens
        // ReportEditContentDialog.
        if (which == fragment.resources.getStringArray(R.array.text_report_user_content).size - 1) {
            // 编辑内容
            ReportEditContentDialog(fragment.mActivity, ReportEditContentHandler(fragment)).show()
        } else {
            // Reports the current match user from the logged-in user, with 0 as the third
            // argument; userId is null when mUserInfoBean is.
            fragment.mPersonalInfoDetailViewModel.report(
                UserConfig.getUserId(),
                fragment.mUserInfoBean?.userId,
                0,
                fragment.resources.getStringArray(R.array.text_report_user_content)[which]
            )
        }
    }
}
