/*
 * Builds a handler that ignores the report response's contents, stores a new ReportResultDialog on
 * the activity and shows it as REPORT_SUCCESS.
 */
package com.video.videochat.im.activity

import com.video.videochat.home.data.res.ReportResBean
import com.video.videochat.home.dialog.ReportResultDialog

private fun CreateObserverReportResult(activity: ChatMessageActivity): (ReportResBean) -> Unit {
    return f@{
        activity.reportResultDialog = ReportResultDialog(activity)
        activity.reportResultDialog?.setResultAndShow(ReportResultDialog.RESULT.REPORT_SUCCESS)

    }
}
