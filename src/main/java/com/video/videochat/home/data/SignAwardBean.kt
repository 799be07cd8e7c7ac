/*
 * Describes one award entry whose four fields are all optional and default to null.
 */
package com.video.videochat.home.data

import com.video.videochat.api.bean.BaseModel

data class SignAwardBean(
    var picUrl: String? = null,
    var name: String? = null,
    var number: String? = null,
    var type:Int? = null,
):BaseModel()
