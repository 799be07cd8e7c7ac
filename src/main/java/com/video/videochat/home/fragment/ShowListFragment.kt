/*
 * Hosts a tabbed pager of anchor list pages plus a recommend/follow page, with a country-flag
 * filter that shows only on the first tab. initView builds the pages, binds the TabLayout to the
 * ViewPager, wires the flag click, styles the tabs, selects tab 1 and registers on EventBus. On a
 * flag click, VIP users get a country dialog and other users are sent to the VIP purchase screen.
 * initData requests the country list, and createObserver caches it with an "All" entry, both here
 * and as JSON in AppConfigData. updateCountryGroup sets the flag and red-dot visibility from the
 * config flag and the current tab, and runs at init, on each tab selection and on each EventBus
 * event.
 */
package com.video.videochat.home.fragment

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.video.basemodel.ext.parseState
import com.video.basemodel.ext.util.toJson
import com.video.videochat.R
import com.video.videochat.base.BaseFragment
import com.video.videochat.constants.AppConfigData
import com.video.videochat.constants.VipRefer
import com.video.videochat.databinding.FragmentShowListLayoutBinding
import com.video.videochat.ext.loadImage
import com.video.videochat.home.CoinVipGiftType
import com.video.videochat.home.activity.CoinVipGiftActivity
import com.video.videochat.home.adapter.AnchorListTabPagerAdapter
import com.video.videochat.home.data.CountryListModel
import com.video.videochat.home.data.CountryModel
import com.video.videochat.home.dialog.SelectCountryDialog
import com.video.videochat.home.listener.OnCoinOrVipListener
import com.video.videochat.home.viewmodel.ShowListViewModel
import com.video.videochat.im.IsEnableCountryGroup
import com.video.videochat.util.VipHelper
import com.video.videochat.utils.log.PayAliLogHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ShowListFragment : BaseFragment<ShowListViewModel, FragmentShowListLayoutBinding>() {

    /**
     * Assigned in initFragments, which must run before anything reads it. Index 0 is the only page
     * that receives a country code.
     */
    lateinit var mFragments: MutableList<Fragment>
    /**
     * Passed back to the dialog so it reopens on the last chosen entry. It starts at 0, which is
     * the "All" entry when the list came through createObserver.
     */
    private var mSelectCountryIndex = 0
    /**
     * Country cache. createObserver fills it from the network, or the first flag click fills it
     * lazily from the JSON stored in AppConfigData.
     */
    var mCountryListModel: MutableList<CountryListModel>? = null
    /**
     * Starts at 0, so initTabLayout first styles tab 0 as selected. The tab listener keeps it in
     * step with the selected tab, and it decides whether the flag is shown.
     */
    private var mCurrentPosition = 0
    var mSelectCountryDialog: SelectCountryDialog? = null
    private var mCoinOrVipListener: OnCoinOrVipListener? = null

    /**
     * The listener is kept only when the host activity implements OnCoinOrVipListener; otherwise
     * it stays null.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        when (context) {
            is OnCoinOrVipListener -> {
                mCoinOrVipListener = context
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        val immersionBar = ImmersionBar.with(this, false)
        immersionBar.titleBarMarginTop(mViewBind.titleLayout)
        immersionBar.statusBarDarkFont(true)
        immersionBar.init()
        mViewBind.titleLayout.backBtn.visibility = View.GONE
        mViewBind.titleLayout.setTitle(
            getString(
                R.string.text_jump_party,
                getString(R.string.app_name)
            )
        )
        // The cast is nullable, so the margin is set only when params exist. Assigning them back
        // requests a new layout.
        val params = mViewBind.titleLayout.mViewBind.tvTitle.layoutParams as ConstraintLayout.LayoutParams?
        if (params != null) {
            params.leftMargin = SizeUtils.dp2px(15F)
        }
        mViewBind.titleLayout.mViewBind.tvTitle.layoutParams = params
        initFragments()

        mViewBind.tabLayout.setupWithViewPager(mViewBind.viewPager)
        val adapter = AnchorListTabPagerAdapter(childFragmentManager, mFragments)
        mViewBind.viewPager.adapter = adapter
        // Setting the limit to the page count keeps every page alive, so switching tabs does not
        // rebuild them.
        mViewBind.viewPager.offscreenPageLimit = mFragments.size

        // The argument is never read: visibility depends only on AppConfigData and
        // mCurrentPosition.
        updateCountryGroup(IsEnableCountryGroup)

        mViewBind.ivCountryFlag.setOnClickListener {
            if (VipHelper.isOpenVip()) {
                AppConfigData.filterCountryClick = true
                mViewBind.viewRedPoint.visibility = View.GONE
                // A new dialog is built on each click. Its callback saves the index and passes the
                // code to page 0 only if that page is an AnchorShowListFragment and not detached.
                // It then shows the earth icon when there is no flag URL, loads the flag
                // otherwise, and dismisses the dialog.
                mSelectCountryDialog = SelectCountryDialog(mActivity, { index, countryInfo ->
                    mSelectCountryIndex = index
                    (mFragments[0] as? AnchorShowListFragment)?.run {
                        if (!mFragments[0].isDetached) {
                            setCountryCode(countryInfo.countryCode)
                        }
                    }
                    if (countryInfo.countryFlag.isNullOrEmpty()) {
                        mViewBind.ivCountryFlag.setImageResource(R.mipmap.icon_earth)
                    } else {
                        mViewBind.ivCountryFlag.let { it1 ->
                            loadImage(
                                it1,
                                countryInfo.countryFlag,
                                0
                            )
                        }
                    }
                    mSelectCountryDialog?.dismiss()
                })
                // Used when the network result has not arrived yet. If parsing yields null, an
                // empty list is used so the dialog gets a non-null list.
                if (mCountryListModel == null) {
                    mCountryListModel =
                        GsonUtils.fromJson(AppConfigData.countryList, CountryModel::class.java)?.countryList
                            ?: arrayListOf()
                }
                mSelectCountryDialog?.setData(mCountryListModel, mSelectCountryIndex)
                mSelectCountryDialog?.show()
            } else {
                // Records the event source before opening the VIP purchase screen, tagged with the
                // unlock-country refer.
                PayAliLogHelper.setEventSource("unlock_country")
                CoinVipGiftActivity.startActivity(
                    mActivity,
                    CoinVipGiftType.VIP,
                    payRefer = VipRefer.JUMP_UNLOCK_COUNTRY
                )
            }
        }

        if (VipHelper.isForceVip()) {
            mViewBind.ivProTop.visibility = View.VISIBLE
        } else {
            mViewBind.ivProTop.visibility = View.GONE
        }

        initTabLayout()
        // The listener is already attached, so this fires onTabUnselected for tab 0 and
        // onTabSelected for tab 1. That moves the pager to page 1, sets mCurrentPosition to 1 and
        // hides the flag.
        mViewBind.tabLayout.getTabAt(1)?.select()
        // Registered here and unregistered in onDestroyView, so events only arrive while the view
        // exists.
        EventBus.getDefault().register(this)
    }

    override fun initData() {
        mViewModel.getCountryList()
    }

    override fun createObserver() {
        // Observed with the fragment as lifecycle owner, so updates stop once it is destroyed.
        mViewModel.mCountryListResult.observe(this) {
            parseState(
                it,
                {
                    // On success the server list replaces the cache and "All" is inserted at index
                    // 0. The list stored in AppConfigData therefore holds the same "All" entry,
                    // which the lazy path in the click handler reads back.
                    mCountryListModel = it.countryList
                    mCountryListModel?.add(
                        0,
                        CountryListModel(mActivity.getString(R.string.text_all))
                    ) // 加一个全部
                    AppConfigData.countryList = CountryModel(mCountryListModel).toJson()
                })
        }
    }

    /**
     * Must run after setupWithViewPager has created the tabs. If there are fewer tabs than titles,
     * getTabAt returns null and the style calls do nothing for that title.
     */
    private fun initTabLayout() {
        val tabList = resources.getStringArray(R.array.anchor_list_title)
        for (position in tabList.indices) {
            val tab = mViewBind.tabLayout.getTabAt(position)
            val tabView = View.inflate(mActivity, R.layout.tab_anhcor_show_layout, null)
            val titleTv = tabView.findViewById<TextView>(R.id.tv_tab_title)
            titleTv.text = tabList[position]
            tab?.customView = tabView
            if (position == mCurrentPosition) {
                setSelectedTabView(tab)
            } else {
                setDefaultTabView(tab)
            }
        }
        // Keeps the pager, the tab styling and the flag visibility in step on each selection.
        // Reselection does nothing.
        mViewBind.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                mCurrentPosition = tab.position
                mViewBind.viewPager.currentItem = tab.position
                setSelectedTabView(tab)
                updateCountryGroup(IsEnableCountryGroup)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                setDefaultTabView(tab)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
    }

    /**
     * Normal weight and a transparent background. The text colour depends on the force-VIP state,
     * matching setSelectedTabView.
     */
    private fun setDefaultTabView(tab: TabLayout.Tab?) {
        tab?.customView?.run {
            val titleTv = findViewById<TextView>(R.id.tv_tab_title)
            val titleLayout = findViewById<View>(R.id.tab_title_layout)
            titleTv.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            if (VipHelper.isForceVip()) {
                titleTv?.setTextColor(resources.getColor(R.color.color_3D6B3720))
            } else {
                titleTv?.setTextColor(resources.getColor(R.color.color_3D000000))
            }
            titleLayout?.setBackgroundResource(R.color.transparent)
        }
    }

    /**
     * Bold text. In force-VIP mode it uses the rounded tab background; otherwise it uses a flat
     * colour.
     */
    private fun setSelectedTabView(tab: TabLayout.Tab?) {
        tab?.customView?.run {
            val titleTv = findViewById<TextView>(R.id.tv_tab_title)
            val titleLayout = findViewById<View>(R.id.tab_title_layout)
            titleTv.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            if (VipHelper.isForceVip()) {
                titleTv?.setTextColor(resources.getColor(R.color.color_DE6B3720))
                titleLayout?.setBackgroundResource(R.drawable.shape_20_tab_bg)
            } else {
                titleTv?.setTextColor(resources.getColor(R.color.DB000000))
                titleLayout?.setBackgroundResource(R.color.F3F3F3)
            }
        }
    }

    /**
     * List order is page order and must match the tab titles. Only page 0 is targeted by the
     * country filter.
     */
    private fun initFragments() {
        mFragments = mutableListOf()
        mFragments.add(AnchorShowListFragment.getInstance(5))
        mFragments.add(AnchorShowListFragment.getInstance(2))
        mFragments.add(AnchorShowListFragment.getInstance(1))
        mFragments.add(RecommendFollowFragment.getInstance())
    }

    /**
     * Example: when isEnableCountryGroup is 1, both views are hidden on every tab. Otherwise, on
     * tab 0 the flag shows, and the red dot shows until a VIP flag click sets filterCountryClick.
     * On any other tab both are hidden.
     */
    @Subscribe
    fun updateCountryGroup(obj: IsEnableCountryGroup) {
        if (AppConfigData.isEnableCountryGroup == 1) {
            mViewBind.ivCountryFlag.visibility = View.GONE
            mViewBind.viewRedPoint.visibility = View.GONE
        } else if (mCurrentPosition == 0) {
            mViewBind.ivCountryFlag.visibility = View.VISIBLE
            mViewBind.viewRedPoint.visibility =
                if (!AppConfigData.filterCountryClick) View.VISIBLE else View.GONE
        } else {
            mViewBind.ivCountryFlag.visibility = View.GONE
            mViewBind.viewRedPoint.visibility = View.GONE
        }
    }

    /**
     * Matches the register call in initView. Repeated view creation would otherwise register the
     * same subscriber twice.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }
}
