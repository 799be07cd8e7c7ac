/*
 * Encrypts and decrypts strings with AES-GCM, putting a random 12-byte IV in front of the
 * ciphertext. encrypt Base64-encodes and then URL-encodes that output. decodeBody undoes the URL
 * encoding and hands the text to decrypt, which splits off the IV and verifies the 16-byte tag.
 * Both directions use the key string's UTF-8 bytes, so the key must come to 16, 24 or 32 bytes.
 */
package com.video.videochat.utils

import android.util.Base64

import com.blankj.utilcode.util.LogUtils

import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.net.URLEncoder
import java.nio.charset.Charset
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom

import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

object AESUtils {

    private const val GCM_IV_LENGTH = 12
    private const val GCM_TAG_LENGTH = 16


    /**
     * 加密
     */
    @Throws(UnsupportedEncodingException::class)
    fun encrypt(encryptStr: String, encryptKey: String): String {
        val iv = ByteArray(GCM_IV_LENGTH)
        val secureRandom = SecureRandom()
        secureRandom.nextBytes(iv)
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        // GCMParameterSpec takes the tag length in bits: 16 bytes × 8 = 128.
        val parameterSpec = GCMParameterSpec(GCM_TAG_LENGTH * 8, iv)
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(encryptKey.toByteArray(), "AES"), parameterSpec)
        val ciphertext = cipher.doFinal(encryptStr.toByteArray(charset("utf-8")))
        // Layout is the IV in bytes 0–11, then the ciphertext with the tag appended, so a 5-byte
        // plaintext yields 12 + 5 + 16 = 33 bytes.
        val encrypted = ByteArray(GCM_IV_LENGTH + ciphertext.size)
        System.arraycopy(iv, 0, encrypted, 0, GCM_IV_LENGTH)
        System.arraycopy(ciphertext, 0, encrypted, GCM_IV_LENGTH, ciphertext.size)
        return URLEncoder.encode(Base64.encodeToString(encrypted, Base64.DEFAULT), "UTF-8")
    }

    fun decodeBody(resp: String, secret: String): String {
        return try {
            val decodeBodyKey = URLDecoder.decode(resp, "UTF-8")
            AESUtils.decrypt(decodeBodyKey, secret)
        } catch (e: Exception) {
            // Any failure, including a wrong key or altered data failing tag verification, is
            // logged and turned into an empty string.
            LogUtils.e(e.stackTrace)
            ""
        }
    }

    /**
     * 解密
     */
    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    fun decrypt(decryptStr: String, decryptKey: String): String {
        val encrypted = Base64.decode(decryptStr, Base64.DEFAULT)
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        val iv = encrypted.copyOfRange(0, GCM_IV_LENGTH)
        val parameterSpec = GCMParameterSpec(GCM_TAG_LENGTH * 8, iv)
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(decryptKey.toByteArray(), "AES"), parameterSpec)
        // Only the bytes after the IV are decrypted; doFinal checks the tag and throws if it does
        // not match.
        val original = cipher.doFinal(encrypted, GCM_IV_LENGTH, encrypted.size - GCM_IV_LENGTH)
        return String(original, Charset.forName("UTF-8"))
    }
}
