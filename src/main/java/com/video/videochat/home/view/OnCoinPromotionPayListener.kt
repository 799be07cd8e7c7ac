/*
 * Single-method callback that hands a GoodsResBean.Product to its implementer.
 */
package com.video.videochat.home.view

import com.video.videochat.home.data.res.GoodsResBean

interface OnCoinPromotionPayListener {
    fun onCoinPromotionPayListener(product: GoodsResBean.Product)
}
