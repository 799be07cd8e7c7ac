/*
 * Wraps each server reply's msg, code and data, exposes them through BaseResponse's getters, and
 * counts only code 0 as success.
 */
package com.video.videochat.api

import com.video.basemodel.network.BaseEntity
import com.video.basemodel.network.BaseResponse

/**
 * 通用结构返回体， 用户返回具体对象 {}，当然也可以是 数组 []
 */
data class ApiResult<T>(
    val msg: String,
    val code: Int,
    val data: T,
) : BaseResponse<T>(), BaseEntity {
    override val responseData: T
        get() = data
    override val responseCode: Int
        get() = code
    override val responseMsg: String
        get() = msg

    override fun isSuccess() = code == 0
}
