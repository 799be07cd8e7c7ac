/*
 * Routes a banner tap by its type. Four web-like types open WebActivity with the current user's
 * profile. Other known types open coin purchase, VIP or coin gift screens, the main screen or an
 * external browser, and a few do nothing or only log. Unmatched types fall back to WebActivity
 * without user info. refer is passed as the payment referrer to the purchase screens, and a route
 * that needs a URL does nothing when pathUrl is null or empty.
 */
package com.video.videochat.ext

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.blankj.utilcode.util.StringUtils
import com.video.videochat.WebActivity
import com.video.videochat.constants.UserConfig
import com.video.videochat.home.CoinVipGiftType
import com.video.videochat.home.activity.CoinBuyActivity
import com.video.videochat.home.activity.CoinVipGiftActivity
import com.video.videochat.home.activity.MainActivity
import com.video.videochat.home.data.UserInfoBean
import com.video.videochat.home.data.res.Banner
import com.video.videochat.view.pagegridlayout.ILog

/**
 *      根据 banner 类型去web页面，浏览器页面，充值页面，主页面
 */
fun bannerJumpUtils(context: Context, data: Banner, refer: String) {
    val type = data.type
    // A null type is never treated as web content.
    val webViewType = (type != null && type == BannerJumpType.JUMP_WEB_VIEW_TYPE.value)
            || (type != null && type == BannerJumpType.H5_PAGE_TYPE.value)
            || (type != null && type == BannerJumpType.CHRISTMAS_PAGE_TYPE.value)
            || (type != null && type == BannerJumpType.H5_ACTIVITY_TYPE.value)
    if (webViewType) { //跳到 h5 界面
        // StringUtils.isEmpty is true for null too, so the !! on pathUrl below relies on this
        // check.
        if (!StringUtils.isEmpty(data.pathUrl)) {
            WebActivity.startActivity(context, data.pathUrl!!, userInfo = UserInfoBean().apply {
                userId = UserConfig.userId
                avatarUrl = UserConfig.avatarUrl
                // Throws if UserConfig.sex is null, before WebActivity is started.
                sex = UserConfig.sex!!
                nickname = UserConfig.nickname
                identity = UserConfig.accountType
            })
        }
    } else {
        when (type) {
            BannerJumpType.COIN_RECHARGE_TYPE.value -> CoinBuyActivity.startActivity(context, refer)

            BannerJumpType.ANCHOR_LIST_TYPE.value -> MainActivity.startActivity(context)

            // GAME and NO_JUMP deliberately navigate nowhere, and MATCH_CARD below only logs.
            BannerJumpType.GAME_TYPE.value -> {
            }

            BannerJumpType.NO_JUMP.value -> {
            }

            BannerJumpType.VIP_RECHARGE_TYPE.value -> CoinVipGiftActivity.startActivity(
                context,
                CoinVipGiftType.VIP,
                payRefer = refer
            )

            BannerJumpType.COIN_DIALOG_TYPE.value -> CoinVipGiftActivity.startActivity(
                context,
                CoinVipGiftType.COIN,
                payRefer = refer
            )

            BannerJumpType.MATCH_CARD_TYPE.value -> ILog.i("MatchCard")

            BannerJumpType.JUMP_BROWSER_TYPE.value -> {
                // This return leaves the whole function, not just the branch.
                if (StringUtils.isEmpty(data.pathUrl)) return
                val uri = Uri.parse(data.pathUrl)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                // Starts the view intent only if some activity can handle it, which avoids
                // ActivityNotFoundException; a fresh intent with the same action and URI is
                // started.
                if (intent.resolveActivity(context.packageManager) != null) {
                    context.startActivity(Intent(Intent.ACTION_VIEW, uri))
                }
            }

            else -> {
                // Fallback for unmatched types opens the URL in WebActivity without passing user
                // info.
                if (!StringUtils.isEmpty(data.pathUrl)) {
                    WebActivity.startActivity(context, data.pathUrl!!)
                }
            }
        }
    }
}
