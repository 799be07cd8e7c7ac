/*
 * Shows a titled message after a report, block or content-removal action: the caller picks a
 * RESULT value, setResultAndShow fills the title and body from string resources and shows the
 * dialog, and destroy stops the CountDownTimerUtils created with the view. initView must run
 * before setResultAndShow, because the binding is only assigned there.
 */
package com.video.videochat.home.dialog

import android.content.Context
import android.view.LayoutInflater
import com.video.videochat.R
import com.video.videochat.base.BaseDialog
import com.video.videochat.databinding.DialogReportResultLayoutBinding
import com.video.videochat.utils.CountDownTimerUtils

class ReportResultDialog(context: Context) : BaseDialog(context) {
    private lateinit var viewBinding: DialogReportResultLayoutBinding
    private var timer: CountDownTimerUtils? = null
    override fun initView() {
        viewBinding = DialogReportResultLayoutBinding.inflate(LayoutInflater.from(mContext))
        setContentView(viewBinding.root)
        // The timer is created and started as soon as the view is inflated, and destroy is the
        // only place that cancels it.
        timer = CountDownTimerUtils(this).apply { start() }
    }

    /**
     * Each RESULT case maps to a fixed pair of title and content resources; the when covers every
     * enum value, so the empty defaults are always replaced.
     */
    fun setResultAndShow(result: RESULT) {
        var title = ""
        var showContent = ""
        when (result) {
            RESULT.REPORT_SUCCESS -> {
                title = context.resources.getString(R.string.text_report_success)
                showContent = context.resources.getString(R.string.text_report_success_content)
            }
            RESULT.BLOCK_SUCCESS -> {
                title = context.resources.getString(R.string.text_block_success)
                showContent = context.resources.getString(R.string.text_block_success_content)
            }
            RESULT.CONTENT_REMOVE -> {
                title = context.resources.getString(R.string.text_content_remove)
                showContent = context.resources.getString(R.string.text_block_content_remove)
            }
        }
        viewBinding.reportTitle.text = title
        viewBinding.reportContent.text = showContent
        show()
    }

    override fun gravity(): Int {
        return 3
    }

    fun destroy() {
        // The safe call followed by nulling makes repeated destroy calls harmless.
        timer?.cancel()
        timer = null
    }


    enum class RESULT {
        REPORT_SUCCESS, BLOCK_SUCCESS, CONTENT_REMOVE
    }
}
