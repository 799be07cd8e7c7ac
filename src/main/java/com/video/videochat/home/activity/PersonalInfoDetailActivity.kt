/*
 * Shows a user's profile page: a header with the user's details and below it a paged list of that
 * user's dynamic stories. The companion launcher puts the user id, name, avatar and gender into
 * the intent, initView reads them and wires the title bar, and initData asks the view models for
 * the profile and the first page of stories. The LiveData observers in createObserver apply each
 * result to the list and the header view. The header view arrives later through dynamicHeader, so
 * every header update is null-guarded. The pending positions mDislikeItemPosition and
 * mDeleteItemPosition tie a dislike or delete request to the row its response must change, and
 * EventBus handlers update comment counts, follow state and purchases.
 */
package com.video.videochat.home.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SizeUtils
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.mutable
import com.gyf.immersionbar.ImmersionBar
import com.video.basemodel.ext.parseState
import com.video.videochat.R
import com.video.videochat.base.BaseActivity
import com.video.videochat.constants.CoinRefer
import com.video.videochat.constants.UserConfig
import com.video.videochat.databinding.ActivityPersonalInfoDetailLayoutBinding
import com.video.videochat.databinding.ItemDynamicStoryHeaderBinding
import com.video.videochat.home.CoinVipGiftMsgEvent
import com.video.videochat.home.CoinVipGiftType
import com.video.videochat.home.RechargeSuccess
import com.video.videochat.home.data.AnchorEntity
import com.video.videochat.home.data.DynamicStoryWrapper
import com.video.videochat.home.data.UserInfoBean
import com.video.videochat.home.data.req.UserInfoReqBean
import com.video.videochat.home.dialog.ReportContentListDialog
import com.video.videochat.home.dialog.ReportResultDialog
import com.video.videochat.home.event.CommentEvent
import com.video.videochat.home.fragment.CommentDialogFragment
import com.video.videochat.home.listener.OnDynamicHeaderListener
import com.video.videochat.home.listener.OnDynamicItemClickListener
import com.video.videochat.home.view.DynamicHeaderView
import com.video.videochat.home.viewmodel.DynamicStoryViewModel
import com.video.videochat.home.viewmodel.GoodsViewModel
import com.video.videochat.home.viewmodel.PersonalInfoDetailViewModel
import com.video.videochat.im.PayIntoType
import com.video.videochat.im.activity.ChatMessageActivity
import com.video.videochat.setting.vm.BlockListViewModel
import com.video.videochat.user.ui.EditProfileActivity
import com.video.videochat.user.vm.FollowListViewModel
import com.video.videochat.util.VipHelper
import com.video.videochat.utils.AdjustEventUtils
import com.video.videochat.utils.ToastUtil
import com.video.videochat.video.VideoCallParamsBean
import com.video.videochat.video.VideoCallScene
import com.video.videochat.video.VideoDialEntry
import com.video.videochat.video.event.FollowStatus
import com.video.videochat.video.event.FollowUserEvent
import org.greenrobot.eventbus.Subscribe

