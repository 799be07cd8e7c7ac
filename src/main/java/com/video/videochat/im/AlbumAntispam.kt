/*
 * Singleton InAppMessage subtype with no payload; all references are one instance.
 */
package com.video.videochat.im

object AlbumAntispam : InAppMessage()
