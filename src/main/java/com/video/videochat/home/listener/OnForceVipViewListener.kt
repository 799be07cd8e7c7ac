/*
 * Single callback for a request to get free calls.
 */
package com.video.videochat.home.listener

interface OnForceVipViewListener {
   fun getFreeCalls()
}