class PersonalInfoDetailActivity :
    BaseActivity<PersonalInfoDetailViewModel, ActivityPersonalInfoDetailLayoutBinding>()
    , View.OnClickListener
    , OnDynamicItemClickListener
    , OnDynamicHeaderListener {

    // All three extra view models are scoped to this activity. Their result LiveData is observed
    // in createObserver.
    private val goodsViewModel by viewModels<GoodsViewModel>()
    private val mFollowListViewModel by viewModels<FollowListViewModel>()
    private val mBlockListViewModel by viewModels<BlockListViewModel>()

    // A new fragment is created on every showCommentDialog call, so this holds only the most
    // recent one.
    private var mCommentDialog: CommentDialogFragment? = null
    internal var mUserId: String? = null
    internal var mUserName: String? = null
    internal var mUserAvatar: String? = null
    internal var mGender: Int = 0
    // True when the profile belongs to the logged-in user. It picks the edit icon over the more
    // icon, opens EditProfileActivity instead of the report menu, and keeps the chat and call
    // shortcuts hidden.
    internal var mMineDetail = false
    internal var mUserInfoBean: UserInfoBean? = null
    // Set once, by dynamicHeader, when the adapter binds the header row. Until then it is null,
    // and results that target the header are dropped.
    internal var mDynamicHeaderView: DynamicHeaderView? = null
    val mDynamicStoryViewModel by viewModels<DynamicStoryViewModel>()
    // Index into rv.mutable, which excludes headers, of the moment being deleted. The delete
    // observer reads it, and a failed delete resets it to -1.
    var mDeleteItemPosition = -1
    // Index of the moment being disliked, set by disLikeMoment before the request goes out.
    var mDislikeItemPosition = 0
    var reportResultDialog: ReportResultDialog? = null
    internal var mIdentity = 1

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this, false)
            .autoStatusBarDarkModeEnable(true, 0.2f)
            .flymeOSStatusBarFontColor(R.color.black)
            .statusBarDarkFont(true)
            .autoDarkModeEnable(true)
            .titleBar(mViewBind.statusBarView)
            .init()
        // Worked example: with a 72px status bar and 56dp equal to 168px at 3x density, height is
        // 168 + 72 * 2 = 312px.
        val statusHeight = ImmersionBar.getStatusBarHeight(this)
        val hHeight = SizeUtils.dp2px(56f)
        // Remaining header height below which the title bar starts to fade in
        val height = hHeight + statusHeight * 2
        // Must run before bindListener and initData, which read mMineDetail, mUserId and
        // mUserName.
        initIntentData()
        bindListener()
        mViewBind.titleLayout.onBackListener {
            finish()
        }
        mViewBind.titleLayout.backBtn.setImageResource(R.mipmap.icon_common_back_white)
        mViewBind.rv.setListener(this)
        // Placeholder header row of modelType 0. Its binding reaches this activity through
        // dynamicHeader, which captures the header view.
        mViewBind.rv.bindingAdapter.addHeader(DynamicStoryWrapper(modelType = 0))
        mViewBind.rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (mDynamicHeaderView != null) {
                    val it = mDynamicHeaderView!!
                    val mTitleHeight = height
                    // Total vertical distance the list has scrolled, in pixels.
                    val consumed = recyclerView.computeVerticalScrollOffset()
                    // While the picture is folded, the header's width is used as its extent
                    // instead of its height.
                    val offsetY = if (it.mPicFolding) it.mHeaderParams.width else it.mHeaderParams.height
                    // The part of the header still on screen. Example: with a 900px header, 700px
                    // scrolled and mTitleHeight 312, useLessHeight is 200 and alpha is 1 -
                    // 200/312, about 0.36.
                    val useLessHeight = offsetY - consumed
                    if (useLessHeight <= mTitleHeight) {
                        mViewBind.titleLayout.setBackgroundResource(R.color.white)
                        val alpha = 1 - (useLessHeight * 1.0f / mTitleHeight)
                        mViewBind.titleLayout.alpha = alpha
                        mViewBind.statusBarView.setBackgroundResource(R.color.white)
                        mViewBind.statusBarView.alpha = alpha
                        // The chat and call shortcuts appear only on other users' profiles with
                        // mGender 0, and only once the bar is more than 90% opaque.
                        if (!mMineDetail && mGender == 0) {
                            if (alpha > 0.9f) {
                                mViewBind.ivPrivateRight.visibility = View.VISIBLE
                                mViewBind.ivCallVideoRight.visibility = View.VISIBLE
                            } else {
                                mViewBind.ivPrivateRight.visibility = View.GONE
                                mViewBind.ivCallVideoRight.visibility = View.GONE
                            }
                        }

                        mViewBind.onlineStateView.visibility = View.GONE
                        mViewBind.titleLayout.backBtn.setImageResource(R.mipmap.icon_common_back)
                        if (mMineDetail) {
                            mViewBind.ivReportOrEdit.setImageResource(R.mipmap.icon_edit_black)
                        } else {
                            mViewBind.ivReportOrEdit.setImageResource(R.mipmap.icon_more_black)
                        }
                        mViewBind.titleNameLayout.visibility = View.VISIBLE
                    } else {
                        mViewBind.titleLayout.backBtn.setImageResource(R.mipmap.icon_common_back_white)
                        if (mMineDetail) {
                            mViewBind.ivReportOrEdit.setImageResource(R.mipmap.icon_edit_white)
                        } else {
                            mViewBind.ivReportOrEdit.setImageResource(R.mipmap.icon_more_white)
                        }
                        mViewBind.ivPrivateRight.visibility = View.GONE
                        mViewBind.ivCallVideoRight.visibility = View.GONE
                        mViewBind.titleNameLayout.visibility = View.GONE
                        mViewBind.onlineStateView.visibility = View.VISIBLE

                        mViewBind.titleLayout.setBackgroundResource(R.color.transparent)
                        mViewBind.statusBarView.setBackgroundResource(R.color.transparent)
                        mViewBind.titleLayout.alpha = 1f
                        mViewBind.statusBarView.alpha = 1f
                    }
                }
            }
        })
        // Under forced VIP, both title-bar shortcuts use the pro artwork, whichever scroll state
        // shows them.
        if (VipHelper.isForceVip()) {
            mViewBind.ivPrivateRight.setImageResource(R.mipmap.icon_private_button_pro)
            mViewBind.ivCallVideoRight.setImageResource(R.mipmap.icon_video_call_bottom_button_pro)
        }
    }

    companion object {
        private const val USER_ID = "user_id"
        private const val USER_NAME = "user_name"
        private const val USER_AVATAR = "user_avatar"
        private const val USER_GENDER = "user_gender"


        /**
         * Entry point for opening a profile. It copies the anchor's id, nickname, avatar and sex
         * into the extras that initIntentData reads back.
         */
        fun startActivity(
            context: Context,
            anchorEntity: AnchorEntity
        ) {
            val intent = Intent(context, PersonalInfoDetailActivity::class.java)
            intent.putExtra(USER_ID, anchorEntity.userId)
            intent.putExtra(USER_NAME, anchorEntity.nickname)
            intent.putExtra(USER_AVATAR, anchorEntity.avatarUrl)
            intent.putExtra(USER_GENDER, anchorEntity.sex)
            context.startActivity(intent)
        }
    }

    // Reads the launch extras and compares the id with the logged-in user to set mMineDetail. A
    // null intent leaves every field at its default.
    private fun initIntentData() {
        intent?.let {
            mUserId = it.getStringExtra(USER_ID)
            mUserName = it.getStringExtra(USER_NAME)
            mUserAvatar = it.getStringExtra(USER_AVATAR)
            mGender = it.getIntExtra(USER_GENDER, 0)
            mMineDetail = mUserId == UserConfig.userId
        }
        // finish() does not return from this method, so the tracking check below still runs before
        // the activity closes.
        if (mUserId.isNullOrEmpty()) {
            finish()
        }
        // The event fires for any id that differs from the logged-in user's, so it is skipped only
        // on one's own profile.
        if (mUserId != UserConfig.userId) {
            AdjustEventUtils.trackEvent("erfuen")
        }
    }

    override fun createObserver() {
        // The user-info success handler is the same callable that dynamicHeader replays. A failed
        // load closes the page and toasts the error.
        mViewModel.mUserInfoBeanResult.observe(this) { resultState ->
            parseState(resultState, PersonalInfoDetailActivityCreateObserver1Success(this), {
                finish()
                ToastUtil.showToast(it.errorMsg)
            })
        }
        goodsViewModel.mGoodsBuyResult.observe(this) {
            parseState(it, {
                ToastUtil.showToast(R.string.text_payment_succeeded)
            })
        }
        // The gift list is handed straight to the header. If the header is not bound yet, the list
        // is discarded.
        mViewModel.mGiftListResult.observe(this) {
            parseState(it, {
                mDynamicHeaderView?.mGiftList = it
            })
        }
        // A successful follow sets focusOn to 1 locally and redraws the header's follow state, so
        // the report menu later shows the follow-dependent options.
        mFollowListViewModel.followUserResult.observe(this) {
            parseState(it, {
                mUserInfoBean?.focusOn = 1
                mDynamicHeaderView?.setFollowUI()
                ToastUtil.showToast(getString(R.string.text_follow_success))
            }, {
                ToastUtil.showToast(it.errorMsg)
            })
        }
        mFollowListViewModel.unFollowUserResult.observe(this) {
            parseState(it, {
                mUserInfoBean?.focusOn = 0
                mDynamicHeaderView?.setFollowUI()
                ToastUtil.showToast(getString(R.string.text_un_follow_success))
            }, {
                ToastUtil.showToast(it.errorMsg)
            })
        }
        // A successful block returns RESULT_OK to the caller and closes the profile.
        mBlockListViewModel.blockResult.observe(this) {
            parseState(it, {
                setResult(RESULT_OK)
                finish()
                ToastUtil.showToast(R.string.text_send_block_success)
            }, {
                ToastUtil.showToast(it.getErrorMsg())
            })
        }

        // The result dialog is created on the first successful report and reused after that.
        // onDestroy releases it.
        mViewModel.reportResult.observe(this) {
            parseState(it, {
                if (null == reportResultDialog)
                    reportResultDialog = ReportResultDialog(this)
                reportResultDialog?.show()
            }, {
                ToastUtil.showToast(it.getErrorMsg())
            })
        }
        // Success is ignored here, and any failure closes the page.
        mViewModel.mMineInfoBeanResult.observe(this) {
            parseState(it, {
            }, {
                finish()
                ToastUtil.showToast(it.getErrorMsg())
            })
        }
        // ParseDynamicStory handles a successful page request. On failure the error is shown in
        // the paging layout instead of the list.
        mDynamicStoryViewModel.mDynamicListReqLiveData.observe(this) { resultState ->
            parseState(resultState, ParseDynamicStory(this), {
                mViewBind.page.showError(it.errorMsg)
            })
        }
        // An empty result while the adapter has no models shows the empty row and stops. Otherwise
        // the page is appended, and hasMore is false for an empty page, which ends paging.
        mDynamicStoryViewModel.mDynamicListLiveData.observe(this) {
            if (it.isEmpty()) {
                if (mViewBind.rv.bindingAdapter.modelCount == 0) {
                    addEmptyItem()
                    return@observe
                }
            }
            mViewBind.page.addData(it, mViewBind.rv.bindingAdapter, hasMore = { !it.isNullOrEmpty() })
        }
        // The disliked row is changed in place to TYPE_DISLIKE and its like flag is cleared. The
        // adapter index adds headerCount because mutable excludes headers: with one header, model
        // 3 is adapter position 4.
        mDynamicStoryViewModel.mDislikeMomentLiveData.observe(this) { resultState ->
            parseState(resultState, {
                val item =
                    mViewBind.rv.mutable[mDislikeItemPosition] as DynamicStoryWrapper
                val dynamic = item.dynamic
                item.modelType = DynamicStoryWrapper.TYPE_DISLIKE
                dynamic?.let { it ->
                    it.moment?.let {
                        it.momentIsLike = 0
                    }
                }
                mViewBind.rv.bindingAdapter.notifyItemChanged(mDislikeItemPosition + mViewBind.rv.bindingAdapter.headerCount)
                ToastUtil.showToast(R.string.text_dislike_success)
            }, {
                // A failed dislike clears the pending position and shows a failure toast. The
                // error text itself is read but not shown.
                mDislikeItemPosition = -1
                ToastUtil.showToast(R.string.text_dislike_failed)
                it.getErrorMsg()
            })
        }
        // After the removal, the row that moved into the deleted slot is checked. If it is the
        // TYPE_ONLY_EMPTY_VIEW row, the whole list is cleared.
        mDynamicStoryViewModel.mDeleteMomentLiveData.observe(this) { resultState ->
            parseState(resultState, {
                mViewBind.rv.mutable.removeAt(mDeleteItemPosition)
                mViewBind.rv.bindingAdapter.notifyItemRemoved(mDeleteItemPosition + mViewBind.rv.bindingAdapter.headerCount)
                val item =
                    mViewBind.rv.mutable.getOrNull(mDeleteItemPosition) as DynamicStoryWrapper?
                if (item?.modelType == DynamicStoryWrapper.TYPE_ONLY_EMPTY_VIEW) {
                    mViewBind.rv.mutable.clear()
                    mViewBind.rv.bindingAdapter.notifyDataSetChanged()
                }
                ToastUtil.showToast(R.string.text_delete_success)
            }, {
                // A failed delete resets the pending index to -1 so no row is tied to a stale
                // request.
                mDeleteItemPosition = -1
                ToastUtil.showToast(R.string.text_delete_failed)
                it.getErrorMsg()
            })
        }
    }

    // Adds a single modelType 4 placeholder row. Both trailing lambdas return false, so no further
    // pages are requested after it.
    fun addEmptyItem() {
        mViewBind.page.addData(
            mutableListOf(DynamicStoryWrapper(modelType = 4)),
            mViewBind.rv.bindingAdapter,
            { false },
            { false }
        )
    }

    // A comment was posted or removed for the row at message.position. Null or negative positions
    // are ignored.
    @Subscribe
    fun onMessageEvent(message: CommentEvent) {
        if (message.position == null)
            return
        if (message.position < 0)
            return
        // The position indexes rv.mutable, so the notify below adds headerCount to reach the
        // adapter row.
        val item = mViewBind.rv.mutable[message.position] as DynamicStoryWrapper
        if (message.commentSuccess) {
            item.dynamic?.moment?.commentCount += 1
        } else {
            // The count is clamped at 0. Example: a count of 0 followed by a removal event stays
            // at 0 instead of going to -1.
            item.dynamic?.moment?.apply {
                commentCount -= 1
                if (commentCount < 0)
                    commentCount = 0
            }
        }

        mViewBind.rv.bindingAdapter.notifyItemChanged(mViewBind.rv.bindingAdapter.headerCount + message.position)
    }

    // Only RechargeSuccess is handled. It reloads the coin product list, the current user's info
    // and the header's images.
    @Subscribe
    fun onMessageEvent(message: CoinVipGiftMsgEvent) {
        when (message) {
            is RechargeSuccess -> {
                goodsViewModel.getProductList(PayIntoType.CoinOnce.index)
                mViewModel.getCurrentUserInfo()
                mDynamicHeaderView?.notifyImageList()
            }
            else -> {}
        }
    }

    // On a follow event, focusOn is updated only when the profile is loaded. The unfollow branch
    // uses safe calls, so a missing bean or header is skipped.
    @Subscribe
    fun onMessageEvent(message: FollowUserEvent) {
        if (message.statue == FollowStatus.FOLLOWED.status) {
            mUserInfoBean?.let {
                it.focusOn = 1
                mDynamicHeaderView?.setFollowUI()
            }
        } else if (message.statue == FollowStatus.UNFOLLOWED.status) {
            mUserInfoBean?.focusOn = 0
            mDynamicHeaderView?.setFollowUI()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        reportResultDialog?.destroy()
    }

    // Fills the title and both online-state views from the loaded profile. The gift list is
    // requested only when identity is 2.
    fun renderUIFromData() {
        mUserInfoBean?.let {
            it.nickname?.let {
                mViewBind.tvTitleName.text = it
            }
            mViewBind.onlineStateView.setUserState(it.onlineState)

            mViewBind.foldOnlineStateView.setUserState(it.onlineState)
            mViewBind.foldOnlineStateView.visibility = View.VISIBLE
            if (it.identity == 2) {
                mUserId?.let { it -> mViewModel.getGiftList(it) }
            }
        }
    }

    private fun bindListener() {
        mViewBind.ivReportOrEdit.setOnClickListener(this)
        mViewBind.ivPrivateRight.setOnClickListener(this)
        mViewBind.ivCallVideoRight.setOnClickListener(this)
    }

    // Shows the intent's name right away, before the profile arrives. It then requests the
    // profile, hooks load-more to the page index, and loads page 0 of stories.
    override fun initData() {
        mUserName?.let { mViewBind.tvTitleName.text = it }
        if (mMineDetail) {
            mViewBind.ivReportOrEdit.setImageResource(R.mipmap.icon_edit_white)
        } else {
            mViewBind.ivReportOrEdit.setImageResource(R.mipmap.icon_more_white)
        }
        mUserId?.let { mViewModel.getUserInfo(UserInfoReqBean(it), false) }

        mViewBind.page.onLoadMore {
            mDynamicStoryViewModel.loadData(it.index, mUserId)
        }
        mDynamicStoryViewModel.loadData(0,mUserId)
    }

    // The report-or-edit button opens profile editing on one's own page and the report menu
    // otherwise.
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_report_or_edit -> {
                if (mMineDetail) {
                    ActivityUtils.startActivity(EditProfileActivity::class.java)
                } else {
                    report()
                }
            }

            R.id.iv_private_right -> {
                privateChat()
            }

            R.id.iv_call_video_right -> {
                callVideo()
            }
        }
    }

    // Two menus are possible. If the user is not blacklisted (inBlacklist == 0), choices 0, 1 and
    // 2 are report, block and unfollow. Otherwise the menu offers report and unblock. A null
    // profile also takes the blacklisted branch.
    private fun report() {
        if (mUserInfoBean?.inBlacklist == 0) {
            // Choice 0 opens a second list of reasons. The chosen reason's text is sent as a
            // report of type 0 with no content id.
            ReportContentListDialog(this) {
                when (it) {
                    0 -> {
                        ReportContentListDialog(this) { position ->
                            report(
                                mUserInfoBean?.userId,
                                0,
                                resources.getStringArray(R.array.text_report_user_content)[position],
                                null
                            )
                        }.apply {
                            setModels(R.array.text_report_user_content)
                        }.show()
                    }

                    1 -> {
                        mBlockListViewModel.addBlock(mUserInfoBean?.userId)
                    }

                    2 -> {
                        mUserInfoBean?.userId?.let { it1 -> mFollowListViewModel.unFollowUser(it1) }
                    }
                }
            }.apply {
                // The menu text depends on follow state. Choice 2 unfollows whenever it is
                // offered.
                if (mUserInfoBean?.focusOn == 1) {
                    setModels(R.array.text_report_user1)
                } else {
                    setModels(R.array.text_report_user2)
                }
            }.show()
        } else {
            ReportContentListDialog(this) { it ->
                when (it) {
                    0 -> {
                        ReportContentListDialog(this) { position ->
                            report(
                                mUserInfoBean?.userId,
                                0,
                                resources.getStringArray(R.array.text_report_user_content)[position],
                                null
                            )
                        }.apply {
                            setModels(R.array.text_report_user_content)
                        }.show()
                    }

                    1 -> {
                        mBlockListViewModel.deleteBlock(mUserInfoBean?.userId)
                    }
                }
            }.apply {
                setModels(R.array.text_report_block_user)
            }.show()
        }

    }

    // Sends the report with the logged-in user as the reporter. The report observer shows the
    // result.
    override fun report(
        userId: String?,
        reportedType: Int,
        reportedReason: String,
        reportedContentId: String?
    ) {
        mViewModel.report(UserConfig.userId, userId, reportedType, reportedReason, reportedContentId)
    }

    // Needs the loaded profile. Before it arrives, the user sees a network toast instead of a
    // call.
    override fun callVideo() {
        if (mUserInfoBean != null) {
            val videoCallParamsBean = VideoCallParamsBean()
            videoCallParamsBean.userId = mUserInfoBean!!.userId
            videoCallParamsBean.nickName =
                if (mUserInfoBean!!.nickname.isNullOrEmpty()) "" else mUserInfoBean!!.nickname
            videoCallParamsBean.avatarUrl = mUserInfoBean!!.avatarUrl
            videoCallParamsBean.pictureFrame = mUserInfoBean!!.pictureFrame
            videoCallParamsBean.callPrice = mUserInfoBean!!.price

            // The two callbacks open the coin and VIP purchase pages with the same refer code, and
            // the call is tagged with the anchor-information scene.
            VideoDialEntry.startCall(
                mActivity,
                videoCallParamsBean,
                {
                    CoinVipGiftActivity.startActivity(
                        mContext,
                        CoinVipGiftType.COIN,
                        payRefer = CoinRefer.JUMP_MAKE_CALL_7
                    )
                },
                {
                    CoinVipGiftActivity.startActivity(
                        mContext,
                        CoinVipGiftType.VIP,
                        payRefer = CoinRefer.JUMP_MAKE_CALL_7
                    )
                },
                VideoCallScene.ANCHOR_INFORMATION
            )

        } else {
            ToastUtil.showToast(R.string.text_check_network_connection)
        }
    }

    // Uses the id from the intent rather than the loaded profile, so chat works before the profile
    // arrives.
    override fun privateChat() {
        mUserId?.let {
            ChatMessageActivity.startActivity(mContext, it)
        }
    }

    override fun getGiftList(userId: String) {
        mViewModel.getGiftList(userId)
    }

    override fun followUser(userId: String) {
        mFollowListViewModel.followUser(userId)
    }

    // Records the row before the request so the dislike observer knows which model to change.
    override fun disLikeMoment(position: Int, momentId: String) {
        mDislikeItemPosition = position
        mDynamicStoryViewModel.disLikeMoment(momentId)
    }

    override fun praiseMoment(momentId: String) {
        mDynamicStoryViewModel.praiseMoment(momentId)
    }

    // The fragment gets the moment id and model position, which come back on CommentEvent to
    // update that row's count.
    override fun showCommentDialog(momentId: String, modelPosition: Int) {
        mCommentDialog = CommentDialogFragment.getInstance(momentId, modelPosition)
        showDialog()
    }

    override fun deleteMoment(position: Int, momentId: String) {
        mDeleteItemPosition = position
        mDynamicStoryViewModel.deleteMoment(momentId)
    }

    // Only the first header binding is kept. If the profile loaded before the header existed, the
    // success handler is run again so the header gets the data.
    override fun dynamicHeader(binding: ItemDynamicStoryHeaderBinding) {
        if (mDynamicHeaderView == null) {
            mDynamicHeaderView = binding.headerView
            mDynamicHeaderView?.setListener(this)
            mUserInfoBean?.let { PersonalInfoDetailActivityCreateObserver1Success(this)(it) }
        }
    }

    // Shows the current comment fragment only when its dialog is not already on screen.
    private fun showDialog() {
        val b = mCommentDialog?.dialog?.isShowing == true
        if (!b) {
            mCommentDialog?.show(supportFragmentManager, null)
        }
    }

    // Returns false. The status bar is configured directly through ImmersionBar in initView.
    override fun immersionEnabled(): Boolean {
        return false
    }

    override fun registerEvent(): Boolean {
        return true
    }
}
