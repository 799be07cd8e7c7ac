/*
 * Request paths for the moment (动态) module, each a slash-prefixed string used exactly as written.
 * The constant names are the only indication of each endpoint's role.
 */
package com.video.videochat.constants

/**
 * 动态模块api地址
 */
object MomentApiConstant {
    const val MOMENT_PAGE_LIST = "/v6nfw/pdP9C/vNSZ/26ew3"
    const val DISLIKE_MOMENT = "/RPrd/rZTj/VtAsf/zvM5k"
    const val PRAISE_MOMENT = "/qFmSD/3l9Q/aDlz"
    const val MOMENT_DISCUSS_PAGE = "/fDP8yO/4PfP/dg02We/Mhtg"
    const val ISSUE_MOMENT_DISCUSS = "/9kJojM/Pb5eg/3GwEZ5/1nUOG7"
    const val DELETE_MOMENT_DISCUSS_BY_ID = "/9JHC/hn9Fi/PgPlr/K0NLnR"
    const val DELETE_MOMENT = "/OpjvVU/LxsO/ed6Fp"
}
