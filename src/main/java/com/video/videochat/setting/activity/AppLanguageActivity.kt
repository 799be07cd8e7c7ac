/*
 * Lets the user pick either the app's display language or a translation language from a list,
 * depending on a boolean intent extra. initView sets up the title bar and the list. Tapping an
 * item stores the pending choice and marks it selected. initData loads the matching list, and
 * getLastChooseLanguage marks the stored language in it. Saving either relaunches the app in the
 * new locale or sends the translation language to the server through the view model, whose result
 * createObserver uses to refresh the label.
 */
package com.video.videochat.setting.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.AppUtils
import com.gyf.immersionbar.ImmersionBar
import com.hjq.language.MultiLanguages
import com.video.basemodel.ext.parseState
import com.video.videochat.R
import com.video.videochat.api.bean.BaseResBean
import com.video.videochat.base.BaseActivity
import com.video.videochat.constants.AppConfigData
import com.video.videochat.databinding.ActivityAppLanguageLayoutBinding
import com.video.videochat.setting.adapter.AppLanguageAdapter
import com.video.videochat.setting.data.AppLanguage
import com.video.videochat.setting.data.LanguageModel
import com.video.videochat.setting.data.TranslateLanguage
import com.video.videochat.user.bean.EditUserDataReqBean
import com.video.videochat.user.vm.EditUserDataViewModel
import com.video.videochat.utils.ToastUtil
import java.util.Locale

class AppLanguageActivity : BaseActivity<EditUserDataViewModel, ActivityAppLanguageLayoutBinding>() {

    lateinit var mAdapter: AppLanguageAdapter

    /**
     * True for the app display language, false for the translation language; read from
     * IS_APP_LANGUAGE in initView, defaulting to true.
     */
    var mIsAppLanguage = true

    /**
     * The item tapped in this visit; it stays null until the user taps one, and then clicking the
     * title layout just closes the screen.
     */
    var mSelectLanguageModel: LanguageModel? = null

    var mLanguageList: MutableList<LanguageModel>? = null

    /**
     * The list entry whose abbreviation matches the stored language, or null if none matches;
     * modifyLanguage compares it with the tapped item.
     */
    var mChooseLanguageModel: LanguageModel? = null

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this, false).titleBarMarginTop(mViewBind.titleLayout).init()

        mIsAppLanguage = intent.getBooleanExtra(IS_APP_LANGUAGE, true)
        if (mIsAppLanguage) {
            // Only translation mode shows the panel with the current language name.
            mViewBind.selectedLanguageLayout.visibility = View.GONE
            mViewBind.titleLayout.setTitle(R.string.text_app_language)
        } else {
            mViewBind.titleLayout.setTitle(R.string.text_my_language)
        }

        mViewBind.titleLayout.onBackListener { finish() }
        mViewBind.titleLayout.rightBtnText.visibility = View.VISIBLE
        mViewBind.titleLayout.rightBtnText.setText(R.string.text_save)
        mViewBind.titleLayout.setOnClickListener {
            if (mSelectLanguageModel == null) {
                finish()
                return@setOnClickListener
            }
            modifyLanguage()
        }

        mViewBind.recyclerview.layoutManager = LinearLayoutManager(this)
        mAdapter = AppLanguageAdapter(mContext)
        mViewBind.recyclerview.adapter = mAdapter
        mAdapter.setItemClickListener { item, pos ->
            mSelectLanguageModel = item
            // Keeps exactly one entry marked, the one at the tapped position.
            mLanguageList?.forEachIndexed { index, languageModel -> languageModel.isSelect = index == pos }
            mAdapter.notifyDataSetChanged()
        }
    }

    private fun modifyLanguage() {
        // Picking the language already stored closes the screen without saving anything.
        if (mChooseLanguageModel?.abbreviation == mSelectLanguageModel?.abbreviation) {
            finish()
            return
        }
        // App language is saved locally, applied as a Locale and then the app is relaunched so
        // every screen is rebuilt with it.
        if (mIsAppLanguage) {
            AppConfigData.changeLanguage = true
            AppConfigData.appLanguage = mSelectLanguageModel!!.abbreviation
            MultiLanguages.setAppLanguage(mActivity, Locale(mSelectLanguageModel!!.abbreviation))
            AppUtils.relaunchApp()
            return
        }
        mSelectLanguageModel?.let {
            AppConfigData.transLanguage = it.abbreviation
        }
        // The request uses the value just written to AppConfigData, so the local setting changes
        // before the server confirms it.
        mViewModel.editUserData(EditUserDataReqBean(lang = AppConfigData.transLanguage))
    }

    override fun initData() {
        // The list must be assigned before getLastChooseLanguage runs, since that call only
        // searches and marks mLanguageList.
        mLanguageList = if (mIsAppLanguage) AppLanguage.getLanguageList() else TranslateLanguage.getLanguageList()
        getLastChooseLanguage()
        mChooseLanguageModel?.let {
            mViewBind.tvSelectLanguage.text = it.languageName
        }
        mAdapter.setLanguageList(mLanguageList)
    }

    override fun createObserver() {
        // After a successful save, the stored language is read again so the label and the marks
        // follow the new value.
        mViewModel.editUserDataResult.observe(this, Observer { resultState ->
            parseState(resultState,
                onSuccess = {
                    getLastChooseLanguage()
                    mViewBind.tvSelectLanguage.text = mChooseLanguageModel?.languageName
                    ToastUtil.showToast(R.string.text_save_success)
                },
                onError = {
                    //Request failed, show the error message
                    ToastUtil.showToast(it.errorMsg)
                })
        })
    }

    /**
     * Finds the entry whose abbreviation equals the stored value, for example "fr" marks the
     * French entry and unmarks the rest; with no match, nothing is marked and mChooseLanguageModel
     * becomes null.
     */
    fun getLastChooseLanguage() {
        var selectLanguage = "en"
        if (mIsAppLanguage) {
            selectLanguage = AppConfigData.appLanguage
        } else {
            selectLanguage = AppConfigData.transLanguage
        }

        // selectLanguage was read before this default is written, so only later calls see "en".
        if (!mIsAppLanguage && TextUtils.isEmpty(AppConfigData.transLanguage)) {
            AppConfigData.transLanguage = "en"
        }

        when (selectLanguage) {
            "cn", "zh-CN", "zh" -> {}

            "zh-tw", "fr-ca", "pt-pt", "fa-af" -> {}
        }

        mLanguageList?.let {
            mChooseLanguageModel = it.firstOrNull { item -> item.abbreviation == selectLanguage }
            it.forEach { item ->
                item.isSelect = item.abbreviation == selectLanguage
            }
        }
    }

    companion object {
        const val IS_APP_LANGUAGE = "is_app_language"

        /**
         * Pass true to edit the app language, false for the translation language.
         */
        fun startActivity(context: Context, appLanguage: Boolean) {
            val intent = Intent(context, AppLanguageActivity::class.java)
            intent.putExtra(IS_APP_LANGUAGE, appLanguage)
            context.startActivity(intent)
        }
    }

}
