/*
 * Stateless callback that persists a received UserInfoBean through the saveInfo extension; as an
 * object, one instance is shared.
 */
package com.video.videochat.video.activity

import com.video.videochat.ext.saveInfo
import com.video.videochat.home.data.UserInfoBean
import kotlin.jvm.internal.Lambda

internal object SaveUserInfoHandler : Lambda<Unit>(1), Function1<UserInfoBean, Unit> {
    override fun invoke(userInfo: UserInfoBean) {
        userInfo.saveInfo()
    }
}
