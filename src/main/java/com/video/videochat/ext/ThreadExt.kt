/*
 * Wraps Object.wait, notify and notifyAll on any receiver as lambdas. Nothing happens until the
 * returned lambda is invoked, and any exception it raises is swallowed.
 */
package com.video.videochat.ext

/**
 * 继承自任意对象的wait()等待
 */
fun Any.wait(): () -> Unit {
    return {
        try {
            (this as Object).wait()
        } catch (e: Exception) {
        }
    }
}

/**
 * 继承自任意对象的notify()唤醒
 */
fun Any.notify(): () -> Unit {
    return {
        try {
            (this as Object).notify()
        } catch (e: Exception) {
        }
    }
}

/**
 * 继承自任意对象的notifyAll()
 */
fun Any.notifyAll(): () -> Unit {
    return {
        try {
            (this as Object).notifyAll()
        } catch (e: Exception) {
        }
    }
}
