/*
 * Produces a device identifier and reports whether any network uses VPN transport. getDeviceId
 * returns the value cached in AppConfigData. When that value is empty, it derives one from
 * ANDROID_ID through getDeviceUuid and stores it, so later calls reuse it.
 */
package com.video.videochat.utils

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import com.video.videochat.App
import com.video.videochat.constants.AppConfigData
import com.video.videochat.view.pagegridlayout.ILog
import java.nio.charset.StandardCharsets
import java.util.UUID

object DeviceUtils {
    
    private fun getDeviceUuid(context: Context?): String {
        // Locks on the class so concurrent callers derive the id one at a time.
        return synchronized(DeviceUtils::class.java) {
            val id = getAndroidId(context)
            // An id that passes the check goes to the Build-field hash. One that fails becomes a
            // name-based (version 3) UUID of its UTF-8 bytes.
            if (isAndroidIdValid(id)) getCurrentNewDeviceId(context) else UUID.nameUUIDFromBytes(id.toByteArray(StandardCharsets.UTF_8))
                .toString()
        }
    }

    private fun isAndroidIdValid(id: String): Boolean {
        return !TextUtils.isEmpty(id) && id != "9774d56d682e549c" && id != "0000000000000000" && id != "0123456789abcdef"
    }

    private fun getCurrentNewDeviceId(context: Context?): String {
        var source: String? = null
        return try {
            source = Build.ID + Build.DISPLAY + Build.PRODUCT + Build.DEVICE + Build.BOARD + Build.MANUFACTURER + Build.BRAND + Build.MODEL + Build.BOOTLOADER + Build.HARDWARE + Build.TYPE + Build.TAGS + Build.FINGERPRINT + Build.HOST + Build.USER
            // The most significant bits come from the ANDROID_ID hash, and the least significant
            // bits come from the hash of the concatenated Build strings. Each Int hash is
            // sign-extended to Long.
            UUID(getAndroidId(context).hashCode().toLong(), source.hashCode().toLong()).toString()
        } catch (e: Exception) {
            ILog.i(e.message.toString() + "")
            UUID(if (TextUtils.isEmpty(source)) 116909544 else source.hashCode().toLong(), -905839116).toString()
        }
    }

    @SuppressLint("HardwareIds")
    fun getAndroidId(context: Context?): String {
        return Settings.Secure.getString(context?.contentResolver, Settings.Secure.ANDROID_ID)
    }


    // Property form of getDeviceId(), renamed on the JVM so both can be declared.
    @get:JvmName("deviceId")
    val deviceId: String get() = getDeviceId()

    fun getDeviceId():String{
        var device = AppConfigData.deviceId
        if (device.isNullOrEmpty()) {
            device = getDeviceUuid(App.context)
            AppConfigData.deviceId = device
        }
        return device
    }

    @SuppressLint("ObsoleteSdkInt")
    fun isVpnEnabled(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // The result is true as soon as one network reports VPN transport. A network whose
        // capabilities are null counts as false.
        return connectivityManager.allNetworks.any {
            val capabilities = connectivityManager.getNetworkCapabilities(it)
            capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true

        }
    }
}
