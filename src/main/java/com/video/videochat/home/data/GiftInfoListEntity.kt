/*
 * Wraps a possibly null list of gift records in the shared response base type.
 */
package com.video.videochat.home.data

import com.video.videochat.api.bean.BaseResBean

data class GiftInfoListEntity (
    var records:List<GiftInfoEntity>?
) :BaseResBean()
