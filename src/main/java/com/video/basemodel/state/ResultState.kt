/*
 * Sealed set of request states. Loading and Error extend ResultState<Nothing>, so by covariance
 * they fit any ResultState<T>, and the companion factories return them typed for the caller's T.
 */
package com.video.basemodel.state

import com.video.basemodel.network.AppException

/**
 * State of one request as a page observes it (see request and parseState).
 */
sealed class ResultState<out T> {
    companion object {
        fun <T> onAppSuccess(data: T): ResultState<T> = Success(data)
        fun <T> onAppLoading(loadingMessage: String): ResultState<T> = Loading(loadingMessage)
        fun <T> onAppError(error: AppException): ResultState<T> = Error(error)
    }

    data class Loading(val loadingMessage: String) : ResultState<Nothing>()
    data class Success<out T>(val data: T) : ResultState<T>()
    data class Error(val error: AppException) : ResultState<Nothing>()
}
