/*
 * Serves fragments from a fixed list to a ViewPager, where the page count is the list size and
 * position indexes the list directly.
 */
package com.video.videochat.home.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class AnchorListTabPagerAdapter(
    fm: FragmentManager,
    var mFragments: List<Fragment>
) : FragmentStatePagerAdapter(fm) {

    override fun getCount(): Int {
        return mFragments.size
    }

    override fun getItem(position: Int): Fragment {
        return mFragments[position]
    }
}
