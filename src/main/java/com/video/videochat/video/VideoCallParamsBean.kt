/*
 * Carries one video call's data, both placed and received, between screens; it is Serializable, so
 * it can be passed through an Intent or Bundle.
 */
package com.video.videochat.video

import java.io.Serializable

data class VideoCallParamsBean(
    // 对方用户的account id
    var userId: String? = "",
    var nickName: String? = null,
    var avatarUrl: String? = null,
    var pictureFrame: String? = null,
    var callPrice: Int = 50,
    // 房间id
    var roomId: String = "",
    // 通话记录id
    var recordId: String = "",
    // 是否播放等待视频
    var openWaitVideo: Boolean = false,
    // 主叫还是被叫
    var callOut: Boolean = true
) : Serializable{
    companion object {
        /**
         * A fixed id keeps serialized instances compatible with this class while its fields stay
         * compatible.
         */
        private const val serialVersionUID = 7353179932219632008L
    }

}
