/*
 * Measures and empties cache folders by walking their files recursively.
 */
package com.video.videochat.utils

import java.io.File

/**
 * Size and clearing of cache folders.
 */
object CacheUtils {
    /**
     * Total size in bytes of the files under dir (0 if it does not exist).
     */
    fun getCacheSize(dir: File): Long {
        if (!dir.exists()) return 0L
        if (dir.isFile) return dir.length()
        // listFiles gives null for a folder it cannot read, and such a folder counts as 0.
        return dir.listFiles()?.sumOf { getCacheSize(it) } ?: 0L
    }

    /**
     * Deletes everything inside dir; the folder itself stays.
     */
    fun clear(dir: File) {
        // Deleting each child keeps dir itself. A missing dir gives null here, so nothing happens.
        dir.listFiles()?.forEach { it.deleteRecursively() }
    }
}
