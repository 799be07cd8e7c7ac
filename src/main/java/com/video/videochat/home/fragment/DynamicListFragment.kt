/*
 * Shows a tabbed pager of dynamic-feed pages below a title bar that is pushed clear of the status
 * bar. initView builds the page list first, then links the TabLayout to the ViewPager and attaches
 * the adapter. After that it styles each tab with a custom title view and registers a listener.
 * The listener keeps the pager, mCurrentPosition and the title colors in step. The pro badge is
 * shown or hidden from VipHelper.isForceVip().
 */
package com.video.videochat.home.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.video.basemodel.base.viewmodel.BaseViewModel
import com.video.videochat.R
import com.video.videochat.base.BaseFragment
import com.video.videochat.databinding.FragmentDynamicListLayoutBinding
import com.video.videochat.home.adapter.AnchorListTabPagerAdapter
import com.video.videochat.util.VipHelper

class DynamicListFragment : BaseFragment<BaseViewModel,FragmentDynamicListLayoutBinding>() {

    /**
     * Index of the selected tab, starting at 0. It decides which title gets the selected color
     * when the tabs are first styled, and onTabSelected updates it.
     */
    private var mCurrentPosition: Int = 0

    /**
     * Filled by initFragments before the adapter is created, so it must run first in initView. It
     * currently holds a single page.
     */
    private lateinit var mFragments: MutableList<Fragment>

    override fun initView(savedInstanceState: Bundle?) {

        val immersionBar = ImmersionBar.with(this, false);
        immersionBar.titleBarMarginTop(getMViewBind().titleLayout);
        immersionBar.statusBarDarkFont(true);
        immersionBar.init();

        initFragments()
        // The TabLayout is linked to the pager before the adapter is set, so its tabs come from
        // the adapter once it is attached on the next line.
        getMViewBind().tabLayout.setupWithViewPager(getMViewBind().viewPager)
        getMViewBind().viewPager.adapter = AnchorListTabPagerAdapter(childFragmentManager, mFragments)
        // Sets the limit to the page count so no page is destroyed while the user moves between
        // tabs.
        getMViewBind().viewPager.offscreenPageLimit = mFragments.size

        initTabLayout()

        if (VipHelper.isForceVip()) {
            getMViewBind().ivProTop.visibility = View.VISIBLE
        }else{
            getMViewBind().ivProTop.visibility = View.GONE
        }

    }

    private fun initTabLayout() {

        // Tab titles come from a resource array, not the adapter. getTabAt returns null for an
        // index with no matching tab, so the safe calls below skip that title.
        val tabs = resources.getStringArray(R.array.dynamic_tab_title)

        for (i in 0..tabs.size - 1) {
            val tab = getMViewBind().tabLayout.getTabAt(i)

            // Each tab gets a freshly inflated layout. The color helpers look up tv_tab_title
            // inside this view later.
            val tabCustomView = View.inflate(mActivity, R.layout.tab_dynamic_layout, null)
            val tabTitle = tabCustomView.findViewById<TextView>(R.id.tv_tab_title)
            tabTitle.text = tabs[i]
            tab?.customView = tabCustomView

            if (i == mCurrentPosition) {
                setSelectedTabView(tab)
            } else {
                setDefaultTabView(tab)
            }

        }

        getMViewBind().tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                mCurrentPosition = tab.position
                // Selecting a tab also moves the pager, so a tab tap and a swipe end on the same
                // page.
                getMViewBind().viewPager.currentItem = tab.position
                setSelectedTabView(tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                setDefaultTabView(tab)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }

        })

    }

    /**
     * Applies the unselected title color. It does nothing if the tab or its custom view is null.
     */
    private fun setDefaultTabView(tab: TabLayout.Tab?) {
        tab?.customView?.let {
            val tabTitle = it.findViewById<TextView>(R.id.tv_tab_title)
            tabTitle?.setTextColor(ContextCompat.getColor(mActivity,R.color.color_61000000))
        }
    }

    private fun setSelectedTabView(tab: TabLayout.Tab?) {
        tab?.customView?.let {
            val tabTitle = it.findViewById<TextView>(R.id.tv_tab_title)
            tabTitle?.setTextColor(ContextCompat.getColor(mActivity,R.color.color_de000000))
        }
    }

    private fun initFragments() {
        mFragments = mutableListOf(
            DynamicStoryListFragment.getInstance()
        )
    }

}
