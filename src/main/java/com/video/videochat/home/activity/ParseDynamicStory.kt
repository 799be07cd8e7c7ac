/*
 * A callback that hands each received DynamicStoryReqBean to the activity's dynamic story view
 * model to parse into the list.
 */
package com.video.videochat.home.activity

import com.video.videochat.home.data.res.DynamicStoryReqBean

internal class ParseDynamicStory(private val activity:PersonalInfoDetailActivity):Function1<DynamicStoryReqBean,Unit>{
    override fun invoke(p1: DynamicStoryReqBean) {
        activity.mDynamicStoryViewModel.parseDynamicList(p1)
    }
}
