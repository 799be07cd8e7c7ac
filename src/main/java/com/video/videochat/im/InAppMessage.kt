/*
 * Sealed root, so when expressions over message subtypes can be exhaustive.
 */
package com.video.videochat.im

sealed class InAppMessage
