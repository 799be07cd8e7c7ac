/*
 * Uploads the files of the newest numbered log folder under AppConstant.LOG_PATH at most once per
 * UTC day, and stores that day in AppConfigData.videoLogUploadDate after a success. uploadLogFile
 * chooses the folder and passes its file paths and the folder name to MultipleUpload. Each file's
 * upload goes through UploadAWS, which runs inside the given view model's coroutine scope. Results
 * come back through the optional callbacks. skipCondition turns off both the once-a-day check and
 * the exclusion of today's folder.
 */
package com.video.videochat.utils

import android.content.Context
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.lzx.multiple.MultipleUpload
import com.lzx.multiple.upload.UploadCallback
import com.lzx.multiple.upload.UploadInterface
import com.video.basemodel.base.viewmodel.BaseViewModel
import com.video.basemodel.ext.launch
import com.video.videochat.constants.AppConfigData
import com.video.videochat.constants.AppConstant
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone

object LogUploadHelper {

    /**
     * The UTC day as an eight-digit yyyyMMdd number, so a later day always compares larger.
     * Because it is lazy, it is fixed on first use for the life of the process.
     */
    private val mDate: Long by lazy {
        val simpleDateFormat = SimpleDateFormat("yyyyMMdd", Locale.CHINA)
        simpleDateFormat.timeZone = TimeZone.getTimeZone("GMT+00:00")
        simpleDateFormat.format(Date()).toLong()
    }

    fun uploadLogFile(
        context: Context,
        viewModel: BaseViewModel,
        skipCondition: Boolean = false,
        successCallback: (() -> Unit)? = null,
        failedCallback: (() -> Unit)? = null
    ) {
        // Returns early if the stored upload day is today or later, unless skipCondition is set.
        if (AppConfigData.videoLogUploadDate >= mDate && !skipCondition) {
            //log在同一天仅上传一次
            return
        }
        // Every entry name in LOG_PATH must parse as a Long, or toLong throws. Comparing f2 with
        // f1 sorts the folders newest first.
        var logFiles: MutableList<File>? = FileUtils.listFilesInDir(AppConstant.LOG_PATH, kotlin.Comparator { f1, f2 ->
            if (f1 != null && f2 != null) {
                f2.name.toLong().compareTo(f1.name.toLong())
            } else 0
        })

        if (!skipCondition) {
            // Unless skipped, today's folder is dropped, so the newest earlier day is the one
            // uploaded.
            logFiles = logFiles?.filter { it.name.toLong() != mDate }?.toMutableList()
        }

        // No folders counts as success: the callback runs, but no upload day is stored.
        if (logFiles.isNullOrEmpty()) {
            successCallback?.invoke()
            return
        }
        // Only one folder is uploaded per call.
        val file = logFiles[0]//取第一个文件夹（最新）进行上传
        val folderName = file.name
        val files = FileUtils.listFilesInDir(file)
        val filePathList = ArrayList<String>()
        val params = HashMap<String, Any>()
        params["folderName"] = folderName
        for (it in files) {
            filePathList.add(it.absolutePath)
        }

        // An empty folder starts no upload and invokes neither callback.
        if (filePathList.isNotEmpty()) {
            MultipleUpload.with(context)
                .load(filePathList, params)
                .setUploadImpl(UploadAWS(viewModel))
                .singleUploadObserver {
                    onStart {}
                    onSuccess { _, _, _ ->
                        // A folder of one file is no batch, so its upload completes here.
                        if (filePathList.size == 1) {
                            AppConfigData.videoLogUploadDate = mDate
                            successCallback?.invoke()
                        }
                    }
                    // Every failure reported here calls failedCallback.
                    onFailure { index, errCode, errStr ->
                        LogUtils.e("log_upload", "index：$index  errCode:$errCode  errStr：$errStr")
                        failedCallback?.invoke()
                    }
                }.multipleUploadObserver {
                    // Stores the day and reports success whatever the succeed and failed counts
                    // are.
                    onCompletion { index, succeed, failed ->
                        AppConfigData.videoLogUploadDate = mDate
                        successCallback?.invoke()
                    }
                    onFailure { catchIndex, errStr ->
                        failedCallback?.invoke()
                        LogUtils.d("log_upload", "catchIndex：$catchIndex  errStr：$errStr")
                    }
                }.upload()
        }
    }


    /**
     * Reports the start at once, then uploads inside the view model's coroutine. A non-null result
     * is a success. A null result or a thrown exception becomes onUploadFail with code -1.
     */
    private class UploadAWS(private val viewModel: BaseViewModel) : UploadInterface {
        override fun uploadFile(
            path: String,
            params: HashMap<String, Any>,
            callback: UploadCallback
        ) {
            callback.onUploadStart()
            launch(viewModel, {
                // The text after the last dot, so "/a/b.log" gives "log". A path with no dot gives
                // lastIndexOf -1, index 0, and so the whole path.
                val suffix = path.substring(path.lastIndexOf(".") + 1)
                AwsUploadUtils.instance.uploadLog(suffix, path, params)
            }, {
                it?.apply {
                    callback.onUploadSuccess(it)
                } ?: kotlin.run {
                    LogUtils.d("log_upload", "onUploadFail")
                    callback.onUploadFail(-1, "upload fail")
                }
            }, {
                LogUtils.d("log_upload", "onUploadFail = ${it.message}")
                callback.onUploadFail(-1, it.message)
            })
        }
    }

}
