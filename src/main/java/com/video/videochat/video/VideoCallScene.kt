/*
 * Names the screens a call can start from, each with a fixed integer code; NONE uses -1.
 */
package com.video.videochat.video

enum class VideoCallScene(val value: Int) {
    NONE(-1),
    SYSTEM_MASS_SENDING(1),
    FAKE_VIDEO(2),
    ANCHOR_LIST(3),
    VIDEO_MATCHING(4),
    CARD_MATCHING(5),
    PRIVATE_CHAT_CONVERSATION(6),
    ANCHOR_INFORMATION(7),
    ARENA_GAMES(8),
    CALL_RECORDS(9)
}
