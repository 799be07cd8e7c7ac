/*
 * Callbacks a video call screen implements for the whole call: the incoming call, local and remote
 * stream start, the first frame and render, network quality alerts, hang-up and closing the page.
 */
package com.video.videochat.video.listener

interface IVideoEventHandler {


    /**
     * 用户点击挂断通话提示
     */
    fun hangupVideo(hangUpMsgType: String, time: Long)

    /**
     * 关闭界面
     */
    fun finishPage()

    /**
     * 是否播放我本地的视频
     */
    fun playerVideo(sendMsg: Boolean)


    /**
     * 对方开始推流并播放
     */
    fun startPlayingStream(userId: String)

    /**
     * 自己开始推流
     */
    fun startPublishingStream(userId: String)


    /**
     * 视频画面出现
     */
    fun startRenderReady(recordId: String)

    /**
     * 第一次接收到自己发布的视频帧
     */
    fun startPublishFirstFrame(recordId: String)
    /**
     * The bad-network indicator is split by side, one method for the local user and one for the
     * remote party.
     */
    fun showMineBadNetView()
    fun showOtherBadNetView()
    fun onNetworkQuality(quality: Boolean)

    /**
     * 对方呼叫你即将开始视频通话
     */
    fun videoCall(roomId: String, otherUserId: String)


}
