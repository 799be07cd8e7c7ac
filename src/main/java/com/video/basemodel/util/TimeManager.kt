/*
 * Keeps one offset between the server and device clocks: setServiceTime computes it, and
 * serviceTime adds it to the current device time.
 */
package com.video.basemodel.util

/**
 * Server-aligned clock. TimeCalibrationInterceptor stores the difference between the server's
 * clock (response Date header) and the device clock; the service time is now plus that offset.
 */
object TimeManager {
    @Volatile
    private var offset = 0L

    fun setServiceTime(serverTimeMillis: Long) {
        // E.g. a server 1000 ms ahead gives offset 1000; until the first call the offset is 0 and
        // serviceTime equals device time.
        offset = serverTimeMillis - System.currentTimeMillis()
    }

    // The getter is renamed on the JVM so that getServiceTime() below can be declared as well.
    @get:JvmName("serviceTime")
    val serviceTime: Long
        get() = System.currentTimeMillis() + offset

    fun getServiceTime(): Long = serviceTime
}
