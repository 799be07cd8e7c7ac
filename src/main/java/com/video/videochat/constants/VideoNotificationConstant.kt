/*
 * Supplies the string values that identify notification and call message types. Each property is a
 * lazy delegate whose initializer passes an encoded payload and a shared key string to
 * AESUtils.decodeBody. Nothing is decoded until a property is first read, and reading one property
 * does not decode any of the others. The object keeps no other state, and the properties can be
 * read in any order.
 */
package com.video.videochat.constants

import com.video.videochat.utils.AESUtils

// Message type values are stored encoded and decoded on first access.
object VideoNotificationConstant {


    /**
     * The default lazy mode runs the initializer under a lock, so concurrent first readers wait
     * and decodeBody runs at most once per property. If it throws, nothing is cached and the
     * exception reaches the caller, so the next read tries again.
     */
    val NOTIFICATION_SYSTEM_CALL: String by lazy {
        // Only the first argument differs between properties. The second is the same literal in
        // every call in this object, so changing it means changing all of them together.
        AESUtils.decodeBody(
            "gtTJrjrK8%2F7BZ0gixuwGEjA%2Bfz4ctja0NiVVJqgeRdULhiyiKjXD9E2etyo%3D%0A",
            "5aiafycXxLCtu0dwHuFQWXb6"
        )
    }

    val NOTIFICATION_SYSTEM_FAKE_VIDEO: String by lazy {
        AESUtils.decodeBody(
            "EUlSx3%2BSlyVQ%2BobsrHaaHrOJLXCoauBWPAqEVTxcTpL9OrMUXrvZBOsLKQ%3D%3D%0A",
            "5aiafycXxLCtu0dwHuFQWXb6"
        )
    }

    /**
     * Each payload is decoded on its own, so a payload that fails to decode raises its error only
     * when this property is read, not when the object is first used.
     */
    val MSG_USER_RECHARGE_TYPE: String by lazy {
        AESUtils.decodeBody(
            "0m%2BUtrcb5JrN99f1Ms%2B6ygsVZeKHfjZ%2FTv55oYUg0L5QZ6zR%2FtCM1c8%3D%0A",
            "5aiafycXxLCtu0dwHuFQWXb6"
        )
    }

    val HANG_UP_MSG: String by lazy {
        AESUtils.decodeBody(
            "%2F2CF90cYdZ8V9E%2BZVx5NBmCoYltkDGpTwA2pS6S6fF3VoiECMwQevzTYJcDFrtdedoQ%3D%0A",
            "5aiafycXxLCtu0dwHuFQWXb6"
        )
    }

    val BUSY_REFUSE_MSG: String by lazy {
        AESUtils.decodeBody(
            "B4yciEPufUI9Y7LLybBvOcbX3E%2BH6xdUg8cwBI7f64vpoDARteITKkiGr0U1kMzytH1TSiiX%0A",
            "5aiafycXxLCtu0dwHuFQWXb6"
        )
    }

    val CANCEL_MSG: String by lazy {
        AESUtils.decodeBody(
            "WdoTXG%2FWijWuzlREfHxv2y6%2Bkq73gD46JEXiFMuO%2FN5nF4oqDG7YuDHyNicYTHpiCA%3D%3D%0A",
            "5aiafycXxLCtu0dwHuFQWXb6"
        )
    }

    val REFUSE_MSG: String by lazy {
        AESUtils.decodeBody(
            "H6yxN0g7qOcsk2p18NN4abqLbmx2UR%2FLqOssLzVeU0rsmWUHziYCrm0L5eTVNIX07g%3D%3D%0A",
            "5aiafycXxLCtu0dwHuFQWXb6"
        )
    }

    val VIDEO_CALL_MESSAGE_PORNOGRAPHIC: String by lazy {
        AESUtils.decodeBody(
            "JtLYCOfue5b8jc0kLPKJ4mNmyVcSR7BO4J0b%2BpABnprWpuBkvHF7Jpmt4o2H1CwQIexgaw%3D%3D%0A",
            "5aiafycXxLCtu0dwHuFQWXb6"
        )
    }

