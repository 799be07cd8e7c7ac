package com.video.videochat.home.data

import com.video.videochat.home.data.res.Banner

/**
 * A banner of BannerResBean's records, as the banner views show it.
 */
typealias BannerInfo = Banner
