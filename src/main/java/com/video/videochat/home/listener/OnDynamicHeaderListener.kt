/*
 * Header actions handed to a host: follow, private chat, video call, gift list and report, whose
 * content id defaults to null.
 */
package com.video.videochat.home.listener

interface OnDynamicHeaderListener {
   fun followUser(userId: String)

   fun privateChat()

   fun callVideo()

   fun getGiftList(userId:String)

   fun report(userId: String?,reportedType: Int,reportedReason: String,reportedContentId: String?=null)
}
