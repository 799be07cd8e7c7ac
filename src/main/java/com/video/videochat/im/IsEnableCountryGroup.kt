/*
 * Singleton InAppMessage with no fields, so every use shares one instance.
 */
package com.video.videochat.im

object IsEnableCountryGroup : InAppMessage()
