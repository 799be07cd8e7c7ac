/*
 * Appends log text to one file per day under a configured folder. Text is prepared on the caller's
 * thread and written by a single shared executor, so lines keep their order. Config holds the
 * switch, folder, name and extension through chained setters. Nothing is written until setDir
 * gives a folder, and write errors are swallowed.
 */
package com.video.videochat.utils.log

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.Executors

/**
 * Appends log text to a file: <dir>/<yyyyMMdd, UTC>/<fileName><fileExtension>, one folder per
 * day, the layout LogUploadHelper uploads. Writes happen in order on one background thread.
 */
class FileLogHelper {

    private val mConfig = Config()

    fun getConfig(): Config = mConfig

    /**
     * Writes content as one line, prefixed with the local time.
     */
    fun file(content: String) {
        // A new SimpleDateFormat per call, since that class is not thread-safe. This time uses the
        // device zone, while the day folder uses UTC.
        val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(Date())
        write("$time $content\n")
    }

    /**
     * Writes content as it is (section headers).
     */
    fun fileHeader(content: String) {
        write(content)
    }

    private fun write(text: String) {
        if (!mConfig.enabled || mConfig.logDir.isEmpty()) return
        // The path is fixed when the call is made, so a line logged just before midnight UTC goes
        // to that day's folder even if it is written later.
        val file = File(File(mConfig.logDir, dayFolder()), mConfig.name + mConfig.extension)
        executor.execute {
            try {
                // Running mkdirs on every write creates the new day's folder when the date
                // changes.
                file.parentFile?.mkdirs()
                file.appendText(text)
            } catch (e: Exception) {
                // A log that cannot be written is dropped.
            }
        }
    }

    private fun dayFolder(): String {
        val format = SimpleDateFormat("yyyyMMdd", Locale.CHINA)
        format.timeZone = TimeZone.getTimeZone("GMT+00:00")
        return format.format(Date())
    }

    class Config {
        internal var enabled = true
        internal var logDir = ""
        internal var extension = ".txt"
        internal var name = "log"

        /**
         * Each setter returns this so settings can be chained.
         */
        fun setLogSwitch_2(logSwitch: Boolean): Config {
            enabled = logSwitch
            return this
        }

        fun setDir(dir: String): Config {
            logDir = dir
            return this
        }

        fun setFileExtension_2(fileExtension: String): Config {
            extension = fileExtension
            return this
        }

        fun setFileName_2(fileName: String): Config {
            name = fileName
            return this
        }
    }

    companion object {
        /**
         * Shared by every FileLogHelper, so the writes of all instances run one at a time in
         * submission order.
         */
        private val executor = Executors.newSingleThreadExecutor()
    }
}
