/*
 * Carries a numeric error code and a message; a null message is stored as an empty errorMsg, so
 * errorMsg is never null.
 */
package com.video.basemodel.network

/**
 * Failure of a request: errCode is the server's business code (or a local code for transport
 * failures), errorMsg the text to show.
 */
open class AppException(val errCode: Int, error: String?) : Exception(error) {

    // JvmField so that getErrorMsg() below can be declared as well.
    @JvmField
    val errorMsg: String = error ?: ""

    fun getErrorMsg(): String = errorMsg
}
