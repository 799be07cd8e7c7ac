/*
 * Turns a picked media path into a copy inside the app sandbox, for PictureSelector.
 */
package com.video.videochat.utils

import android.content.Context
import com.luck.picture.lib.engine.UriToFileTransformEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.utils.SandboxTransformUtils

/**
 * Android Q+: copies a picked media file into the app's sandbox, so it can be read as a path.
 */
class SandBoxFileEngine : UriToFileTransformEngine {
    override fun onUriToFileAsyncTransform(
        context: Context?,
        srcPath: String?,
        mineType: String?,
        call: OnKeyValueResultCallbackListener?
    ) {
        // The copy runs on the calling thread and reports srcPath as the key and the sandbox path
        // as the value. With a null callback the arguments are never evaluated, so nothing is
        // copied.
        call?.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType))
    }
}
