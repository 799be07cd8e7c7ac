/*
 * Compresses the images picked in the picture selector with Luban and reports each result through
 * the selector's key-value callback, keyed by the source path.
 */
package com.video.videochat.utils

import android.content.Context
import android.net.Uri
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.utils.DateUtils
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener
import java.io.File

/**
 * 类的名称: ImageFileCompressEngine
 * 忽略图片尺寸大小100k以下的文件压缩
 */
class ImageFileCompressEngine : CompressFileEngine {
  override fun onStartCompress(
    context: Context?,
    source: ArrayList<Uri>?,
    call: OnKeyValueResultCallbackListener?,
  ) {
    // Because && binds tighter than ||, the filter below admits a path that is an image and not
    // HTTP, or any path that is not a GIF.
    Luban.with(context)
      .load(source)//待压缩的图片集合
      .ignoreBy(100)//不压缩的大小0-100kb
      .setRenameListener { filePath -> // 文件名
        val indexOf = filePath.lastIndexOf(".")
        // Keeps the source extension, so a path ending in photo.png gets a generated CMP_ name
        // plus .png, and a path with no dot gets .jpg.
        val postfix = if (indexOf != -1) filePath.substring(indexOf) else ".jpg"
        DateUtils.getCreateFileName("CMP_") + postfix
      }
      .filter { path: String? ->
        (PictureMimeType.isUrlHasImage(path)
                && !PictureMimeType.isHasHttp(path)
                || !PictureMimeType.isUrlHasGif(path))
      }
      .setCompressListener(object : OnNewCompressListener {
        override fun onStart() {}
        override fun onSuccess(source: String?, compressFile: File?) {
          // The caller receives the original source paired with the compressed file's absolute
          // path.
          call?.onCallback(source, compressFile?.absolutePath)
        }

        override fun onError(source: String?, e: Throwable?) {
          // On failure the callback still fires for that source, with an empty path.
          call?.onCallback(source, "")
        }
      }).launch()
  }
}
