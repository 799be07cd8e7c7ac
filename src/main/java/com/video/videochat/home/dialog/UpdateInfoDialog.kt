/*
 * Displays an app-update prompt built from a configuration bean. bindData stores the bean, loads
 * the image for the current language and may lock the dialog open, and the upgrade button then
 * opens the bean's download link.
 */
package com.video.videochat.home.dialog

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import com.video.videochat.base.BaseDialog
import com.video.videochat.databinding.DialogUpdateInfoLayoutBinding
import com.video.videochat.ext.loadImage
import com.video.videochat.model.GlobalConfigurationResBean
import com.video.videochat.setting.data.LanguageUtil

class UpdateInfoDialog(context: Context) : BaseDialog(context) {
    lateinit var mViewBind: DialogUpdateInfoLayoutBinding
    private var mDate: GlobalConfigurationResBean.AppUpdate? = null
    override fun initView() {
        mViewBind = DialogUpdateInfoLayoutBinding.inflate(LayoutInflater.from(mContext))
        setContentView(mViewBind.root)
        mViewBind.ivUpgradeClose.setOnClickListener {
            this.dismiss()
        }
        mViewBind.txtUpgradeNow.setOnClickListener {
            // Nothing happens until bindData has stored a bean; a failed launch, such as no app
            // able to view the link, is swallowed and the dialog stays open.
            mDate?.let {
                try {
                    mContext.startActivity(Intent("android.intent.action.VIEW", Uri.parse(it.dowloadUrl)))
                }catch (e :Exception) {

                }
            }
        }
    }

    fun bindData(bean: GlobalConfigurationResBean.AppUpdate) {
        mDate = bean
        val url = if (LanguageUtil.isArLanguage()) {
            bean.arPhotoUrl
        } else {
            bean.enPhotoUrl
        }
        mViewBind.ivUpgrade.loadImage(url, 0)
        // A forced update removes every way to close the dialog: outside taps, back and the close
        // icon. A version containing the literal checked here locks it too, and no later bind
        // undoes the lock.
        if(bean.isForceUpdate == 1 || (!bean.version.isNullOrEmpty() && bean.version!!.contains("1.2.4"))) {
            // 是否强制更新  1=是
            this.setCanceledOnTouchOutside(false)
            this.setCancelable(false)
            mViewBind.ivUpgradeClose.visibility = View.GONE
        }
    }
}
