/*
 * This is the contract MultipleUpload calls once per file, each time with the shared params and a
 * new callback.
 */
package com.lzx.multiple.upload

import java.util.HashMap

/**
 * Uploads one file; the implementation reports through callback (start, progress, success with
 * the file's URL, or failure).
 */
interface UploadInterface {
    fun uploadFile(path: String, params: HashMap<String, Any>, callback: UploadCallback)
}
