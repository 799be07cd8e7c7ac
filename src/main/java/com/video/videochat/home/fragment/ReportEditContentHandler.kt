/*
 * Takes the text entered in ReportEditContentDialog and reports the current match user with it,
 * using the logged-in user id and a fixed 0.
 */
package com.video.videochat.home.fragment

import com.video.videochat.constants.UserConfig

internal class ReportEditContentHandler(
    private val fragment: VideoMatchingFragment
) : Function1<String, Unit> {
    override fun invoke(content: String) {
        fragment.mPersonalInfoDetailViewModel.report(
            UserConfig.getUserId(),
            fragment.mUserInfoBean?.userId,
            0,
            content
        )
    }
}
