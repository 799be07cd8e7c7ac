/*
 * Lists the ways a video call can end, each with an integer `type` taken from IntegerType rather
 * than a literal.
 */
package com.video.videochat.video

import com.video.videochat.constants.IntegerType

/**
 * Use `type`, not `ordinal`, as the stored value, since only `type` survives reordering these
 * constants.
 */
enum class VideoHangUpCode(val type: Int) {

    CANCEL(IntegerType.One.index),                          //取消呼叫（呼叫者视角）
    REFUSE(IntegerType.Two.index),                          //拒絕接听（呼叫者视角）
    BUSY(IntegerType.Three.index),                          //占线
    TIME_OUT(IntegerType.Four.index),                       //超时
    /**
     * Mid-call hang-up is split by side: the caller uses this code and the callee uses the next
     * one.
     */
    CALLER_HANGUP(IntegerType.Five.index),                  //通话中挂断（呼叫者视角）
    TARGET_HANGUP(IntegerType.Six.index),                   //通话中挂断（被呼叫者视角）
    NOT_SUFFICIENT_FUNDS(IntegerType.Seven.index),          //余额不足（无法挂断）
    CONNECTED_FAIL(IntegerType.Nine.index),                 //接通失败
    VIOLATION(IntegerType.Ten.index),                       //违规*
    /**
     * One code covers both a call-rate limit and the anchor declining to answer.
     */
    NOT_RECEIVE_CALL(IntegerType.Eleven.index),             //呼叫速率限制 | 取消接听（主播視角）
    NOT_RECEIVE(IntegerType.Twelve.index),                  //未接听（未接通）用户首次接收到即未接
    NOT_RECEIVE_FIRST_FRAME(IntegerType.Thirteen.index),    //首帧未接通（已接通）
    CONNECT_FAILED(IntegerType.Fourteen.index),             //接通失败
    VIDEO_CONNECTING_CANCEL(IntegerType.Fifteen.index),     //视频接通中(用户取消)
    VIDEO_CONNECTING_REFUSE(IntegerType.Sixteen.index)      //视频接通中(主播拒接)

}
