/*
 * Defines eight jump refer values for VIP-related actions such as unlocking albums, countries,
 * video shows, moment posts and free calls, switching or closing the camera, and the call VIP
 * icon. Each is decoded by AESUtils.decodeBody on its first read and cached by lazy for later
 * reads.
 */
package com.video.videochat.constants

import com.video.videochat.utils.AESUtils

// Jump refer values are stored encrypted and decoded on first access.
object VipRefer {

    /**
     * Kotlin's default lazy is synchronized, so concurrent first reads run decodeBody once; if
     * decodeBody throws, nothing is cached and the next read tries again.
     */
    val JUMP_UNLOCK_ALBUM by lazy {
        AESUtils.decodeBody("Hrl%2FkmU4mtfikS53PxEBMGxsMNUDRatDGIabprTANhtFMxos6Jzu%0A","5aiafycXxLCtu0dwHuFQWXb6")
    }

    val JUMP_UNLOCK_COUNTRY by lazy {
        AESUtils.decodeBody("y12Y2Edl4j%2FfHSFjqqlHUK55cjG00VJ%2ByjV87yBjJfcF0pxh7STT674%3D%0A", "5aiafycXxLCtu0dwHuFQWXb6")
    }

    val JUMP_UNLOCK_VIDEO_SHOW by lazy {
        AESUtils.decodeBody("VDR8pkO9yEM87QJvw0NVtS5t4ALms4BdRcsfPe%2BlbP25UPRr5xIfaxojCQ%3D%3D%0A", "5aiafycXxLCtu0dwHuFQWXb6")
    }

    val JUMP_UNLOCK_POST_MOMENT by lazy {
        AESUtils.decodeBody("K5DBAauBRiI3vqshaYIfz%2FAzkDpBE1EOQtEVrkZFqKAjBhY7BAsTdOYo35c%3D%0A", "5aiafycXxLCtu0dwHuFQWXb6")
    }

    val JUMP_UNLOCK_FREE_CALL by lazy {
        AESUtils.decodeBody("cRv1jpVAjjNnc%2FhgSxiQ6LAA3ithLgNOEwbqrAqxhcNb45b%2BY%2FV0nfPqEOkJbIQ%3D%0A", "5aiafycXxLCtu0dwHuFQWXb6")
    }

    val JUMP_SWITCH_CAMERA by lazy {
        AESUtils.decodeBody("zDjdE1YLZ7wt5FDHOrrSPKIr9oot9ujX1tTz%2FXm8qACCxhmi2FtHqQ%3D%3D%0A", "5aiafycXxLCtu0dwHuFQWXb6")
    }

    val JUMP_CLOSE_CAMERA by lazy {
        AESUtils.decodeBody("blN%2F7gOxkXcCrF%2BxGHZf3dr6jpanZEKb3N2Pp4hjXPUc5iLH%2FQZo%0A", "5aiafycXxLCtu0dwHuFQWXb6")
    }

    /**
     * All eight properties pass the same key literal, so changing the key means editing every
     * call.
     */
    val JUMP_CALL_VIP_ICON by lazy {
        AESUtils.decodeBody("BvHqHZztLSCJfiRG1Eel57912ZpEqFIAXUdlVLsYKgUp4pIXKtcw%0A", "5aiafycXxLCtu0dwHuFQWXb6")
    }

}
