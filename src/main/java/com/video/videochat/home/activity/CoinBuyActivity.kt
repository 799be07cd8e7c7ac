/*
 * Shows a wallet screen with a coin-balance header, a contact-us link and a two-page pager holding
 * a coin wallet page and a VIP wallet page. initView styles the status bar, builds the fragments,
 * ties the TabLayout to the ViewPager and then gives each tab a custom view. initData asks the
 * view model for wallet info, and the observer from createObserver writes the returned gold number
 * into the balance text. Each IapResult event asks for wallet info again, so the balance refreshes
 * after a purchase attempt. Many colours switch on VipHelper.isForceVip().
 */
package com.video.videochat.home.activity

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.video.basemodel.ext.IapResult
import com.video.basemodel.ext.parseState
import com.video.videochat.R
import com.video.videochat.base.BaseActivity
import com.video.videochat.constants.AppConstant
import com.video.videochat.databinding.ActivityCoinBuyBinding
import com.video.videochat.ext.onUserCoinBalance
import com.video.videochat.home.adapter.AnchorListTabPagerAdapter
import com.video.videochat.home.fragment.CoinWalletFragment
import com.video.videochat.home.fragment.VipWalletFragment
import com.video.videochat.home.viewmodel.GoodsViewModel
import com.video.videochat.im.activity.ChatMessageActivity
import com.video.videochat.util.VipHelper
import com.video.videochat.utils.AdjustEventUtils
import com.video.videochat.utils.log.PayAliLogHelper

import java.util.ArrayList

import org.greenrobot.eventbus.Subscribe

class CoinBuyActivity : BaseActivity<GoodsViewModel, ActivityCoinBuyBinding>(), View.OnClickListener {

    companion object {
        /**
         * Intent extra key for the referring page. initFragments reads it and hands it to both
         * wallet fragments.
         */
        private const val PAGE_REFER = "page_refer"
        fun startActivity(context: Context, payRefer: String) {
            val intent = Intent(context, CoinBuyActivity::class.java)
            intent.putExtra(PAGE_REFER, payRefer)
            context.startActivity(intent)
        }
    }

