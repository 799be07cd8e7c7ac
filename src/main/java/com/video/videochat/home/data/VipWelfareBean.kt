/*
 * Holds one VIP welfare entry; every field has a default, so it can be built empty.
 */
package com.video.videochat.home.data

import com.video.videochat.api.bean.BaseModel

data class VipWelfareBean(var iconUrl:Int = 0, var iconText:String = "", var iconTextDesc:String = "") : BaseModel(){

}
