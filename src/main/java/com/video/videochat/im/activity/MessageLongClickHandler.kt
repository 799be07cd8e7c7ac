/*
 * Reacts to a long press on a chat message row by showing the activity's message popup on that
 * row's content view and recording which message was pressed. The handler is a function object
 * that takes a view holder and a position. It branches on the holder's view type, which here is
 * the row's layout resource. Each branch reads the holder's binding for that layout and asks the
 * activity for the popup. It then writes the pressed model and its model position into shared
 * fields on the activity.
 */
package com.video.videochat.im.activity

import com.drake.brv.BindingAdapter
import com.video.videochat.R
import com.video.videochat.databinding.ItemMessageAnchorAudioBinding
import com.video.videochat.databinding.ItemMessageAnchorImageBinding
import com.video.videochat.databinding.ItemMessageAnchorTextBinding
import com.video.videochat.databinding.ItemMessageUserAudioBinding
import com.video.videochat.databinding.ItemMessageUserImageBinding
import com.video.videochat.databinding.ItemMessageUserTextBinding
import com.video.videochat.im.bean.MsgItemBean

/**
 * 消息项长按处理 Lambda
 */
internal class MessageLongClickHandler(private val chatActivity: ChatMessageActivity) :
    (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        // Only the six message layouts are handled; a long press on any other row type matches no
        // branch and does nothing.
        when (holder.itemViewType) {
            // Anchor rows pass isUser = false; audio anchors the popup on the voice container,
            // with copying off because the row has no text to copy.
            R.layout.item_message_anchor_audio -> {
                val itemMessageAnchorAudioBinding = holder.getBinding<ItemMessageAnchorAudioBinding>()
                chatActivity.onMessageLongClickPopWindow(
                    itemMessageAnchorAudioBinding.llVoice,
                    isCopy = false,
                    isUser = false
                )
                // In every branch the bean and modelPosition are set after the popup call, so they
                // describe the last pressed row until the next long press overwrites them.
                chatActivity.longClickMessageBean = holder.getModel<MsgItemBean>()
                chatActivity.longClickIndex = holder.modelPosition
            }

            R.layout.item_message_anchor_image -> {
                val itemMessageAnchorImageBinding = holder.getBinding<ItemMessageAnchorImageBinding>()
                chatActivity.onMessageLongClickPopWindow(
                    itemMessageAnchorImageBinding.ivPic,
                    isCopy = false,
                    isUser = false
                )
                chatActivity.longClickMessageBean = holder.getModel<MsgItemBean>()
                chatActivity.longClickIndex = holder.modelPosition
            }

            // Text rows are the only ones passed isCopy = true, and their popup is anchored on the
            // text view itself.
            R.layout.item_message_anchor_text -> {
                val itemMessageAnchorTextBinding = holder.getBinding<ItemMessageAnchorTextBinding>()
                chatActivity.onMessageLongClickPopWindow(
                    itemMessageAnchorTextBinding.tvText,
                    isCopy = true,
                    isUser = false
                )
                chatActivity.longClickMessageBean = holder.getModel<MsgItemBean>()
                chatActivity.longClickIndex = holder.modelPosition
            }

            // User rows use the same anchor views and copy flags as the matching anchor branches;
            // only isUser changes to true.
            R.layout.item_message_user_audio -> {
                val itemMessageUserAudioBinding = holder.getBinding<ItemMessageUserAudioBinding>()
                chatActivity.onMessageLongClickPopWindow(
                    itemMessageUserAudioBinding.llVoice,
                    isCopy = false,
                    isUser = true
                )
                chatActivity.longClickMessageBean = holder.getModel<MsgItemBean>()
                chatActivity.longClickIndex = holder.modelPosition
            }

            R.layout.item_message_user_image -> {
                val itemMessageUserImageBinding = holder.getBinding<ItemMessageUserImageBinding>()
                chatActivity.onMessageLongClickPopWindow(
                    itemMessageUserImageBinding.ivPic,
                    isCopy = false,
                    isUser = true
                )
                chatActivity.longClickMessageBean = holder.getModel<MsgItemBean>()
                chatActivity.longClickIndex = holder.modelPosition
            }

            R.layout.item_message_user_text -> {
                val itemMessageUserTextBinding = holder.getBinding<ItemMessageUserTextBinding>()
                chatActivity.onMessageLongClickPopWindow(
                    itemMessageUserTextBinding.tvText,
                    isCopy = true,
                    isUser = true
                )
                chatActivity.longClickMessageBean = holder.getModel<MsgItemBean>()
                chatActivity.longClickIndex = holder.modelPosition
            }
        }
    }
}
