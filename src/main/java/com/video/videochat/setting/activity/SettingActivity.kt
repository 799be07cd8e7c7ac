/*
 * Settings screen that sends every row tap to one onClick dispatcher, which opens other screens,
 * shows confirmation dialogs, clears caches or uploads logs. initData fills the switch, the
 * language label and the cache size from stored values, then asks the view model for account data.
 * createObserver handles the view model results: it updates the security level label, logs out
 * after an account is deleted, and stores the do-not-disturb state. The cache size shown here and
 * the data that clearCache removes come from the same three places: the internal cache, the
 * external cache and the log directory.
 */
package com.video.videochat.setting.activity

import android.content.Context
import android.os.Bundle
import android.os.Environment
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FileUtils
import com.gyf.immersionbar.ImmersionBar
import com.video.basemodel.ext.parseState
import com.video.basemodel.ext.util.startActivity
import com.video.videochat.R
import com.video.videochat.api.bean.BaseModel
import com.video.videochat.base.BaseActivity
import com.video.videochat.constants.AppConfigData
import com.video.videochat.constants.AppConstant
import com.video.videochat.constants.UserConfig
import com.video.videochat.databinding.ActivitySettingLayoutBinding
import com.video.videochat.setting.data.AppLanguage
import com.video.videochat.setting.data.TranslateLanguage
import com.video.videochat.setting.dialog.AccountDeleteDialog
import com.video.videochat.setting.dialog.CommonDialog
import com.video.videochat.setting.vm.SettingViewModel
import com.video.videochat.utils.AppUtil
import com.video.videochat.utils.CacheUtils
import com.video.videochat.utils.LogUploadHelper
import com.video.videochat.utils.ToastUtil
import com.video.videochat.video.VideoCallHelper
import java.io.File

