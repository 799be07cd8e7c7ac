/*
 * Switches between three child list fragments using three text-view tabs instead of a pager. Each
 * fragment lives in fragment_container and is hidden or shown rather than replaced. initFragments
 * reuses fragments that the child fragment manager already holds under their tags, and otherwise
 * creates new ones for indices 0–2. Each page switch, whether from setup or a click, runs through
 * switchPages. switchPages updates the tab selection and then commits a single transaction.
 */
package com.video.videochat.home.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.video.basemodel.base.viewmodel.BaseViewModel
import com.video.videochat.R
import com.video.videochat.base.BaseFragment
import com.video.videochat.databinding.FragmentRecommendFollowLayoutBinding

class RecommendFollowFragment : BaseFragment<BaseViewModel, FragmentRecommendFollowLayoutBinding>(),
    View.OnClickListener {

    /**
     * Records the last index passed to switchPages. Nothing else in this class reads it.
     */
    private var mCurrentIndex = 0

    var mFragments:MutableList<Fragment> = mutableListOf()

    override fun initView(savedInstanceState: Bundle?) {

        val titles = resources.getStringArray(R.array.recommend_follow_tab_title)
        val textViews = listOf(
            getMViewBind().tvTabName1, getMViewBind().tvTabName2,
            getMViewBind().tvTabName3
        )
        // Title i goes to the i-th text view, so the array is expected to hold at most three
        // entries.
        for ((i, t) in titles.withIndex()) {
            textViews[i].text = t
            textViews[i].setOnClickListener(this@RecommendFollowFragment)
        }

        // The fragments must exist before switchPages(0) reads mFragments[0].
        initFragments()
        switchPages(0)

    }

    /**
     * Marks exactly one of the three tab views as selected. Any other value changes nothing.
     */
    private fun switchTab(type: Int) {

        when (type) {
            0 -> {
                getMViewBind().tvTabName1.isSelected = true
                getMViewBind().tvTabName2.isSelected = false
                getMViewBind().tvTabName3.isSelected = false
            }

            1 -> {
                getMViewBind().tvTabName1.isSelected = false
                getMViewBind().tvTabName2.isSelected = true
                getMViewBind().tvTabName3.isSelected = false
            }

            2 -> {
                getMViewBind().tvTabName1.isSelected = false
                getMViewBind().tvTabName2.isSelected = false
                getMViewBind().tvTabName3.isSelected = true

            }
        }

    }

    private fun switchPages(index: Int) {
        mCurrentIndex = index

        switchTab(index)

        val fragmentTransaction = childFragmentManager.beginTransaction()
        // Hides every added fragment except the target. A fragment not yet added is left alone.
        mFragments.forEachIndexed { i, fragment ->
            if (i != index) {
                if (fragment.isAdded()) {
                    fragmentTransaction.hide(fragment)
                }
            }
        }
        val fragment = mFragments.get(index)
        if (fragment.isAdded) {
            fragmentTransaction.show(fragment)
        } else {
            // The tag "recommend_follow_page_<index>" is the key that initFragments uses to find
            // this fragment again after the view is recreated.
            fragmentTransaction.add(R.id.fragment_container, fragment, "recommend_follow_page_$index")
        }
        // Commits with state loss allowed, so a click after state has been saved does not throw.
        fragmentTransaction.commitAllowingStateLoss()
    }

    private fun initFragments() {

        // Clears the list before refilling it, so calling this again does not add a second set of
        // three.
        mFragments.clear()
        // Reuses a fragment restored under the same tag, so a second copy is not added to the
        // container.
        mFragments.add(childFragmentManager.findFragmentByTag("recommend_follow_page_0") ?: RecommendFollowListFragment.getInstance(0))
        mFragments.add(childFragmentManager.findFragmentByTag("recommend_follow_page_1") ?: RecommendFollowListFragment.getInstance(1))
        mFragments.add(childFragmentManager.findFragmentByTag("recommend_follow_page_2") ?: RecommendFollowListFragment.getInstance(2))
    }

    override fun onClick(v: View?) {

        v?.let {
            when (it.id) {
                R.id.tv_tab_name1 -> {
                    switchPages(0)
                }

                R.id.tv_tab_name2 -> {
                    switchPages(1)
                }

                R.id.tv_tab_name3 -> {
                    switchPages(2)
                }
            }
        }

    }

    companion object {
        fun getInstance(): RecommendFollowFragment {
            return RecommendFollowFragment()
        }
    }

}
