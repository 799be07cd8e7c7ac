/*
 * Holds integer ring-type codes; only RING, equal to 1, is defined.
 */
package com.video.videochat.utils

object RingType {
    /**
     * 铃声
     */
    const val RING = 1
}
