/*
 * After a report succeeds, creates a new ReportResultDialog, stores it in the fragment's
 * mReportResultDialog and shows it in report-success mode.
 */
package com.video.videochat.home.fragment

import com.video.videochat.home.data.res.ReportResBean
import com.video.videochat.home.dialog.ReportResultDialog

internal class ReportSuccessHandler(
    private val fragment: VideoMatchingFragment
) : Function1<ReportResBean, Unit> {
    override fun invoke(resBean: ReportResBean) {
        // Each success replaces the stored reference with a new dialog.
        fragment.mReportResultDialog = ReportResultDialog(fragment.mActivity)
        fragment.mReportResultDialog?.setResultAndShow(ReportResultDialog.RESULT.REPORT_SUCCESS)
    }
}
