/*
 * Files the text from a report edit dialog as a reportType 2 report from the current user against
 * mUserInfoBean's userId, which may be null.
 */
package com.video.videochat.im.activity

import com.video.videochat.constants.UserConfig
import kotlin.jvm.functions.Function1

internal class ContentEditCallback(private val activity: ChatMessageActivity) :
    Function1<String, Unit> {
    override fun invoke(p1: String) {
        activity.reportViewModel.report(
            UserConfig.getUserId(),
            activity.mUserInfoBean?.userId,
            2,
            p1
        )
    }
}
