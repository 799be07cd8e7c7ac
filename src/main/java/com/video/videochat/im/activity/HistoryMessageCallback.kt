/*
 * Turns a page of NIM history messages into MsgItemBean rows and adds them to the refresh layout.
 * When translation is on, it also starts translating eligible anchor text rows. A constructor
 * index of 0 marks the first load, which scrolls to the top. The result code and exception are not
 * read, and a null list adds an empty page.
 */
package com.video.videochat.im.activity

import com.drake.brv.utils.bindingAdapter
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.video.videochat.constants.AppConfigData
import com.video.videochat.ext.isTranslate
import com.video.videochat.im.ImMessageType
import com.video.videochat.im.bean.MsgItemBean
import com.video.videochat.im.utils.MsgUtils
import com.video.videochat.utils.TranslateUtil

class HistoryMessageCallback(
    private val index: Int,
    private val activity: ChatMessageActivity
) : RequestCallbackWrapper<List<IMMessage>>() {
    override fun onResult(
        code: Int, messages: List<IMMessage>?, exception: Throwable?
    ) {
        val messageList = mutableListOf<MsgItemBean>()
        // The lambda's index shadows the constructor's. A row shows its time when it is more than
        // 60000 ms later than the next message: 200000 against 120000 gives 80000, so the time
        // shows. The last row always shows its time, and a null time counts as 0.
        messages?.forEachIndexed { index, _ ->

            //是否显示消息时间 间隔为1分钟
            val isShowMsgTime =
                if ((index + 1) != messages.size) (messages[index]?.time
                    ?: 0) - (messages[index + 1]?.time ?: 0) > 60000
                else true

            messages[index]?.let {
                messageList.add(MsgUtils.parseIMMessage2MsgItem(it, isShowMsgTime))
            }

        }
        if (index == 0) {
            activity.mViewBind.prlRefresh.addData(
                messageList,
                hasMore = HistoryPrependFullCheck(messageList)
            )
            activity.mViewBind.rvList.scrollToPosition(0)
        } else {
            activity.mViewBind.prlRefresh.addData(
                messageList,
                hasMore = HistoryAppendFullCheck(messageList)
            )
        }

        (activity.mViewBind.rvList.bindingAdapter.models as? MutableList<Any?>)?.forEachIndexed { index, any ->
            any as MsgItemBean
            // The loop walks every model now in the adapter, not only this page, so rows from
            // earlier pages are also handed to TranslateUtil. onLastTranslateIndex is reset to 0
            // after each one.
            if (any.type == ImMessageType.AnchorText) {
                if (AppConfigData.isOpenTranslation == 1) {
                    if (any.isTranslate()) {
                        TranslateUtil(activity.mActivity).onTranslateUtils(
                            activity.mActivity,
                            any,
                            index
                        )
                        activity.onLastTranslateIndex = 0
                    }
                }
            }
        }
    }
}
