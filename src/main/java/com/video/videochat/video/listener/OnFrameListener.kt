/*
 * Click callbacks that AnchorVideoFrameView forwards from its overlay buttons, one per button.
 */
package com.video.videochat.video.listener

interface OnFrameListener {
    fun onFollowClick()

    fun onCloseClick()

    fun onSettingClick()

    fun onMessageClick()

    fun onGiftClick()

    fun onCoinClick()

    fun onShowVipClick()
}
