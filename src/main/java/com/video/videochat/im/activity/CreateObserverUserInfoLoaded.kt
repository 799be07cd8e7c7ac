/*
 * Handles loaded user info. It stores the bean on the activity, switches to service mode for
 * identity 4, then refreshes the whole message list and reruns initViewUi.
 */
package com.video.videochat.im.activity

import android.view.View
import com.video.videochat.home.data.UserInfoBean
import com.video.videochat.view.im.InputModel

private class CreateObserverUserInfoLoaded(private val activity: ChatMessageActivity) :
    (UserInfoBean) -> Unit {
    override fun invoke(it: UserInfoBean) {
        activity.mUserInfoBean = it
        activity.mUserInfoBean?.let { userInfoBean ->
            // Identity 4 switches the chat into service mode without video calls
            if (userInfoBean.identity == 4) {

                // INVISIBLE hides the call button but keeps its layout space, unlike GONE.
                activity.mViewBind.ivVideoCall.visibility = View.INVISIBLE
                activity.mViewBind.civView.switchModel(InputModel.MODEL_SERVICE)
            }
        }
        activity.mViewBind.rvList.adapter?.notifyDataSetChanged()
        activity.initViewUi()
    }
}
