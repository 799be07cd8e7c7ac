/*
 * Maps a chosen index in text_report_user_content to a report. The last entry opens
 * ReportEditContentDialog, whose typed text DialogContentEditCallback then files. Every other
 * index files a reportType 0 report at once, with that entry's string as the content.
 */
package com.video.videochat.im.activity

import com.video.videochat.R
import com.video.videochat.constants.UserConfig
import com.video.videochat.home.dialog.ReportEditContentDialog
import kotlin.jvm.functions.Function1

internal class DialogContentSelector(private val activity: ChatMessageActivity) :
    Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        if (p1 == activity.resources.getStringArray(R.array.text_report_user_content).size - 1) {
            ReportEditContentDialog(
                activity.mContext, DialogContentEditCallback(activity)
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
