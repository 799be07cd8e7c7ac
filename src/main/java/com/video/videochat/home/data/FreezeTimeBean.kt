/*
 * Holds a block duration as hour, minute and second strings, each of them nullable.
 */
package com.video.videochat.home.data

import com.video.videochat.api.bean.BaseModel

data class FreezeTimeBean(
    var blockHour: String? = null,
    var blockMin: String? = null,
    var blockSecond: String? = null
):BaseModel()
