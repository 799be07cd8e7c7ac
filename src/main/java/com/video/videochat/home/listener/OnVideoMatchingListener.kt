/*
 * Actions raised during video matching; skipClick defaults reportState to true.
 */
package com.video.videochat.home.listener

interface OnVideoMatchingListener {
   fun buyGoods()


   fun videoCall()

   fun skipClick(reportState:Boolean = true)


   fun reportClick()


   fun videoMatchingInform(type: Int)
}
