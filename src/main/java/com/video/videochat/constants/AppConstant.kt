/*
 * Holds app-wide identifiers and paths: fixed chat account ids, the bucket name, the optional flag
 * URL prefix and a log directory resolved on demand.
 */
package com.video.videochat.constants

import com.video.basemodel.base.appContext
import java.io.File

/**
 * LOG_PATH is lazy, so appContext is read on first use of that property, not when the object is
 * first touched.
 */
object AppConstant {
    // IM account of the customer service chat
    const val SERVICE_ID = "service"

    // IM account that sends the system notices
    const val NOTICE_ID = "notice"

    /**
     * Root of the file logs (FileLogHelper): one folder per day, named yyyyMMdd, which
     * LogUploadHelper uploads.
     */
    val LOG_PATH: String by lazy { File(appContext.filesDir, "log").absolutePath }

    // S3 bucket of the uploads (AwsUploadUtils)
    const val AWS_BUCKET_NAME = "YOUR_AWS_BUCKET_NAME"

    /**
     * Fixed prefix of the country flag images; null means the prefix the server configured
     * (AppConfigData.flagUrlPrefix) is used.
     */
    val COUNTRY_FLAG_URL_PREFIX: String? = null
}
