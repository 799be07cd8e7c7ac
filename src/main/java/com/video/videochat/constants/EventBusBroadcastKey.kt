/*
 * Event keys for broadcast messages; the sender and the receiver must use identical strings.
 */
package com.video.videochat.constants

object EventBusBroadcastKey {
    const val BROADCAST_GIFT_MESSAGE = "Broadcast_Gift_message"
    const val BROADCAST_PRIZE_MESSAGE = "Broadcast_Prize_message"
    const val BROADCAST_RAGKING_MESSAGE = "Broadcast_Ranking_message"
}
