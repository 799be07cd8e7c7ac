/*
 * After a follow request succeeds, sets focusOn to 1 on the fragment's user info and shows the
 * followed toast; with a null mUserInfoBean neither step runs.
 */
package com.video.videochat.home.fragment

import com.video.videochat.R
import com.video.videochat.api.bean.BaseResBean

internal class FollowSuccessHandler(
    private val fragment: VideoMatchingFragment
) : Function1<BaseResBean, Unit> {
    override fun invoke(resBean: BaseResBean) {
        fragment.mUserInfoBean?.let {
            it.focusOn = 1
            fragment.showToast(R.string.text_followed)
        }
    }
}
