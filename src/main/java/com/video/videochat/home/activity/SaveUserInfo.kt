/*
 * A stateless callback that saves each received UserInfoBean through its saveInfo extension.
 */
package com.video.videochat.home.activity

import com.video.videochat.ext.saveInfo
import com.video.videochat.home.data.UserInfoBean

private object SaveUserInfo:(UserInfoBean)->Unit{
    override fun invoke(p1: UserInfoBean) {
        p1.saveInfo()
    }
}