    val VIDEO_CALL_MATCH: String by lazy {
        AESUtils.decodeBody(
            "bixxYevzi3NZwSVPDG5rG2fTfYMRTp9vddGi7Rb1lqeDz6nvsySYy1r8PLE%3D%0A",
            "5aiafycXxLCtu0dwHuFQWXb6"
        )
    }

    val CALL_VIDEO_MSG: String by lazy {
        AESUtils.decodeBody(
            "9fFEyo1Ebs9QOW%2F%2FEjReF9A2ByqyBHXP%2B3Nm%2BAr4N%2Fudon9KDkNhmIhBPRQCnABL3VTNwg0%3D%0A",
            "5aiafycXxLCtu0dwHuFQWXb6"
        )
    }

    val RECEIVE_MSG: String by lazy {
        AESUtils.decodeBody(
            "kXbgNfrqPQaLHRhp0Ofz5o7HJGUWjsAjqJM2DNw%2Figd4hryyBIKlrG9FvBOXikFLhAE%3D%0A",
            "5aiafycXxLCtu0dwHuFQWXb6"
        )
    }

    val SHOW_ACTIVITY_MSG: String by lazy {
        AESUtils.decodeBody(
            "XwNkssYUItYmtlaGdTu1zq2lVkl7iKHf%2FtEOgAYTIaxYUxYLsZmJ9TPDktmc9Edrr2pAuI4t4bs%3D%0A",
            "5aiafycXxLCtu0dwHuFQWXb6"
        )
    }

    val VIDEO_CALL_ANCHOR_MASS: String by lazy {
        AESUtils.decodeBody(
            "SsN9ZvVMZV2PIkVHlp8CklM50ahuW3YSE6oVtVJcdBXfIaSIS89gIjOUB%2FPgy84TiXlBNg%3D%3D%0A",
            "5aiafycXxLCtu0dwHuFQWXb6"
        )
    }

    val MSG_USER_RECHARGE_SUCCESS_TYPE: String by lazy {
        AESUtils.decodeBody(
            "D2YnuPz%2FKiZaS%2Bx0h3XUXUp0Cyfs7o8Tgfl%2B%2BIoG%2B57pHiXSpyBAFiKMIbm2K839%0A",
            "5aiafycXxLCtu0dwHuFQWXb6"
        )
    }

    val VIDEO_ROOM_CLOSE: String by lazy {
        AESUtils.decodeBody(
            "bciWq3gVpeYgLehhzQ9rSQNzFwMdC7kkTBq1AivVO5OVotHcNL9yNnG4PIg%3D%0A",
            "5aiafycXxLCtu0dwHuFQWXb6"
        )
    }

    val MARKET_SPACE: String by lazy {
        AESUtils.decodeBody(
            "TmntaP7ADR3GkQ%2BocEahyJy8KHlcs6XtjBqWvO4ny28cFnCZlhwkUO6%2FYv0%3D%0A",
            "5aiafycXxLCtu0dwHuFQWXb6"
        )
    }

    val UPLOAD_LOG: String by lazy {
        AESUtils.decodeBody(
            "ccQN4nd5w6iSwTlPIK%2B1TPZ4a5xfq534JvMya7dwWKznXdC%2ByB1a%0A",
            "5aiafycXxLCtu0dwHuFQWXb6"
        )
    }

    /**
     * After the first successful read, the lazy delegate returns the cached String without calling
     * decodeBody again, so repeated reads cost no further decoding.
     */
    val VIDEO_MSG_HEARTBEAT: String by lazy {
        AESUtils.decodeBody(
            "V%2F8Er8fA3CEFfSd0XftOHqPBnzv3C%2Bm2zji3ilhNE5w1pD1ELpvJ1HgBnqN5d2I96DL1xw%3D%3D%0A",
            "5aiafycXxLCtu0dwHuFQWXb6"
        )
    }
}
