/*
 * Builds a handler that passes each gift list response's records to civView.bindGiftData.
 */
package com.video.videochat.im.activity

import com.video.videochat.im.bean.GiftListResBean

private fun CreateObserverGiftList(activity: ChatMessageActivity): (GiftListResBean) -> Unit {
    return f@{ activity.mViewBind.civView.bindGiftData(it.records) }
}
