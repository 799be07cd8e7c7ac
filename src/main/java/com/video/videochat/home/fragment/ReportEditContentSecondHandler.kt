/*
 * Sends the text typed in the edit dialog as the report reason against the fragment's current
 * match user, from the logged-in user, with a fixed 0.
 */
package com.video.videochat.home.fragment

import com.video.videochat.constants.UserConfig

internal class ReportEditContentSecondHandler(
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
