/*
 * Counts down an audio message's remaining time in the chat list, once per second. Each tick
 * rewrites the audioTime text of the item found by index in the activity's rvList adapter and then
 * redraws the list. The index must still point at the same message while the timer runs.
 */
package com.video.videochat.im.activity

import android.os.CountDownTimer
import com.drake.brv.utils.bindingAdapter
import com.video.videochat.im.bean.MsgItemBean
import com.video.videochat.utils.TimeUtils

class ChatMessageTextChangeTimer(
    millisInFuture: Long,
    private val activity: ChatMessageActivity,
    private val position: Int
) : CountDownTimer(millisInFuture, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        val models = activity.mViewBind.rvList.bindingAdapter.models
            .let { if (it is MutableList<*>) it else null }
        // Ticks whose index lies past a shrunken list are skipped. For example, 59,500 ms left
        // becomes getDurationConversion(59), because the integer division truncates.
        if (models != null && models.size > position) {
            (models[position] as MsgItemBean).apply {
                this.audioTime = TimeUtils.getDurationConversion(
                    millisUntilFinished / 1000
                )
            }
            activity.mViewBind.rvList.bindingAdapter.notifyDataSetChanged()
        }
    }

    override fun onFinish() {
        val models = activity.mViewBind.rvList.bindingAdapter.models
            .let { if (it is MutableList<*>) it else null }
        // Restores the full audioDuration once the countdown ends if position is still in the
        // list; no list refresh here.
        if (models != null && models.size > position) {
            (models[position] as MsgItemBean).audioTime =
                TimeUtils.getDurationConversion((models[position] as MsgItemBean).audioDuration)
        }
    }
}
