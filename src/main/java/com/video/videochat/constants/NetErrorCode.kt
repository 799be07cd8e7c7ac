package com.video.videochat.constants

/**
 * 错误码枚举。每个错误对应了网络请求接口中统一返回的code错误码。
 */
object NetErrorCode {
    // token过期
    const val TOKEN_EXPIRED = -4
    // 账号被封禁
    const val ACCOUNT_BANNED = -32
}
