/*
 * Turns the index picked from the report reason list into a report call on the activity's view
 * model, with the current user's id and the shown user's id, which may be null.
 */
package com.video.videochat.home.activity

import com.video.videochat.R
import com.video.videochat.constants.UserConfig
import com.video.videochat.home.dialog.ReportEditContentDialog

private class ReportContentSelector2(private val activity: PersonalInfoDetailActivity):((Int)->Unit){
    override fun invoke(p1: Int) {
        // Picking the final array entry opens a dialog whose typed text becomes the report
        // content. For example, with five entries, index 4 opens the dialog and indexes 0 to 3
        // report their own text.
        if (p1 == activity.resources.getStringArray(R.array.text_report_user_content).size - 1) {
            ReportEditContentDialog(activity){ it->
                activity.mViewModel.report(UserConfig.userId,activity.mUserInfoBean?.userId,0,it)
            }.show()
        } else {
            activity.mViewModel.report(
                UserConfig.userId,
                activity.mUserInfoBean?.userId,
                0,
                activity.resources.getStringArray(R.array.text_report_user_content).get(p1)
            )
        }
    }
}
