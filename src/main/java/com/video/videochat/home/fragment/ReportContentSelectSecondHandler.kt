/*
 * Does the same as ReportContentSelectHandler, except that custom input is routed to
 * ReportEditContentSecondHandler.
 */
package com.video.videochat.home.fragment

import com.video.videochat.R
import com.video.videochat.constants.UserConfig
import com.video.videochat.home.dialog.ReportEditContentDialog

internal class ReportContentSelectSecondHandler(
    private val fragment: VideoMatchingFragment
) : Function1<Int, Unit> {
    override fun invoke(which: Int) {
        // The final entry, for example index 4 of 5, opens the edit dialog instead of reporting.
        if (which == fragment.resources.getStringArray(R.array.text_report_user_content).size - 1) {
            ReportEditContentDialog(fragment.mActivity, ReportEditContentSecondHandler(fragment)).show()
        } else {
            // For any other index, that array string is sent as the reason, with a null target id
            // if mUserInfoBean is null.
            fragment.mPersonalInfoDetailViewModel.report(
                UserConfig.getUserId(),
                fragment.mUserInfoBean?.userId,
                0,
                fragment.resources.getStringArray(R.array.text_report_user_content)[which]
            )
        }
    }
}
