/*
 * Holds one request path, the endpoint for recommended anchors.
 */
package com.video.videochat.constants

/**
 * 消息模块api地址
 */
object MsgApiConstant {
    const val RECOMMEND_ANCHOR = "/RFP5Wr/BpvDD5/BikK/7K9jt"  //推荐主播
}
