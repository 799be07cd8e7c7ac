/*
 * Binds ShowListViewModel to the story-list layout. initView does no setup, and getInstance simply
 * returns a new instance with no arguments.
 */
package com.video.videochat.home.fragment

import android.os.Bundle
import com.video.videochat.base.BaseFragment
import com.video.videochat.databinding.FragmentDynamicStoryListLayoutBinding
import com.video.videochat.home.viewmodel.ShowListViewModel

class DynamicShowListFragment : BaseFragment<ShowListViewModel,FragmentDynamicStoryListLayoutBinding>() {

    override fun initView(savedInstanceState: Bundle?) {


    }

    companion object {
        fun getInstance() : DynamicShowListFragment{
            return DynamicShowListFragment()
        }
    }

}
