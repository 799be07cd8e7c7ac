/*
 * Lets the user pick one of four backend environments and apply it. initView wires the four
 * environment rows and the confirm button to onClick, and initData preselects a row from the saved
 * URL. changeEnv stages the URL and that environment's keys in fields, all read at one shared
 * index. Confirm copies the staged values into AppEnvConfig, AppKey and AppConfigData, clears app
 * data and exits the app.
 */
package com.video.videochat.setting.activity

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.AppUtils
import com.gyf.immersionbar.ImmersionBar
import com.video.basemodel.base.viewmodel.BaseViewModel
import com.video.basemodel.ext.util.startActivity
import com.video.videochat.AppEnvConfig
import com.video.videochat.AppKey
import com.video.videochat.R
import com.video.videochat.base.BaseActivity
import com.video.videochat.constants.AppConfigData
import com.video.videochat.constants.IntegerType
import com.video.videochat.databinding.ActivityEnvSwitcherLayoutBinding
import com.video.videochat.utils.AppUtil
import com.video.videochat.utils.ToastUtil

class EnvSwitcherActivity : BaseActivity<BaseViewModel, ActivityEnvSwitcherLayoutBinding>(),
    View.OnClickListener {

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(
                EnvSwitcherActivity::class.java
            )
        }
    }

    lateinit var mEnvViewList: List<View>
    /**
     * These fields hold the staged selection only; nothing global changes until the confirm button
     * is pressed.
     */
    var mSelectIndex: Int = 0
    var mSelectUrl: String = ""
    var mZegoAppId: Long = 0L
    var mZegoAppSign: String = ""
    var mNimAppKey: String = ""
    var mAESKey: String = ""

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this, false).titleBarMarginTop(mViewBind.titleLayout).init()
        // List position is the environment index: changeEnv highlights the row whose position
        // equals the index, so this order must match the IntegerType chosen for each row in
        // onClick.
        mEnvViewList = listOf(
            mViewBind.localEnvLayout,
            mViewBind.testEnvLayout,
            mViewBind.preEnvLayout,
            mViewBind.publishEnvLayout
        )
        for (view in mEnvViewList) {
            view.setOnClickListener(this)
        }
        mViewBind.titleLayout.onBackListener {
            finish()
        }
        mViewBind.titleLayout.setTitle("环境切换")
        mViewBind.tvEnvChangeConfirm.setOnClickListener(this)
    }

    override fun initData() {
        // A saved URL wins over the default, and it is also copied into AppEnvConfig so the
        // same-environment check on confirm compares against it.
        if (!TextUtils.isEmpty(AppConfigData.getAppEnvUrl())) {
            AppEnvConfig.API_ENV_URL = AppConfigData.getAppEnvUrl()
            var selectIndex = 0
            // The loop keeps the last matching index; a saved URL that is not in ENV_LIST leaves
            // selectIndex at 0, the local row.
            for ((index, url) in AppEnvConfig.ENV_LIST.withIndex()) {
                if (AppEnvConfig.API_ENV_URL == url) {
                    selectIndex = index
                }
            }
            changeEnv(selectIndex)
        } else {
            // With nothing saved, index 1 is chosen, which is the test row's position in
            // mEnvViewList.
            changeEnv(1)
        }
    }

    /**
     * A null index does nothing; any other index must be valid for ENV_LIST and every AppKey list,
     * since all five are read at that position.
     */
    private fun changeEnv(selectIndex: Int?) {
        if (selectIndex != null) {
            mSelectIndex = selectIndex
            mSelectUrl = AppEnvConfig.ENV_LIST[selectIndex]
            mZegoAppId = AppKey.ZEGO_APP_ID_LIST[selectIndex]
            mZegoAppSign = AppKey.ZEGO_APP_SIGN_LIST[selectIndex]
            mNimAppKey = AppKey.NIM_APP_KEY_LIST[selectIndex]
            mAESKey = AppKey.AES_KEY_LIST[selectIndex]
            mViewBind.tvEnvShow.text = mSelectUrl
            for ((index, view) in mEnvViewList.withIndex()) {
                view.isSelected = selectIndex == index
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.local_env_layout -> {
                changeEnv(IntegerType.Zero.index)
            }

            R.id.pre_env_layout -> {
                changeEnv(IntegerType.Two.index)
            }

            R.id.publish_env_layout -> {
                changeEnv(IntegerType.Three.index)
            }

            R.id.test_env_layout -> {
                changeEnv(IntegerType.One.index)
            }

            R.id.tv_env_change_confirm -> {
                // mSelectUrl is empty only before any changeEnv call or when the chosen ENV_LIST
                // entry is itself empty.
                if (!TextUtils.isEmpty(mSelectUrl)) {
                    if (AppEnvConfig.API_ENV_URL == mSelectUrl) {
                        ToastUtil.showToast("选择的环境相同")
                    } else {
                        // Each value is set both in memory and in AppConfigData; the AES key is
                        // only written to AppConfigData.
                        AppEnvConfig.API_ENV_URL = mSelectUrl
                        AppConfigData.setAppEnvUrl(mSelectUrl)
                        AppKey.ZEGO_APP_ID = mZegoAppId
                        AppConfigData.setZegoAppId(mZegoAppId)
                        AppKey.ZEGO_APP_SIGN = mZegoAppSign
                        AppConfigData.setZegoAppSign(mZegoAppSign)
                        AppKey.NIM_APP_KEY = mNimAppKey
                        AppConfigData.setNimAppKey(mNimAppKey)
                        AppConfigData.setAesKey(mAESKey)
                        // Stored data is cleared before exiting, so no state from the old
                        // environment is carried into the next run.
                        AppUtil.clearData()
                        AppUtils.exitApp()
                    }
                } else {
                    ToastUtil.showToast("请选择环境")
                }
            }
        }
    }
}