class SettingActivity : BaseActivity<SettingViewModel, ActivitySettingLayoutBinding>(),View.OnClickListener {


    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this, false)
            .titleBarMarginTop(mViewBind.titleLayout)
            .init()
        //设置状态栏高度
        mViewBind.strangerVideoLayout.setOnClickListener(this)
        mViewBind.pushNotificationLayout.setOnClickListener(this)
        mViewBind.appLanguageLayout.setOnClickListener(this)
        mViewBind.myLanguageLayout.setOnClickListener(this)
        mViewBind.accountSafetyLayout.setOnClickListener(this)
        mViewBind.subscriptLayout.setOnClickListener(this)
        mViewBind.blocklistLayout.setOnClickListener(this)
        mViewBind.clearCacheLayout.setOnClickListener(this)
        mViewBind.aboutUsLayout.setOnClickListener(this)
        mViewBind.accountCancelLayout.setOnClickListener(this)
        mViewBind.logoutLayout.setOnClickListener(this)
        mViewBind.reportLogLayout.setOnClickListener(this)

        mViewBind.titleLayout.onBackListener {
            finish()
        }
        mViewBind.titleLayout.setTitle(R.string.text_settings)
        // A checked switch sends 1 and an unchecked one sends 0, the same encoding UserConfig
        // stores and initData compares against.
        mViewBind.doNotDisturb.setOnCheckedChangeListener { buttonView, isChecked ->
            mViewModel.doNotDisturbMe(if (isChecked) 1 else 0)
        }
    }

    override fun initData() {
        mViewBind.doNotDisturb.isChecked = UserConfig.getOnOffDoNotDisturb() == 1
        mViewBind.tvAppLanguage.text = AppLanguage.getNameByAbbreviation(AppConfigData.getAppLanguage())
        // Integer division rounds down to whole megabytes, so 5,500,000 bytes gives 5371 and then
        // 5, shown as "5MB". Anything under 1,048,576 bytes shows "0MB".
        mViewBind.cacheSize.text = "${getCacheSize() / 1024 / 1024}MB"
        // The reply arrives through accountListResult, which sets the security level label in
        // createObserver.
        mViewModel.getAccountList(BaseModel())
    }

    override fun createObserver() {
        mViewModel.accountListResult.observe(this){
            parseState(it, {
                mViewBind.accountSafetyLevel.apply {
                    // Level 0 shows the low text in red, and any other value shows the high text
                    // in green.
                    if (it.accountSecurityLevel == 0) {
                        text = getString(R.string.text_string_low)
                        setTextColor(resources.getColor(R.color.F05F59))
                    } else {
                        text = getString(R.string.text_string_high)
                        setTextColor(resources.getColor(R.color.color_54B776))
                    }
                }
            })
        }
        mViewModel.deleteAccountResult.observe(this) {
            parseState(it, {
               // When deletion succeeds, this runs the same logout path as the logout row.
               AppUtil.logoutUtils()
            })
        }
        mViewModel.doNotDisturbMeResult.observe(this) {
            parseState(it, {
                // The switch is set from the value the server returned, not from the tap, so it
                // ends up showing the state that was actually saved.
                UserConfig.setOnOffDoNotDisturb(it.onOffDoNotDisturb)
                mViewBind.doNotDisturb.isChecked = UserConfig.getOnOffDoNotDisturb() == 1
            })
        }
    }


    override fun onResume() {
        super.onResume()
        // This label is read on every resume, not once in initData, so it shows the stored value
        // each time the screen comes back to the foreground.
        mViewBind.tvTranslateLanguage.text = TranslateLanguage.getNameByAbbreviation(AppConfigData.getTransLanguage())
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.push_notification_layout ->{
                PushNotificationActivity.startActivity(mContext)
            }
            R.id.about_us_layout ->{
                AboutUsActivity.startActivity(mContext)
            }
            R.id.subscript_layout ->{
               ActivityUtils.startActivity(MySubscriptionActivity::class.java)
            }
            R.id.app_language_layout ->{
                // Both language rows open the same screen: true for the app language row and false
                // for the my language row.
                AppLanguageActivity.startActivity(mContext,true)
            }
            R.id.my_language_layout ->{
                AppLanguageActivity.startActivity(mContext,false)
            }
            R.id.account_safety_layout ->{
                ActivityUtils.startActivity(AccountSecurityActivity::class.java)
            }
            R.id.clear_cache_layout ->{
                clearCache()
                // The label is set to zero without measuring again, and clearCache ignores errors,
                // so this text and the toast appear even if clearing stopped partway.
                mViewBind.cacheSize.text = "0MB"
                ToastUtil.showToast(getString(R.string.text_clean_success))
            }
            R.id.logout_layout ->{
              // Logout runs only from the dialog's confirm callback.
              var mDialog = CommonDialog(mContext) {
                  AppUtil.logoutUtils()
               }
                mDialog.bindViewData(getString(R.string.text_confirm_logout))
                mDialog.show()
            }
            R.id.blocklist_layout ->{
              ActivityUtils.startActivity(BlockListActivity::class.java)
            }

            R.id.account_cancel_layout ->{
               val mDialog =  AccountDeleteDialog(mContext){
                    // Only the request is sent here. Logout happens in the deleteAccountResult
                    // observer, and only when the request succeeds.
                    mViewModel.deleteAccount()
                }
                mDialog.show()
            }
            R.id.report_log_layout ->{
               VideoCallHelper.uploadLog()
                // Both the success and the failure callbacks dismiss this loading indicator, so it
                // closes whatever the outcome.
                showLoading()
                LogUploadHelper.uploadLogFile(mActivity, mViewModel, true, {
                    dismissLoading()
                    showToast(R.string.text_report_log_success)
                }, {
                    dismissLoading()
                    showToast(R.string.text_report_log_failed)
                })
            }
            else ->{

            }
        }
    }

    /**
     * The external cache is counted only when storage is mounted and externalCacheDir is not null.
     * The log path is counted only when it exists as a directory.
     */
    private fun getCacheSize(): Long {
        var size = CacheUtils.getCacheSize(cacheDir)
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            externalCacheDir?.let {
                size += CacheUtils.getCacheSize(it)
            }
        }
        if (FileUtils.isDir(AppConstant.LOG_PATH)) {
            size += CacheUtils.getCacheSize(File(AppConstant.LOG_PATH))
        }
        return size
    }

    private fun clearCache() {
        try {
            // The cache directories are emptied through CacheUtils, while the log path further
            // down is removed as a whole with FileUtils.delete.
            CacheUtils.clear(cacheDir)
            if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                externalCacheDir?.let {
                    CacheUtils.clear(it)
                }
            }
            if (FileUtils.isDir(AppConstant.LOG_PATH)) {
                FileUtils.delete(AppConstant.LOG_PATH)
            }
        } catch (e: Exception) {
        }
    }

    companion object{
        /**
         * This helper launches the screen from any Context through the shared startActivity
         * extension.
         */
        fun startActivity(context: Context) {
            startActivity(context, SettingActivity::class.java)
        }
    }
}
