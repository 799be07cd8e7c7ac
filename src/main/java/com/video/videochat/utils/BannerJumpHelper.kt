/*
 * Opens the target of a clicked banner according to its type. Some types do nothing; others open
 * the banner's URL in the in-app WebActivity or hand it to an external app with ACTION_VIEW. Any
 * exception thrown along the way is logged and dropped.
 */
package com.video.videochat.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.video.videochat.WebActivity
import com.video.videochat.home.data.BannerInfo
import com.video.videochat.view.pagegridlayout.ILog

object BannerJumpHelper {
    const val TYPE_JUMP_COIN = "5"

    const val TYPE_JUMP_USER = "6"

    const val TYPE_JUMP_WEEK_STAR = "10"

    //跳转 圣诞节活动
    const val TYPE_JUMP_CHRISTMAS_ACTIVITIES = "11"

    //跳转公用h5url
    const val TYPE_JUMP_COMMON_H5_URL = "12"

    //订阅 vip
    const val TYPE_SUBSCRIBE_VIP = "13"

    //订阅 金币 充值
    const val TYPE_SUBSCRIBE_COIN = "14"

    //订阅 找搭子 匹配卡
    const val TYPE_SUBSCRIBE_MATCH_CARD = "15"


    //外部浏览器打开
    const val TYPE_JUMP_EXTERNAL_VIEWER = "16"

    fun onBannerClick(context: Context, bannerInfo: BannerInfo) {
        try {
            // type is compared as a string, so a null type and the subscribe types 13 to 15 all
            // fall to the else branch.
            when (bannerInfo.type?.toString()) {
                TYPE_JUMP_COIN, TYPE_JUMP_USER, TYPE_JUMP_WEEK_STAR, TYPE_JUMP_CHRISTMAS_ACTIVITIES -> {
                    // these types have no action
                }
                TYPE_JUMP_COMMON_H5_URL -> {
                    // 只保留 ? 前面的部分
                    bannerInfo.pathUrl?.let {
                        val data: Uri = Uri.parse(it)
                        WebActivity.startActivity(context, "${data.scheme}://${data.authority}${data.path}")
                    }
                }
                TYPE_JUMP_EXTERNAL_VIEWER -> {
                    bannerInfo.pathUrl?.let {
                        val data: Uri = Uri.parse(it)
                        context.startActivity(Intent(Intent.ACTION_VIEW, data))
                    }
                }
                else -> {
                    // For every other type, a URL containing externalBrowser goes to an external
                    // viewer just like type 16; any other URL opens in WebActivity together with
                    // the banner content.
                    if (bannerInfo.pathUrl?.contains("externalBrowser") == true) {
                        bannerInfo.pathUrl?.let {
                            //Uri类帮我们完成解析工作
                            val data: Uri = Uri.parse(it)
                            val intent = Intent()
                            intent.action = "android.intent.action.VIEW"
                            intent.data = data
                            context.startActivity(intent)
                        }
                    } else {
                        bannerInfo.pathUrl?.let {
                            WebActivity.startActivity(context, it, bannerInfo.content)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            ILog.i(e.message.toString())
        }
    }
}
