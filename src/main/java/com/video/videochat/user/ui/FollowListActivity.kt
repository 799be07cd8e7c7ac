/*
 * Shows a paged list of followers, followed users or friends, chosen by an int extra, and lets the
 * user follow back, open a profile or open an intimacy dialog. The page view's refresh and
 * load-more callbacks ask the view model for a page at the page view's current index.
 * createObserver appends each returned page to the list. initData reacts to follow results.
 * followPosition carries the tapped row from the follow click to the follow-result observer, so
 * the row that gets updated is whichever was tapped last.
 */
package com.video.videochat.user.ui

import android.os.Bundle
import android.view.View
import com.drake.brv.utils.linear
import com.drake.brv.utils.mutable
import com.drake.brv.utils.setup
import com.gyf.immersionbar.ImmersionBar
import com.video.basemodel.ext.parseState
import com.video.videochat.R
import com.video.videochat.base.BaseActivity
import com.video.videochat.databinding.ActivityFollowListLayoutBinding
import com.video.videochat.databinding.ItemFollowListLayoutBinding
import com.video.videochat.ext.loadCircleImage
import com.video.videochat.home.activity.PersonalInfoDetailActivity
import com.video.videochat.home.data.AnchorEntity
import com.video.videochat.model.CountryHelper
import com.video.videochat.setting.dialog.IntimacyDialog
import com.video.videochat.user.bean.FollowListItemModel
import com.video.videochat.user.bean.FollowListReqBean
import com.video.videochat.user.vm.FollowListViewModel
import com.video.videochat.utils.ToastUtil

class FollowListActivity : BaseActivity<FollowListViewModel, ActivityFollowListLayoutBinding>() {
    /**
     * Values 0, 1 and 2 pick the followers, following and friends titles; any other value leaves
     * the layout's title as it is. The value is also sent with every list request.
     */
    var friendType: Int = 0
    /**
     * Adapter position of the row whose follow button was tapped most recently; the follow-result
     * observer reads it to find the row to mark.
     */
    var followPosition: Int = 0
    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this, false).run {
            titleBarMarginTop(mViewBind.titleLayout)
            init()
        }
        friendType = intent.getIntExtra("friendType", 0)
        when (friendType) {
            0 -> mViewBind.titleLayout.setTitle(R.string.text_followers)
            1 -> mViewBind.titleLayout.setTitle(R.string.text_following)
            2 -> mViewBind.titleLayout.setTitle(R.string.text_friends)
        }
        mViewBind.titleLayout.onBackListener {
            finish()
        }
        mViewBind.rv.run {
            linear().setup {
                addType<FollowListItemModel>(R.layout.item_follow_list_layout)
                onBind {
                    val binding = getBinding<ItemFollowListLayoutBinding>()
                    val item = getModel<FollowListItemModel>()
                    binding.run {
                        avatarUrl.loadCircleImage(item.avatarUrl)
                        nickname.text = item.nick
                        intimacyTv.text = item.intimacy.toString()
                        onlineStateView.setUserState(item.onlineState)
                        // The country name and the flag are both looked up from the code's string
                        // form.
                        if (item.countryCode != null) {
                            countryFlag.visibility = View.VISIBLE
                            val cnName =
                                CountryHelper.getCountryNameByCode(item.countryCode.toString())
                            countryTv.text = cnName
                            countryFlag.loadFlag(item.countryCode.toString())
                        } else {
                            countryFlag.visibility = View.GONE
                        }
                        intimacyTv.visibility =
                            if (item.intimacy > 0) View.VISIBLE else View.GONE
                        // The button shows only on the followers list (type 0) and only for users
                        // not yet followed back, which isFocusOn() marks with "0".
                        follow.visibility = if (friendType == 0 && item.isFocusOn() == "0"){
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    }
                }


                onClick(R.id.follow){
                    followPosition = modelPosition
                    val follow = getModel<FollowListItemModel>()
                    // A row without a userId sends no follow request.
                    follow.userId?.let { mViewModel.followUser(it) }
                }
                onClick(R.id.intimacy_tv){
                    IntimacyDialog(this@FollowListActivity).run {
                        show()
                    }
                }
                onClick(R.id.item_follow_list_layout){
                    val item = getModel<FollowListItemModel>()
                    PersonalInfoDetailActivity.startActivity(
                        this@FollowListActivity, AnchorEntity().apply {
                            userId = item.userId
                            avatarUrl = item.avatarUrl
                            nickname = item.nick
                        })
                }
            }
        }

        mViewBind.page.onRefresh {
            // index comes from the page view, so refresh and load more build the same request and
            // differ only in the page index supplied.
            mViewModel.getList(FollowListReqBean(pageIndex = index, friendType =  friendType))
        }.showLoading()
        mViewBind.page.onLoadMore {
            mViewModel.getList(FollowListReqBean(pageIndex = index, friendType =  friendType))
        }
    }

    override fun initData() {
        mViewModel.followUserResult.observe(this) { resultState ->
            parseState(resultState, { followUserBean: Any? ->
                mViewBind.rv.run {
                    // If the list has shrunk since the tap and the position is out of range, the
                    // result is ignored. Setting "1" hides the follow button when the row is
                    // rebound through the rule in onBind.
                    if (mutable.size > followPosition) {
                        val item: FollowListItemModel = mutable[followPosition] as FollowListItemModel
                        item.setFocusOn("1")
                        adapter?.notifyItemChanged(followPosition)
                    }
                }
            }, { error ->
                ToastUtil.showToast(error.errorMsg)
            })
        }
    }

    override fun createObserver() {
        mViewModel.followListResult.observe(this) { resultState ->
            parseState(resultState, { list ->
                // a full page of 20 records means more may follow
                mViewBind.page.addData(list.records) {
                    // The lambda's result tells the page view whether more pages exist: a page of
                    // 13 records ends loading more, while 20 keeps it enabled.
                    list.records.size == 20
                }
            }, { error ->
                mViewBind.page.showError()
                ToastUtil.showToast(error.errorMsg)
            })
        }
    }
}