    /**
     * Order is the page order: index 0 is the coin wallet and index 1 the VIP wallet. It must line
     * up with the order of the wallet_tab string array that initTabLayout uses for titles.
     */
    private val mFragments: MutableList<Fragment> = ArrayList()

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this, false).apply {
            autoStatusBarDarkModeEnable(true, 0.2f)
            flymeOSStatusBarFontColor(if (VipHelper.isForceVip()) R.color.white else R.color.color_F4CB41)
            statusBarDarkFont(true)
            autoDarkModeEnable(true)
            titleBar(mViewBind.titleLayout)
        }.init()
        mViewBind.titleLayout.setTitle(R.string.text_wallet)
        bindListener()
        // Assigning flags replaces every paint flag with underline alone, which is why
        // anti-aliasing is switched back on right after.
        mViewBind.tvContactUs.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        mViewBind.tvContactUs.paint.isAntiAlias = true

        // Steps run in order: mFragments must be filled before the adapter is built from it, and
        // initTabLayout runs last so the tabs created from the adapter already exist for getTabAt.
        AdjustEventUtils.trackEvent("e7xla8")
        PayAliLogHelper.trackVipPage("coinPagemine_appear")
        initFragments()
        mViewBind.tabLayout.setupWithViewPager(mViewBind.viewPager)
        val pagerAdapter =
            AnchorListTabPagerAdapter(supportFragmentManager, mFragments)
        mViewBind.viewPager.adapter = pagerAdapter
        // With a limit equal to the page count (2), both pages stay alive, so switching tabs does
        // not rebuild either fragment.
        mViewBind.viewPager.offscreenPageLimit = mFragments.size
        if (VipHelper.isForceVip()) {
            mViewBind.llCoinInfo.setBackgroundResource(R.color.color_1b1c20)
            mViewBind.tvUserCoinNum.setTextColor(ContextCompat.getColor(this@CoinBuyActivity, R.color.white))
            mViewBind.tvMyCoins.setTextColor(ContextCompat.getColor(this@CoinBuyActivity, R.color.color_6B3720))
            mViewBind.topLayout.setBackgroundResource(R.color.color_0A000000)
            mViewBind.viewTabLayout.setBackgroundResource(R.color.white)
            mViewBind.viewPager.setBackgroundResource(R.color.white)
            mViewBind.contactUsLayout.setBackgroundResource(R.color.white)
        }
        initTabLayout()
    }

    private fun initFragments() {
        // Falls back to "mine" when the activity was started without the extra.
        val pageFrom = intent.getStringExtra(PAGE_REFER) ?: "mine"

        val coinWalletFragment = CoinWalletFragment.getInstance(pageFrom)
        mFragments.add(coinWalletFragment)

        val vipWalletFragment = VipWalletFragment.getInstance(false, pageFrom)
        mFragments.add(vipWalletFragment)
    }

    private fun initTabLayout() {
        val tabs = resources.getStringArray(R.array.wallet_tab)
        for (i in tabs.indices) {
            // getTabAt returns null when the string array has more entries than there are pages.
            // The ?. calls then skip that tab and the inflated view is dropped.
            val tab = mViewBind.tabLayout.getTabAt(i)
            val tabInflater = View.inflate(mActivity, R.layout.tab_wallet_layout, null)
            val title = tabInflater.findViewById<TextView>(R.id.tv_tab_title)
            title.text = tabs[i]
            tab?.customView = tabInflater
            // Only the first tab starts highlighted, which matches the pager opening on page 0.
            if (i == 0) {
                setSelectedTabView(tab)
            } else {
                setDefaultTabView(tab)
            }
        }

        mViewBind.tabLayout.addOnTabSelectedListener(object :TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Keeps the pager in step with the tapped tab before restyling it as selected.
                mViewBind.viewPager.currentItem = tab.position

                setSelectedTabView(tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                setDefaultTabView(tab)
            }

            // Tapping the current tab again changes nothing.
            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })
    }

    /**
     * Unselected look: hidden triangle and normal weight. Both branches set the same text colour
     * and differ only in the title background.
     */
    private fun setDefaultTabView(tab: TabLayout.Tab?) {
        tab?.customView?.apply {
            val title = findViewById<TextView>(R.id.tv_tab_title)
            val titleLayout = findViewById<View>(R.id.tab_title_layout)
            val triangleUp = findViewById<View>(R.id.triangle_up)
            // triangleUp is used without a null check, so the custom tab layout must contain
            // R.id.triangle_up.
            triangleUp.visibility = View.INVISIBLE
            title.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            if (VipHelper.isForceVip()) {
                titleLayout?.setBackgroundResource(R.color.color_f3f3f3)
                title?.setTextColor(resources.getColor(R.color.color_8A000000))
            } else {
                titleLayout?.setBackgroundResource(R.color.color_4DFFFFFF)
                title?.setTextColor(
                    resources.getColor(R.color.color_8A000000)
                )
            }
        }
    }

    /**
     * Selected look: visible triangle and bold text. Colours are dark with white text in the
     * isForceVip case, otherwise a white background with a coloured title.
     */
    private fun setSelectedTabView(tab: TabLayout.Tab?) {
        tab?.customView?.apply {
            val title = findViewById<TextView>(R.id.tv_tab_title)
            val titleLayout = findViewById<View>(R.id.tab_title_layout)
            val triangleUp = findViewById<View>(R.id.triangle_up)
            triangleUp.visibility = View.VISIBLE
            title.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            if (VipHelper.isForceVip()) {
                titleLayout?.setBackgroundResource(R.color.color_CC1B1C20)
                title?.setTextColor(resources.getColor(R.color.white))
            } else {
                titleLayout?.setBackgroundResource(R.color.white)
                title?.setTextColor(
                    resources.getColor(R.color.color_B2150E37)
                )
            }
        }
    }

    private fun bindListener() {
        mViewBind.titleLayout.onBackListener {
            finish()
        }
        mViewBind.tvContactUs.setOnClickListener(this)
    }

    override fun immersionEnabled(): Boolean {
        return false
    }

    override fun registerEvent(): Boolean {
        return true
    }

    override fun initData() {
        // Only the first balance request. Later refreshes come from onMessageEvent.
        mViewModel.getWalletInfo()
    }

    override fun createObserver() {
        // Only the success callback is passed to parseState, so other states leave the balance
        // text as it was.
        mViewModel.mWalletResult.observe(this@CoinBuyActivity, { state ->
            parseState(state, {
                mViewBind.tvUserCoinNum.text = it.goldNumber.onUserCoinBalance()
            })
        })
    }

    @Subscribe
    fun onMessageEvent(event: IapResult) {
        mViewModel.getWalletInfo()
    }

    override fun onClick(v: View?) {
        // tvContactUs is the only view bound to this listener, so this is the only branch.
        when (v?.id) {
            R.id.tv_contact_us -> {
                ChatMessageActivity.startActivity(mActivity, AppConstant.SERVICE_ID)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Sends the close page event, the counterpart of the appear event sent in initView.
        PayAliLogHelper.trackVipPage("coinPagemine_close")
    }
}
