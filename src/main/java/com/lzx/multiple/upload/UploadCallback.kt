/*
 * Receives an upload's start, its progress against a total, and its outcome: a result URL with
 * optional extra parameters, or an error code and message.
 */
package com.lzx.multiple.upload

import java.util.HashMap

interface UploadCallback {

    fun onUploadStart()

    fun onUploadProgress(progress:Int, totalProgress:Int)

    fun onUploadSuccess(url:String, otherParams:HashMap<String,Any>? = null)

    fun onUploadFail(errCode:Int, errMsg:String?)
}
