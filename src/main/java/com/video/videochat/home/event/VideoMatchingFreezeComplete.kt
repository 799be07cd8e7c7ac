/*
 * Extends BaseModel and declares no members of its own.
 */
package com.video.videochat.home.event

import com.video.videochat.api.bean.BaseModel

class VideoMatchingFreezeComplete : BaseModel()
