/*
 * Files are uploaded strictly in sequence: uploadAt hands one path to the UploadInterface, and
 * that file's success or failure callback calls uploadAt with the next index. The running list of
 * URLs and the failed count travel through those calls instead of living in fields. The observers
 * are filled from the builder lambdas before upload() and are only read afterwards. load and
 * setUploadImpl must be called before upload(), which otherwise does nothing.
 */
package com.lzx.multiple

import android.content.Context
import com.lzx.multiple.upload.UploadCallback
import com.lzx.multiple.upload.UploadInterface
import java.util.HashMap

/**
 * Uploads a list of files one after another through an UploadInterface:
 *
 *     MultipleUpload.with(context).load(paths, params).setUploadImpl(impl)
 *         .singleUploadObserver { onStart { }; onSuccess { index, url, otherParams -> }; onFailure { index, errCode, errMsg -> } }
 *         .multipleUploadObserver { onStart { }; onCompletion { total, failedCount, urls -> }; onFailure { lastIndex, errMsg -> } }
 *         .upload()
 *
 * The single observer hears about every file; the multiple observer about a batch of several
 * files: onCompletion with the URLs of the files that went up, or onFailure when none did. A lone
 * file is reported to the single observer only (EditProfileActivity sends it from there).
 */
class MultipleUpload private constructor(private val context: Context) {

    companion object {
        @JvmStatic
        fun with(context: Context): MultipleUpload = MultipleUpload(context)
    }

    /**
     * load stores the caller's list itself, not a copy, so changing that list before the chain
     * ends changes what gets uploaded.
     */
    private var mPaths: MutableList<String> = mutableListOf()
    private var mParams: HashMap<String, Any> = HashMap()
    private var mUploadImpl: UploadInterface? = null
    /**
     * The observers are created once. Calling singleUploadObserver again only replaces the
     * callbacks that the new block sets.
     */
    private val mSingleObserver = SingleUploadObserver()
    private val mMultipleObserver = MultipleUploadObserver()

    fun load(paths: MutableList<String>, params: HashMap<String, Any>? = null): MultipleUpload {
        mPaths = paths
        mParams = params ?: HashMap()
        return this
    }

    fun setUploadImpl(uploadImpl: UploadInterface): MultipleUpload {
        mUploadImpl = uploadImpl
        return this
    }

    fun singleUploadObserver(observer: SingleUploadObserver.() -> Unit): MultipleUpload {
        mSingleObserver.observer()
        return this
    }

    fun multipleUploadObserver(observer: MultipleUploadObserver.() -> Unit): MultipleUpload {
        mMultipleObserver.observer()
        return this
    }

    fun upload() {
        // Without an implementation or any path, upload returns without calling any observer.
        val uploadImpl = mUploadImpl ?: return
        if (mPaths.isEmpty()) return
        // The batch start is announced only for two or more files.
        if (mPaths.size > 1) mMultipleObserver.start?.invoke()
        uploadAt(uploadImpl, 0, mutableListOf(), 0)
    }

    private fun uploadAt(uploadImpl: UploadInterface, index: Int, successList: MutableList<String>, failedCount: Int) {
        // Past the last file, a one-file list ends silently. Otherwise failure is reported with
        // index size-1 when nothing succeeded, and completion otherwise. For example, with three
        // files of which the second fails, completion gets (3, 1, [url0, url2]).
        if (index >= mPaths.size) {
            if (mPaths.size == 1) return
            if (successList.isEmpty()) {
                mMultipleObserver.failure?.invoke(index - 1, "all uploads failed")
            } else {
                mMultipleObserver.completion?.invoke(mPaths.size, failedCount, successList)
            }
            return
        }
        // The next file starts only from inside this callback, so it runs on whatever thread the
        // implementation reports on. A file that never reports holds back all later files.
        uploadImpl.uploadFile(mPaths[index], mParams, object : UploadCallback {
            // Each file reports once; a second success/failure call of the same file is ignored.
            private var finished = false

            override fun onUploadStart() {
                // Start is not guarded by finished, so it is forwarded every time the
                // implementation calls it.
                mSingleObserver.start?.invoke(index)
            }

            override fun onUploadProgress(progress: Int, totalProgress: Int) {
            }

            override fun onUploadSuccess(url: String, otherParams: HashMap<String, Any>?) {
                if (finished) return
                finished = true
                mSingleObserver.success?.invoke(index, url, otherParams)
                // This is the same list that completion finally receives.
                successList.add(url)
                uploadAt(uploadImpl, index + 1, successList, failedCount)
            }

            override fun onUploadFail(errCode: Int, errMsg: String?) {
                if (finished) return
                finished = true
                mSingleObserver.failure?.invoke(index, errCode, errMsg)
                // The failure is counted forward and the chain moves on to the next file.
                uploadAt(uploadImpl, index + 1, successList, failedCount + 1)
            }
        })
    }

    /**
     * Callbacks per file (index = position in the loaded list).
     */
    class SingleUploadObserver {
        /**
         * Unset callbacks stay null and are skipped through ?.invoke.
         */
        internal var start: ((Int) -> Unit)? = null
        internal var success: ((Int, String?, HashMap<String, Any>?) -> Unit)? = null
        internal var failure: ((Int, Int, String?) -> Unit)? = null

        fun onStart(block: (index: Int) -> Unit) {
            start = block
        }

        fun onSuccess(block: (index: Int, url: String?, otherParams: HashMap<String, Any>?) -> Unit) {
            success = block
        }

        fun onFailure(block: (index: Int, errCode: Int, errMsg: String?) -> Unit) {
            failure = block
        }
    }

    /**
     * Callbacks for the whole batch.
     */
    class MultipleUploadObserver {
        internal var start: (() -> Unit)? = null
        internal var completion: ((Int, Int, List<String>) -> Unit)? = null
        internal var failure: ((Int, String?) -> Unit)? = null

        fun onStart(block: () -> Unit) {
            start = block
        }

        fun onCompletion(block: (total: Int, failedCount: Int, successList: List<String>) -> Unit) {
            completion = block
        }

        fun onFailure(block: (lastIndex: Int, errMsg: String?) -> Unit) {
            failure = block
        }
    }
}
