/*
 * After an unfollow request succeeds, shows the unfollowed toast and changes no stored state.
 */
package com.video.videochat.home.fragment

import com.video.videochat.R
import com.video.videochat.api.bean.BaseResBean

internal class UnfollowSuccessHandler(
    private val fragment: VideoMatchingFragment
) : Function1<BaseResBean, Unit> {
    override fun invoke(resBean: BaseResBean) {
        fragment.showToast(R.string.text_unfollowed)
    }
}
