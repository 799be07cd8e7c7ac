package com.video.videochat.home.fragment

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.video.basemodel.ext.parseState
import com.video.videochat.R
import com.video.videochat.base.BaseFragment
import com.video.videochat.databinding.FragmentRecommendFollowListLayoutBinding
import com.video.videochat.databinding.ItemAnchorFreezeCountdownLayoutBinding
import com.video.videochat.home.activity.PersonalInfoDetailActivity
import com.video.videochat.home.adapter.followList
import com.video.videochat.home.data.AnchorEntity
import com.video.videochat.home.listener.OnRecommendItemClickListener
import com.video.videochat.home.viewmodel.RecommendListViewModel
import com.video.videochat.user.vm.FollowListViewModel
import com.video.videochat.utils.ToastUtil

/**
 * Shows one page-driven list of anchors for the list type passed in its arguments, and lets each
 * row be opened or followed and unfollowed in place.
 */
class RecommendFollowListFragment :
    BaseFragment<RecommendListViewModel, FragmentRecommendFollowListLayoutBinding>() {
    /**
     * Holds the anchor from the latest follow tap. The follow and unfollow observers change this
     * object, so a second tap before the first result arrives redirects that result to the newer
     * row.
     */
    var mAnchorEntity: AnchorEntity? = null
    /**
     * Adapter position of the latest follow tap. The follow observers redraw this row once the
     * server answers.
     */
    var mPosition: Int = 0

    /**
     * List type read from arguments in initView and sent with every page request.
     */
    private var mTypePage = 0
    private val mFollowListViewModel: FollowListViewModel by viewModels()

    override fun createObserver() {
        mViewModel.mRecommendFollowLiveDate.observe(this)
        {
            // On success the raw result goes to the view model's parseFollowRecommendData. On
            // failure the block below chooses between the empty page and ending the loading state.
            parseState(it, { result ->
                mViewModel.parseFollowRecommendData(result)
            }, {
                val mRecyclerView = mViewBind.recyclerview
                // The empty page shows only when nothing has loaded yet; a failed later page keeps
                // the rows already shown, ends the loading indicator and toasts.
                if (mRecyclerView.bindingAdapter.itemCount == 0) {
                    mViewBind.page.showEmpty()
                } else {
                    mViewBind.page.finish(false)
                }
                ToastUtil.showToast(it.errorMsg)
            })
        }
        mViewModel.mAnchorListLiveDate.observe(this)
        {
            // a full page of 20 items means more may follow
            mViewBind.page.addData(it, mViewBind.recyclerview.bindingAdapter)
            {
                (it.size == 20)
            }
        }
        // When a follow succeeds, the stored anchor is marked as followed (isFocusOn 1) and its
        // row is redrawn so the button reflects it. If no anchor was stored, only failures show
        // anything.
        mFollowListViewModel.followUserResult.observe(this) {
            parseState(it, {
                if (mAnchorEntity != null) {
                    mAnchorEntity?.isFocusOn = 1
                    ToastUtil.showToast(R.string.text_followed)
                    val mRecyclerView = mViewBind.recyclerview
                    mRecyclerView.bindingAdapter.notifyItemChanged(mPosition)
                }
            }, {
                ToastUtil.showToast(it.errorMsg)
            })
        }

        // Mirror of the follow observer: a successful unfollow sets isFocusOn to 0 on the stored
        // anchor and redraws the row at mPosition.
        mFollowListViewModel.unFollowUserResult.observe(this) {
            parseState(it, {
                if (mAnchorEntity != null) {
                    mAnchorEntity?.isFocusOn = 0
                    ToastUtil.showToast(R.string.text_unfollowed)
                    val mRecyclerView = mViewBind.recyclerview
                    mRecyclerView.bindingAdapter.notifyItemChanged(mPosition)
                }
            }, {
                ToastUtil.showToast(it.errorMsg)
            })
        }
    }

    override fun initData() {

    }

    /**
     * Refresh and load-more make the same request. The page number is the refresh layout's own
     * index, so that counter alone decides which page is fetched. autoRefresh starts the first
     * request when the fragment is lazily loaded.
     */
    override fun lazyLoadData() {
        mViewBind.page.onRefresh {
            mViewModel.refresh(
                index,
                mTypePage
            )
        }.autoRefresh()
        mViewBind.page.onLoadMore {
            mViewModel.refresh(
                index,
                mTypePage
            )
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Falls back to type 0 when the fragment was created without arguments.
        mTypePage = arguments?.getInt(LIST_TYPE, 0) ?: 0
        val mRecyclerView = mViewBind.recyclerview
        mRecyclerView.linear().setup {
            followList(object : OnRecommendItemClickListener {
                // isFocusOn 1 counts as followed, so the tap unfollows; any other value follows.
                // The tapped anchor and position are stored even when userId is null, but then no
                // request is sent.
                override fun onFollowClick(anchor: AnchorEntity?, position: Int) {
                    mAnchorEntity = anchor
                    mPosition = position
                    anchor?.userId?.let {
                        if (anchor.isFocusOn == 1) {
                            mFollowListViewModel.unFollowUser(it)
                        } else {
                            mFollowListViewModel.followUser(it)
                        }
                    }
                }

                override fun onItemClick(anchor: AnchorEntity?, position: Int) {
                    // A null anchor opens nothing.
                    anchor?.let { PersonalInfoDetailActivity.startActivity(mActivity, it) }
                }

                override fun onGetVip(anchor: AnchorEntity?, position: Int) {

                }

                override fun onGetTimesByCoin(anchor: AnchorEntity?, position: Int) {

                }

                override fun onFreezeCreate(binding: ItemAnchorFreezeCountdownLayoutBinding) {
                }

            })
        }
    }

    companion object {
        const val LIST_TYPE = "list_type"
        /**
         * Stores the type in the arguments bundle under LIST_TYPE, where initView reads it back.
         * Because the framework restores arguments, the type survives fragment recreation.
         */
        fun getInstance(type: Int): RecommendFollowListFragment {
            val fragment = RecommendFollowListFragment()
            val bundle = Bundle()
            bundle.putInt(LIST_TYPE, type)
            fragment.arguments = bundle
            return fragment
        }
    }
}
