/*
 * Success callback that discards the response without any effect.
 */
package com.video.videochat.home.fragment

import com.video.videochat.api.bean.BaseResBean

internal object ReportMatchingSuccessIgnorer : Function1<BaseResBean, Unit> {
    override fun invoke(resBean: BaseResBean) {
    }
}
