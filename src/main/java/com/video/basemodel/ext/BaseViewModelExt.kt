/*
 * Connects coroutine requests in view models to the page UI. The first request runs the call on
 * Dispatchers.IO inside viewModelScope and posts a ResultState that parseState later dispatches
 * while it toggles the page's overlay. The second request calls success or error directly and
 * drives the overlay through loadingChange. requestNoCheck and launch skip the response envelope.
 * Every variant rethrows CancellationException and maps other throwables with toAppException,
 * except launch, which passes the raw Throwable on.
 */
package com.video.basemodel.ext

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.video.basemodel.base.activity.BaseVmActivity
import com.video.basemodel.base.fragment.BaseVmFragment
import com.video.basemodel.base.viewmodel.BaseViewModel
import com.video.basemodel.network.AppException
import com.video.basemodel.network.BaseResponse
import com.video.basemodel.state.ResultState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Hands a request's state to the page: Loading shows the page's loading overlay, Success and
 * Error hide it and call onSuccess / onError.
 */
fun <T> BaseVmActivity<*>.parseState(
    resultState: ResultState<T>,
    onSuccess: (T) -> Unit,
    onError: ((AppException) -> Unit)? = null,
    onLoading: (() -> Unit)? = null
) {
    // The Loading cast in the last lambda holds because parseData invokes that lambda only for
    // ResultState.Loading; Success and Error hide the overlay first, then call back.
    parseData(resultState, { dismissLoading(); onSuccess(it) }, { dismissLoading(); onError?.invoke(it) }) {
        showLoading((resultState as ResultState.Loading).loadingMessage)
        onLoading?.invoke()
    }
}

/**
 * Same as the activity version, for fragments.
 */
fun <T> BaseVmFragment<*>.parseState(
    resultState: ResultState<T>,
    onSuccess: (T) -> Unit,
    onError: ((AppException) -> Unit)? = null,
    onLoading: (() -> Unit)? = null
) {
    // The Loading cast holds for the same reason as in the activity version, since parseData calls
    // that lambda only for Loading.
    parseData(resultState, { dismissLoading(); onSuccess(it) }, { dismissLoading(); onError?.invoke(it) }) {
        showLoading((resultState as ResultState.Loading).loadingMessage)
        onLoading?.invoke()
    }
}

/**
 * For pages without a loading overlay (e.g. dialog fragments): only dispatches the state.
 */
fun <T> parseData(
    resultState: ResultState<T>,
    onSuccess: (T) -> Unit,
    onError: ((AppException) -> Unit)? = null,
    onLoading: (() -> Unit)? = null
) {
    // The when is exhaustive over the sealed ResultState; a null onError or onLoading makes that
    // state a no-op.
    when (resultState) {
        is ResultState.Loading -> onLoading?.invoke()
        is ResultState.Success -> onSuccess(resultState.data)
        is ResultState.Error -> onError?.invoke(resultState.error)
    }
}

/**
 * Runs an API call and posts its state (Loading if showLoading, then Success or Error) to
 * resultState; the page turns it into UI through parseState.
 */
@Suppress("UNCHECKED_CAST")
fun <T> BaseViewModel.request(
    block: suspend () -> BaseResponse<T?>,
    resultState: MutableLiveData<ResultState<T>>,
    showLoading: Boolean = true,
    loadingMessage: String = "request network..."
): Job {
    return viewModelScope.launch {
        // Loading is never reset here; the later Success or Error replaces it, so with showLoading
        // false the observer sees only the outcome.
        if (showLoading) resultState.value = ResultState.onAppLoading(loadingMessage)
        try {
            // Only block runs on IO; the LiveData writes below run back on viewModelScope's main
            // dispatcher, which setValue requires.
            val response = withContext(Dispatchers.IO) { block() }
            // The envelope's isSuccess alone decides the branch; otherwise its responseCode and
            // responseMsg become the AppException, e.g. code 401 reaches the page as Error with
            // that code.
            if (response.isSuccess()) {
                resultState.value = ResultState.onAppSuccess(response.responseData as T)
            } else {
                resultState.value =
                    ResultState.onAppError(AppException(response.responseCode, response.responseMsg))
            }
        } catch (e: CancellationException) {
            // Rethrown so that a cancelled viewModelScope ends the coroutine instead of posting an
            // Error.
            throw e
        } catch (e: Throwable) {
            resultState.value = ResultState.onAppError(toAppException(e))
        }
    }
}

/**
 * Runs an API call and hands its data to success, or the failure to error. The loading overlay
 * is driven through loadingChange.
 */
fun <T> BaseViewModel.request(
    block: suspend () -> BaseResponse<T>,
    success: (T) -> Unit,
    error: (AppException) -> Unit = {},
    showLoading: Boolean = true,
    loadingMessage: String = "request network..."
): Job {
    return viewModelScope.launch {
        // Set on the main dispatcher before block starts, so the overlay is requested before any
        // IO begins.
        if (showLoading) loadingChange.showDialog.value = loadingMessage
        try {
            val response = withContext(Dispatchers.IO) { block() }
            if (response.isSuccess()) {
                success(response.responseData)
            } else {
                error(AppException(response.responseCode, response.responseMsg))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            error(toAppException(e))
        } finally {
            // finally runs after success, error and cancellation alike, so every overlay shown
            // above gets a matching dismiss.
            if (showLoading) loadingChange.dismissDialog.value = false
        }
    }
}

/**
 * Like request, for a block that returns the data itself rather than a response envelope.
 */
fun <T> BaseViewModel.requestNoCheck(
    block: suspend () -> T,
    success: (T) -> Unit,
    error: (AppException) -> Unit = {}
): Job {
    return viewModelScope.launch {
        try {
            // There is no envelope check: whatever block returns counts as success, and only a
            // thrown exception reaches error.
            success(withContext(Dispatchers.IO) { block() })
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            error(toAppException(e))
        }
    }
}

/**
 * Runs any work off the main thread and reports its result or failure on the main thread.
 */
fun <T> BaseViewModel.launch(
    block: suspend () -> T,
    success: (T) -> Unit,
    error: (Throwable) -> Unit = {}
): Job {
    return viewModelScope.launch {
        try {
            success(withContext(Dispatchers.IO) { block() })
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // Unlike the other variants, the Throwable goes to error as it is, without being
            // mapped to AppException.
            error(e)
        }
    }
}

/**
 * An AppException passes through unchanged; anything else becomes code -1 with its message, or
 * with its toString when the message is null, e.g. an IOException without a message gives
 * AppException(-1, "java.io.IOException").
 */
private fun toAppException(e: Throwable): AppException =
    e as? AppException ?: AppException(-1, e.message ?: e.toString())
