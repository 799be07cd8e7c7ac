/*
 * Message carrying nullable userId, orderId and headUrl strings, each defaulting null.
 */
package com.video.videochat.im

data class ShowReviewPage(
    var userId: String? = null,
    var orderId: String? = null,
    var headUrl: String? = null,
) : InAppMessage()
