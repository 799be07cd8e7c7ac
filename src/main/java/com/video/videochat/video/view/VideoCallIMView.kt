/*
 * Shows the chat messages of a video call as a vertical list, picking a row layout from each
 * message's type and filling in its text, send progress, translation, gift or image. Anchor text
 * rows that need a translation start an asynchronous request with their position, and a successful
 * result rebinds that row. A translated line appears only once the model's translateText is
 * non-empty. New messages arrive through addItem. A tap on any row calls one shared callback, and
 * a tap on the image view opens a viewer.
 */
package com.video.videochat.video.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.mutable
import com.drake.brv.utils.setup
import com.video.videochat.R
import com.video.videochat.databinding.ItemVideoAnchorMsgTextLayoutBinding
import com.video.videochat.databinding.ItemVideoGiftLayoutBinding
import com.video.videochat.databinding.ItemVideoMineMsgTextLayoutBinding
import com.video.videochat.databinding.ItemVideoMsgImageLayoutBinding
import com.video.videochat.ext.imageSize
import com.video.videochat.ext.loadImage
import com.video.videochat.im.ImMessageType
import com.video.videochat.im.bean.MsgItemBean
import com.video.videochat.im.listener.MessageTranslateListener
import com.video.videochat.utils.TranslateUtil
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import net.mikaelzero.mojito.Mojito

class VideoCallIMView @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null, def: Int = 0
) : RecyclerView(context, attr, def), MessageTranslateListener {

    var mContext: Context = context
    /**
     * Shared tap handler for every row, whatever its type; when null, row taps do nothing.
     */
    var mCallback: (() -> Unit)? = null
    var mAnchorLanguage: String? = null

    fun setOnItemClickListener(callback: (() -> Unit)?) {
        this.mCallback = callback
    }

    init {
        initView()
    }

    private fun initView() {
        linear().setup {
            // Unmatched message types fall back to the empty layout, so every model still gets a
            // row.
            addType<MsgItemBean> {
                when (type) {
                    ImMessageType.UserText -> R.layout.item_video_mine_msg_text_layout
                    ImMessageType.AnchorText -> R.layout.item_video_anchor_msg_text_layout
                    ImMessageType.AnchorImage -> R.layout.item_video_msg_image_layout
                    ImMessageType.Gift -> R.layout.item_video_gift_layout
                    ImMessageType.FollowUser -> R.layout.item_video_msg_normal
                    else -> R.layout.item_video_msg_empty
                }
            }

            onBind {
                val model = getModel<MsgItemBean>()
                // itemViewType is the layout id returned by addType above, so each branch is
                // matched by layout resource, not by message type.
                when (itemViewType) {
                    R.layout.item_video_mine_msg_text_layout -> {
                        val mineMsgTextBinding =
                            getBinding<ItemVideoMineMsgTextLayoutBinding>()
                        // Rows are recycled, so the spinner is set both ways on every bind: shown
                        // only while the status equals sending, hidden for any other status.
                        if (model.sentStatus == MsgStatusEnum.sending.value) {
                            mineMsgTextBinding.progressBar.visibility = View.VISIBLE
                        } else {
                            mineMsgTextBinding.progressBar.visibility = View.GONE
                        }
                        mineMsgTextBinding.tvMessage.text = model.content
                    }

                    R.layout.item_video_anchor_msg_text_layout -> {
                        val anchorMsgTextBinding =
                            getBinding<ItemVideoAnchorMsgTextLayoutBinding>()
                        if (model.isTranslation) {
                            anchorMsgTextBinding.splitView.visibility = View.VISIBLE
                            model.run {
                                // A request goes out on every bind while the translation is still
                                // empty. For example, a row at position 3 shows the spinner and
                                // sends 3, and on success notifyItemChanged(3) rebinds it.
                                if (translateText.isNullOrEmpty()) {
                                    anchorMsgTextBinding.tvTransMessage.visibility = View.GONE
                                    anchorMsgTextBinding.progressBar.visibility = View.VISIBLE
                                    TranslateUtil(mContext).setListener(this@VideoCallIMView)
                                        .onTranslateUtils(mContext, this, modelPosition)
                                } else {
                                    anchorMsgTextBinding.progressBar.visibility = View.GONE
                                    anchorMsgTextBinding.tvTransMessage.visibility = View.VISIBLE
                                    anchorMsgTextBinding.tvTransMessage.text = model.translateText
                                }
                            }
                        } else {
                            anchorMsgTextBinding.splitView.visibility = View.GONE
                        }
                        anchorMsgTextBinding.tvMessage.text = model.content
                    }

                    R.layout.item_video_gift_layout -> {
                        val giftLayoutBinding = getBinding<ItemVideoGiftLayoutBinding>()
                        giftLayoutBinding.ivGift.loadImage(model.picUrl)
                        giftLayoutBinding.tvMessage.text = model.content
                    }

                    R.layout.item_video_msg_image_layout -> {
                        val msgImageLayoutBinding =
                            getBinding<ItemVideoMsgImageLayoutBinding>()
                        msgImageLayoutBinding.ivImageView.run {
                            // Size is applied only when picRatio is present; otherwise the image
                            // view keeps whatever size it already has.
                            model.picRatio?.let { imageSize(it, model.imageWidth, model.imageHeight) }
                            loadImage(model.picUrl)
                        }
                    }
                }

            }

            // onCreate runs once per created view holder, so the listener is attached once per row
            // view rather than on every bind.
            onCreate {
                itemView.setOnClickListener {
                    mCallback?.invoke()
                }
            }

            // Only the image view of image rows opens the viewer; nothing happens when the model
            // has no remoteUri.
            onClick(R.id.iv_image_view) {
                val model = getModel<MsgItemBean>()
                model.remoteUri?.let { remoteUri ->
                    Mojito.start(mContext) {
                        urls(remoteUri)
                    }
                }
            }
        }
    }

    override fun onMessageTranslateSuccess(translateText: String, title: String, position: Int) {

    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onMessageTranslateSuccess(
        msgItemBean: MsgItemBean,
        translateText: String,
        position: Int
    ) {
        // Refreshing the one position makes onBind run again for that row and pick up the model's
        // current translation state.
        bindingAdapter.notifyItemChanged(position)
    }

    override fun onMessageTranslateFailure() {

    }

    @SuppressLint("NotifyDataSetChanged")
    fun setOtherLanguage(anchorLanguage: String?) {
        mAnchorLanguage = anchorLanguage
        // Every visible row is rebound after the language is stored.
        bindingAdapter.notifyDataSetChanged()
    }

    fun addItem(msgItem: MsgItemBean) {
        // The first message replaces the model list and refreshes everything, without scrolling.
        // Later messages are appended instead: with 4 items, the new one is inserted at index 4
        // and the list scrolls toward position 5.
        if (models.isNullOrEmpty()) {
            models = mutableListOf(msgItem)
            bindingAdapter.notifyDataSetChanged()
        } else {
            mutable.add(msgItem)
            bindingAdapter.notifyItemInserted(mutable.size - 1)
            smoothScrollToPosition(mutable.size)
        }
    }


}
