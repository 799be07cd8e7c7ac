/*
 * Maps a message item's type to the layout resource id for its chat row. Image, audio, text and
 * video each have separate user and anchor layouts. The position argument is never used.
 */
package com.video.videochat.im.activity

import com.video.videochat.R
import com.video.videochat.im.ImMessageType
import com.video.videochat.im.bean.MsgItemBean

internal fun InitRvViewItemLayout(): (MsgItemBean, Int) -> Int {
    return f@{ item, position ->
        return@f when (item.type) {
            ImMessageType.UserImage -> R.layout.item_message_user_image
            ImMessageType.AnchorImage -> R.layout.item_message_anchor_image

            ImMessageType.UserAudio -> R.layout.item_message_user_audio
            ImMessageType.AnchorAudio -> R.layout.item_message_anchor_audio

            ImMessageType.UserText -> R.layout.item_message_user_text
            ImMessageType.AnchorText -> R.layout.item_message_anchor_text

            ImMessageType.UserVideo -> R.layout.item_message_user_video
            ImMessageType.AnchorVideo -> R.layout.item_message_anchor_video

            ImMessageType.Gift -> R.layout.item_message_gift_text

            ImMessageType.VideoMatchSuccess -> R.layout.item_message_video_success
            // Follow events reuse the plain text layouts: FollowAnchor uses the user layout and
            // FollowUser uses the anchor layout.
            ImMessageType.FollowAnchor -> R.layout.item_message_user_text
            ImMessageType.FollowUser -> R.layout.item_message_anchor_text
            else -> R.layout.item_message_other

        }
    }
}
