/*
 * Declares the response envelope contract: data, code, message and the success test that request()
 * branches on.
 */
package com.video.basemodel.network

/**
 * Envelope of every API response; request() reads the result through these members.
 */
abstract class BaseResponse<out T> {
    abstract val responseData: T
    abstract val responseCode: Int
    abstract val responseMsg: String
    abstract fun isSuccess(): Boolean
}
