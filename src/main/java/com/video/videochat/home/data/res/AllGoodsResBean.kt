/*
 * Groups the coin and VIP product listings into one response model.
 */
package com.video.videochat.home.data.res

import com.video.videochat.api.bean.BaseModel

class AllGoodsResBean(
    val coinProductList: GoodsResBean,
    val vipProductList: GoodsResBean
) : BaseModel()
