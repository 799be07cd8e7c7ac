/*
 * Saves the fetched user info through saveInfo. It then has the main activity post that info in a
 * sticky UserInfoUpdateEvent, so late subscribers also receive it.
 */
package com.video.videochat.home.activity

import com.video.videochat.ext.saveInfo
import com.video.videochat.home.data.UserInfoBean
import com.video.videochat.home.event.UserInfoUpdateEvent

internal class UserInfoResultCallback(private val activity: MainActivity) : (UserInfoBean) -> Unit {

    override fun invoke(userInfoBean: UserInfoBean) {
        userInfoBean.saveInfo()
        activity.postSticky(UserInfoUpdateEvent(userInfoBean))
    }
}
