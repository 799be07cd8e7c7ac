/*
 * Wraps the list read from the records key as Record items.
 */
package com.video.videochat.home.data.res

import com.google.gson.annotations.SerializedName
import com.video.videochat.api.bean.BaseResBean

class BannerResBean(@SerializedName("records") var records: List<Record>):BaseResBean()
