/*
 * A consent dialog headed with the app name. The two text links open the terms and privacy pages
 * in WebActivity. Cancel only dismisses. Continue sets AppConfigData.agreeAgreement, closes the
 * dialog and calls onAgree.
 */
package com.video.videochat.user.dialog

import android.content.Context
import android.view.LayoutInflater
import com.video.videochat.R
import com.video.videochat.WebActivity
import com.video.videochat.base.BaseDialog
import com.video.videochat.constants.AppConfigData
import com.video.videochat.databinding.DialogUserAgreementLayoutBinding

/**
 * Asks for the terms of service and privacy policy before the first sign-in. Continue records the
 * consent in AppConfigData.agreeAgreement and runs onAgree; cancel only closes.
 */
class UserAgreementDialog(context: Context, private val onAgree: () -> Unit) : BaseDialog(context) {
    private lateinit var mViewBind: DialogUserAgreementLayoutBinding

    override fun initView() {
        mViewBind = DialogUserAgreementLayoutBinding.inflate(LayoutInflater.from(mContext))
        setContentView(mViewBind.root)
        mViewBind.tvName.text = mContext.getString(R.string.app_name)
        // text_agree_protocol takes the app name as its format argument.
        mViewBind.tvAgreeProtocol.text =
            mContext.getString(R.string.text_agree_protocol, mContext.getString(R.string.app_name))
        // Same pages as the links on the login page.
        mViewBind.tvTermsService.setOnClickListener {
            WebActivity.startActivity(mContext, "https://pages.example-app.example/term/index.html")
        }
        mViewBind.tvPrivacyPolicy.setOnClickListener {
            WebActivity.startActivity(mContext, "https://pages.example-app.example/privacy/index.html")
        }
        mViewBind.tvCancel.setOnClickListener {
            // Cancelling writes nothing, so agreeAgreement keeps whatever value it had.
            dismiss()
        }
        mViewBind.tvContinue.setOnClickListener {
            // The flag is stored before onAgree runs, so anything onAgree starts already sees the
            // consent recorded.
            AppConfigData.agreeAgreement = true
            dismiss()
            onAgree()
        }
    }
}
