/*
 * Builds the about screen: two rows open web pages, the contact link opens a chat with
 * AppConstant.SERVICE_ID, and a hidden tap area opens EnvSwitcherActivity after CLICK_COUNTS taps
 * within EXPIRATION_TIME. mHits keeps a sliding window of the latest tap times for that check.
 */
package com.video.videochat.setting.activity

import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.os.SystemClock
import com.gyf.immersionbar.ImmersionBar
import com.video.basemodel.base.viewmodel.BaseViewModel
import com.video.basemodel.ext.util.startActivity
import com.video.videochat.R
import com.video.videochat.WebActivity
import com.video.videochat.base.BaseActivity
import com.video.videochat.constants.AppConstant
import com.video.videochat.databinding.ActivityAboutUsLayoutBinding
import com.video.videochat.im.activity.ChatMessageActivity

class AboutUsActivity : BaseActivity<BaseViewModel, ActivityAboutUsLayoutBinding>() {
    companion object {

        fun startActivity(context: Context) {
            startActivity(context, AboutUsActivity::class.java)
        }

        //要点击的次数
        const val CLICK_COUNTS = 8

        //连续点击有效的延迟时间,毫秒
        const val EXPIRATION_TIME = 2000L

    }

    /**
     * Holds the uptime of the last CLICK_COUNTS taps, oldest first. It is null until the first tap
     * and again after each unlock, so every sequence starts from zeros.
     */
    private var mHits: LongArray? = null

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this, false).apply {
            titleBarMarginTop(mViewBind.titleLayout)
        }.init()
        mViewBind.privacyPolicyLayout.setOnClickListener {
            WebActivity.startActivity(mContext, "https://pages.site.example/privacy/index.html")
        }

        mViewBind.userAgreementLayout.setOnClickListener {
            WebActivity.startActivity(mContext, "https://pages.site.example/term/index.html")
        }

        mViewBind.tvContactUs.setOnClickListener {
            ChatMessageActivity.startActivity(this, AppConstant.SERVICE_ID)
        }

        // Assigning flags replaces every flag the paint had, so anti-aliasing has to be switched
        // back on on the next line.
        mViewBind.tvContactUs.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        mViewBind.tvContactUs.paint.isAntiAlias = true
        mViewBind.tvAppVersion.text = "V1.2.4"

        mViewBind.titleLayout.onBackListener {
            finish()
        }
        mViewBind.titleLayout.setTitle(R.string.text_about_us)

    }

    private fun onClickTimes() {
        if (mHits == null) {
            mHits = LongArray(CLICK_COUNTS)
        }

        if (null != mHits) {
            // Shift every entry one slot left, dropping the oldest tap. Example with 8 slots: taps
            // at 1000, 1200 up to 2400 ms leave 1000 in the first slot, and 2400 minus 1000 is
            // within 2000, so the switcher opens. Until 8 taps exist, the first slot is still 0.
            System.arraycopy(mHits!!, 1, mHits!!, 0, mHits!!.size - 1)
            //实现左移，然后最后一个位置更新距离开机的时间，如果最后一个时间和最开始时间不超过EXPIRATION_TIME，即连续CLICK_COUNTS次点击
            mHits!![mHits!!.size - 1] = SystemClock.uptimeMillis()
            if (SystemClock.uptimeMillis() - mHits!![0] <= EXPIRATION_TIME) {
                mHits = null
                //开启调试界面
                EnvSwitcherActivity.startActivity(mContext)
            }
        }

    }


    override fun initData() {
        mViewBind.viewClickArea.setOnClickListener {
            onClickTimes()
        }
    }

}
