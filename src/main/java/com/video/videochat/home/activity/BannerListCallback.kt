/*
 * Stores the banner list response in UserConfig as its toJson string. This replaces whatever
 * banner list was saved there before.
 */
package com.video.videochat.home.activity

import com.video.basemodel.ext.util.toJson
import com.video.videochat.constants.UserConfig
import com.video.videochat.home.data.res.BannerResBean

/**
 * description :获取banner列表回调
 *
 */
internal object BannerListCallback : (BannerResBean) -> Unit {

    override fun invoke(bannerResBean: BannerResBean) {
        UserConfig.bannerList = bannerResBean.toJson()
    }
}
