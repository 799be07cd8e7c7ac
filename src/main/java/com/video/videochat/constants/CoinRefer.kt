/*
 * Holds named values for coin-related entry points, each produced by passing one constant string
 * and one shared second string to AESUtils.decodeBody. Every property is a Kotlin lazy delegate,
 * so loading the object runs no calls. The first read of a property runs its call, and later reads
 * return the stored result. Properties are independent, so reading one never runs another's call,
 * and no call order is required between them.
 */
package com.video.videochat.constants

import com.video.videochat.utils.AESUtils

// 金币入口，各值在首次访问时解密
object CoinRefer {
    /**
     * The default lazy mode is synchronized, so concurrent first reads from several threads run
     * decodeBody once and all receive the same result.
     */
    val JUMP_MAKE_CALL_1 by lazy {
        AESUtils.decodeBody(
            "TVSEBE3AGrllURBiOBMT48xwvgCNiqLAMKRJ9ty6PZuL96R2Cg%3D%3D%0A",
            "5aiafycXxLCtu0dwHuFQWXb6"
        )
    }

    /**
     * Each property's type is whatever decodeBody returns, so changing that return type changes
     * the type of every member here and of the code that reads them.
     */
    val JUMP_MAKE_CALL_2 by lazy {
        AESUtils.decodeBody(
            "PSHdAEGOFtO0NX6dP1yx%2BMFWE4FWRfzEly2lq1oFHVw8PdSTJg%3D%3D%0A",
            "5aiafycXxLCtu0dwHuFQWXb6"
        )
    }

    /**
     * If decodeBody throws, lazy stores nothing and the next read calls it again, so a failing
     * value raises on every access rather than only the first.
     */
    val JUMP_MAKE_CALL_3 by lazy {
        AESUtils.decodeBody(
            "DggzZeVZ%2B2d5wYWpaGZv0BXa3ySoAhWRL6GxvVMt9TNMAjkR9A%3D%3D%0A",
            "5aiafycXxLCtu0dwHuFQWXb6"
        )
    }

    val JUMP_MAKE_CALL_4 by lazy {
        AESUtils.decodeBody(
            "tucFU4OPrNJ1IdNFWxK3WdZ4h2M%2F8A2amJnClXSSxthhXXsXyg%3D%3D%0A",
            "5aiafycXxLCtu0dwHuFQWXb6"
        )
    }

    val JUMP_MAKE_CALL_5 by lazy {
        AESUtils.decodeBody(
            "QFsgDuySi2jxu78vI%2BDe9b2lUOwg8Qb3AoSLTir79GJQFj20Ew%3D%3D%0A",
            "5aiafycXxLCtu0dwHuFQWXb6"
        )
    }

    val JUMP_MAKE_CALL_6 by lazy {
        AESUtils.decodeBody(
            "GHbAsr5vAoUHfP3RXcMcjX3y6tgO5FU%2BnuB28PR%2Fku1XrZ%2B5zw%3D%3D%0A",
            "5aiafycXxLCtu0dwHuFQWXb6"
        )
    }

    val JUMP_MAKE_CALL_7 by lazy {
        AESUtils.decodeBody(
            "ZBJNCbMPiPGaD%2F73zVgCVaEe5qjiOH%2Bd74qFDrs36Y7yA4QomQ%3D%3D%0A",
            "5aiafycXxLCtu0dwHuFQWXb6"
        )
    }

    /**
     * The numbered members differ only in their first argument; another numbered entry is one more
     * lazy property with its own first string and the same second string.
     */
    val JUMP_MAKE_CALL_8 by lazy {
        AESUtils.decodeBody(
            "3O9rYw3n0ybw%2BkuI6d84giNlk6XdMh9Z9KPKofwSXJhW6TQTvw%3D%3D%0A",
            "5aiafycXxLCtu0dwHuFQWXb6"
        )
    }

    val JUMP_MAKE_CALL_9 by lazy {
        AESUtils.decodeBody(
            "1ptjqGJ1Ts32Ox75y%2Fqx046A%2FZkkKEb6n6YwxHR6KKhWHwvw5g%3D%3D%0A",
            "5aiafycXxLCtu0dwHuFQWXb6"
        )
    }

    val JUMP_MAKE_CALL_10 by lazy {
        AESUtils.decodeBody(
            "k2frkY7P9CK7rdUqZx3gWgqSAOmF9v5fVIReY2Gkto1exDfB3WE%3D%0A",
            "5aiafycXxLCtu0dwHuFQWXb6"
        )
    }

