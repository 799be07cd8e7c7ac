/*
 * Shows a report-success result dialog after a successful report request, storing the new dialog
 * in the activity's reportResultDialog field.
 */
package com.video.videochat.home.activity

import android.content.Context
import com.video.videochat.home.data.res.ReportResBean
import com.video.videochat.home.dialog.ReportResultDialog

/**
 * PersonalInfoDetailActivity.kt createObserver
 * 举报请求成功回调
 */
internal class PersonalInfoDetailActivityCreateObserver7Success(
  private val activity: PersonalInfoDetailActivity,
) : (ReportResBean) -> Unit {
  override fun invoke(it: ReportResBean) {
    activity.reportResultDialog = ReportResultDialog(activity as Context)
    // The field was assigned just above, so the non-null assertion holds here.
    activity.reportResultDialog!!.setResultAndShow(ReportResultDialog.RESULT.REPORT_SUCCESS)
  }
}
