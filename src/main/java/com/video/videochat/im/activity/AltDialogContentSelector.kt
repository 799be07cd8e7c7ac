/*
 * Handles a pick from the text_report_user_content list by index. The last entry opens
 * ReportEditContentDialog so the user can type a reason, which AltDialogContentEditCallback then
 * files. Any other index files a reportType 0 report at once, with that entry's string as the
 * content.
 */
package com.video.videochat.im.activity

import com.video.videochat.R
import com.video.videochat.constants.UserConfig
import com.video.videochat.home.dialog.ReportEditContentDialog
import kotlin.jvm.functions.Function1

internal class AltDialogContentSelector(private val activity: ChatMessageActivity) :
    Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        // With a five-entry array, index 4 opens the edit dialog and indexes 0 to 3 report
        // directly.
        if (p1 == activity.resources.getStringArray(R.array.text_report_user_content).size - 1) {
            ReportEditContentDialog(
                activity.mContext,
                AltDialogContentEditCallback(activity)
            ).show()
        } else {
            activity.reportViewModel.report(
                UserConfig.getUserId(),
                activity.mUserInfoBean?.userId,
                reportType = 0,
                activity.resources.getStringArray(R.array.text_report_user_content)[p1]
            )
        }
    }
}