    val JUMP_MAKE_CALL_11 by lazy {
        AESUtils.decodeBody(
            "bkPxhKhRPdvdfm9aiGhToEpjYhiZED5LEYPZyWxwemVTje%2FIDG8%3D%0A",
            "5aiafycXxLCtu0dwHuFQWXb6"
        )
    }

    val JUMP_MAKE_CALL_12 by lazy {
        AESUtils.decodeBody(
            "8R5spOUwCtPeuxypUzW%2FVYHIfyy0mrdHNcP5tPm83ya0oPA%2B0SY%3D%0A",
            "5aiafycXxLCtu0dwHuFQWXb6"
        )
    }

    val JUMP_MAKE_CALL_13 by lazy {
        AESUtils.decodeBody(
            "jritJU%2BGt6yh5hAI4cQf1Ek0Nk3PmD1MxZ%2FDcdIHu115GelaeMQ%3D%0A",
            "5aiafycXxLCtu0dwHuFQWXb6"
        )
    }


    /**
     * Every property passes the identical second argument, so editing it in one place leaves that
     * member out of step with all the others.
     */
    val JUMP_UN_LOCK_PHOTO by lazy {
        AESUtils.decodeBody(
            "pDqGqisv9r%2FHFKGTWjsxDtSN3mM%2BCZx215GafzgPRsNk46zs5EKq%0A",
            "5aiafycXxLCtu0dwHuFQWXb6"
        )
    }

    val JUMP_SEND_GIFT by lazy {
        AESUtils.decodeBody(
            "oERG7diVb99QFM%2BJeYoPxFyheqVutaou6kFCiTWnRb%2BvHjRj%0A",
            "5aiafycXxLCtu0dwHuFQWXb6"
        )
    }

    val JUMP_CALL_SEND_GIFT by lazy {
        AESUtils.decodeBody(
            "CDhFCPbMO3gzkVmQ0OMgI0QhTcb5KFy88JQ5Pe75DTLc4Px8gx5YNQ%3D%3D%0A",
            "5aiafycXxLCtu0dwHuFQWXb6"
        )
    }

    val JUMP_PUBLISH_ROOM_SEND_GIFT by lazy {
        AESUtils.decodeBody(
            "pdjizJvlznZuvvDNwdYG2V5RoNPpyfMIKB7ri1P1QhVJ6pDIEgP55HKcQyDtHg%3D%3D%0A",
            "5aiafycXxLCtu0dwHuFQWXb6"
        )
    }

    /**
     * Reading any of these properties at startup forces its call at that moment; leaving reads
     * until the value is used keeps that cost off the loading path.
     */
    val JUMP_CALL_GOLD_ICON by lazy {
        AESUtils.decodeBody(
            "dEtSg3ukRI%2Bx3URoavL0ixn705N%2FhH1rDcV4VDHve3abIF%2FEC9U%2Btg%3D%3D%0A",
            "5aiafycXxLCtu0dwHuFQWXb6"
        )
    }

    val JUMP_DURING_CALL by lazy {
        AESUtils.decodeBody(
            "K62nAX58792UODTRnQThf3f8Cr8il2VrVZo8anbA4fSGd1808Pc%3D%0A",
            "5aiafycXxLCtu0dwHuFQWXb6"
        )
    }

    val JUMP_SIGN_COIN_SUB by lazy {
        AESUtils.decodeBody(
            "Draerr2cn6KMwIsQkuWA2UAucZwdhajd5Q5LUpC7UHbVNuP5yhbr%0A",
            "5aiafycXxLCtu0dwHuFQWXb6"
        )
    }

    val JUMP_DURING_CARD_MATCH by lazy {
        AESUtils.decodeBody(
            "ME%2BkxR%2Fh%2Fo4v2rbAc4CpJYABik4tWBM5kcDK5KqUwQGg3knuGxBtIWEn3g%3D%3D%0A",
            "5aiafycXxLCtu0dwHuFQWXb6"
        )
    }

    val JUMP_DURING_VIDEO_MATCH by lazy {
        AESUtils.decodeBody(
            "dE0Z9hkdZ2tjICsTS48UgGohEzd2tWIDruPfrM%2FmtPZlb%2FFNN%2Fkk6Sywucg%3D%0A",
            "5aiafycXxLCtu0dwHuFQWXb6"
        )
    }

    /**
     * A new entry point belongs here as another lazy property, so it gets the same first-read and
     * retry-on-failure behaviour as the rest.
     */
    val JUMP_CLAIM_DAILY_COINS by lazy {
        AESUtils.decodeBody(
            "q0%2BtJ36Asn%2FUMG08Bjjl3oQT3S3kgRXSW38gACdDZzs4hu5yueOKm%2BZbQg%3D%3D%0A",
            "5aiafycXxLCtu0dwHuFQWXb6"
        )
    }
}
