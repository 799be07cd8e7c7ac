/*
 * Shows a paged, two-column grid of anchors whose content type comes from the fragment arguments,
 * optionally filtered by a country code. Pull-to-refresh and load-more both ask the view model to
 * refresh with the page layout's current index, the content type and the country code. A
 * successful aggregated result is handed back to the view model for parsing, and each anchor list
 * it emits is appended to the adapter through the page layout. Item clicks either open the
 * anchor's profile or start a video call, with coin and VIP prompts forwarded to the host activity
 * when it implements the listener.
 */
package com.video.videochat.home.fragment

import android.content.Context
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.drake.brv.layoutmanager.HoverGridLayoutManager
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.setup
import com.video.basemodel.ext.parseState
import com.video.videochat.R
import com.video.videochat.base.BaseFragment
import com.video.videochat.databinding.FragmentAnchorShowListLayoutBinding
import com.video.videochat.databinding.ItemAnchorFreezeCountdownLayoutBinding
import com.video.videochat.home.activity.PersonalInfoDetailActivity
import com.video.videochat.home.adapter.anchorList
import com.video.videochat.home.data.AnchorEntity
import com.video.videochat.home.decoration.AnchorListItemDecoration
import com.video.videochat.home.listener.OnAnchorItemClickListener
import com.video.videochat.home.listener.OnCoinOrVipListener
import com.video.videochat.home.viewmodel.AnchorShowListViewModel
import com.video.videochat.utils.ToastUtil
import com.video.videochat.video.VideoCallScene
import com.video.videochat.video.VideoDialEntry

class AnchorShowListFragment() :
    BaseFragment<AnchorShowListViewModel, FragmentAnchorShowListLayoutBinding>() {

    /**
     * Starts at 5 and is overwritten from the arguments in initView, so the lazy load always sees
     * the argument value.
     */
    private var mTypeContent = 5

    private var mCountryCode: String? = null

    companion object {
        const val LIST_CONTENT_TYPE = "list_content_type"

        /**
         * The type is put in the arguments Bundle rather than a field, so the system restores it
         * when it recreates the fragment.
         */
        fun getInstance(contentType: Int): AnchorShowListFragment {
            return AnchorShowListFragment().apply {
                val bundle = Bundle()
                bundle.putInt(LIST_CONTENT_TYPE, contentType)
                arguments = bundle
            }
        }
    }

    private var mCoinOrVipListener: OnCoinOrVipListener? = null

    /**
     * The host is kept only if it implements the listener; otherwise the safe calls in the dial
     * callbacks do nothing.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnCoinOrVipListener) {
            mCoinOrVipListener = context
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Both a missing key and null arguments fall back to 5.
        mTypeContent = arguments?.getInt(LIST_CONTENT_TYPE, 5) ?: 5
        val decoration = AnchorListItemDecoration(2, SizeUtils.dp2px(14f), SizeUtils.dp2px(5f))
        val manager = HoverGridLayoutManager(mActivity, 2)
        // List rows take one of the two columns and every other view type spans both, so a header
        // at position 0 returns 2 while a row at position 3 returns 1.
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                if (position < 0) {
                    return 1
                }
                // 只有通过position.item的建获取当前Item的类型
                val type = if (mViewBind.rv.bindingAdapter.itemCount > position) {
                    mViewBind.rv.bindingAdapter.getItemViewType(position)
                } else {
                    R.layout.item_anchor_show_list_layout
                }
                return when (type) {
                    R.layout.item_anchor_show_list_layout -> 1
                    else -> 2
                }
            }
        }
        mViewBind.rv.layoutManager = manager
        mViewBind.rv.addItemDecoration(decoration)
        mViewBind.rv.setup {
            anchorList(object : OnAnchorItemClickListener {
                override fun onItemClick(anchor: AnchorEntity?, type: Int) {
                    // Type 2 opens the profile and type 1 dials; any other type or a null anchor
                    // does nothing.
                    if (2 == type) {
                        anchor?.let {
                            PersonalInfoDetailActivity.startActivity(mActivity, it)
                        }
                    } else if (1 == type) {
                        anchor?.let {
                            // The two lambdas let the call flow ask the host to show the coin or
                            // VIP screen.
                            VideoDialEntry.startCall(
                                mActivity,
                                VideoDialEntry.getVideoCallModel(it),
                                { mCoinOrVipListener?.onCoinShow() },
                                { mCoinOrVipListener?.onVipShow() },
                                VideoCallScene.ANCHOR_LIST
                            )
                        }
                    }
                }

                override fun onGetTimesByCoin(anchor: AnchorEntity?, type: Int) {

                }

                override fun onGetVip(anchor: AnchorEntity?, type: Int) {

                }

                override fun onFreezeCreate(binding: ItemAnchorFreezeCountdownLayoutBinding) {

                }
            })
        }
    }

    override fun initData() {

    }

    /**
     * Refresh and load-more issue the same request and differ only in the index the page layout
     * supplies; autoRefresh runs the first load as soon as the lazy load happens.
     */
    override fun lazyLoadData() {
        mViewBind.page.onRefresh {
            mViewModel.refresh(index, mTypeContent, mCountryCode)
        }.autoRefresh()
        mViewBind.page.onLoadMore {
            mViewModel.refresh(index, mTypeContent, mCountryCode)
        }
    }

    override fun createObserver() {
        mViewModel.mUserInfoAggregatedLiveDate.observe(this) { resultState ->
            parseState(
                resultState,
                {
                    // The content type goes along so the view model can parse the result for this
                    // list.
                    mViewModel.parseAnchorShowData(it, mTypeContent)
                },
                {
                    // The error page is shown only when nothing is listed yet; if rows are already
                    // there, they stay visible, the loading indicator ends and a toast is shown.
                    if (mViewBind.rv.bindingAdapter.itemCount == 0) {
                        mViewBind.page.showError()
                    } else {
                        mViewBind.page.finish(false)
                    }
                    ToastUtil.showToast(it.errorMsg)
                }
            )
        }
        mViewModel.mAnchorListLiveDate.observe(this) {
            // The lambda reports whether more pages exist: an empty batch (size 0) ends load-more,
            // while any non-empty batch keeps it enabled.
            mViewBind.page.addData(it, mViewBind.rv.bindingAdapter) {
                it.size > 0
            }
        }
    }

    fun setCountryCode(countryCode: String?) {
        // The refresh callback reads mCountryCode, so it is kept first. Before the view exists or
        // after it is destroyed the binding is null: the first load of the view uses the code.
        mCountryCode = countryCode
        if (_binding == null) {
            return
        }
        // Refreshing reloads from the first page with the new country code.
        mViewBind.page.refresh()
    }

}
