/*
 * Takes the text typed into the free-form report dialog and files a report with reportType 0 from
 * the current user against mUserInfoBean's userId, which may be null.
 */
package com.video.videochat.im.activity

import com.video.videochat.constants.UserConfig

internal class AltDialogContentEditCallback(private val activity: ChatMessageActivity) :
    Function1<String, Unit> {
    override fun invoke(p1: String) {
        activity.reportViewModel.report(
            UserConfig.getUserId(),
            activity.mUserInfoBean?.userId,
            reportType = 0, p1
        )
    }
}
