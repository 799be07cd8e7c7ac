/*
 * Encrypts each string in mArr with AESUtils and logs the ciphertext. It then URL-decodes and
 * decrypts that ciphertext again and logs the result.
 */
package com.video.videochat.home.activity

import android.util.Log
import com.blankj.utilcode.util.LogUtils
import com.video.videochat.utils.AESUtils
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

object DesUtil {
    private val mArr = mutableListOf(
        ""
    )

    @Throws(UnsupportedEncodingException::class)
    fun encrypt() {
        for (s in mArr) {
            val resp: String = AESUtils.encrypt(s,"YOUR_AES_KEY")
            Log.e("fuck",resp)
            var tt = decodeBody(resp,"YOUR_AES_KEY")
            tt?.let {
                Log.e("fuck",it)
            }
        }
    }


    /**
     * URL-decodes the input as UTF-8 before decrypting. Any exception is logged and yields null,
     * and encrypt then skips its second log line.
     */
    private fun decodeBody(resp: String, secret: String): String? {
        return try {
            AESUtils.decrypt(URLDecoder.decode(resp, "UTF-8"), secret)
        } catch (e: Exception) {
            LogUtils.e(e.stackTrace)
            null
        }
    }
}
