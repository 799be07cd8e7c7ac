/*
 * Shows the discussion thread of one moment in a bottom sheet, where the user can post a top-level
 * comment, reply to a comment, or delete their own comment or reply. The moment id and its list
 * position travel in the fragment arguments. A page refresh asks CommentViewModel for the
 * discussion, and the parsed rows of comments, replies and separators are fed into one
 * RecyclerView. Tapping a row records the target bean and its adapter position in shared fields,
 * which then drive either the input dialog (addComment) or the delete dialog. The create and
 * delete results come back through LiveData into issueCommentSuccess and deleteCommentSuccess,
 * which read that same recorded state.
 */
package com.video.videochat.home.fragment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.SpanUtils
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.mutable
import com.drake.brv.utils.setup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.video.basemodel.ext.parseData
import com.video.videochat.R
import com.video.videochat.constants.UserConfig
import com.video.videochat.databinding.FragmentCommentDialogLayoutBinding
import com.video.videochat.databinding.ItemCommentChildLayoutBinding
import com.video.videochat.databinding.ItemCommentListLayoutBinding
import com.video.videochat.ext.loadSquareImage
import com.video.videochat.home.data.res.ApplyListBean
import com.video.videochat.home.data.res.CommentListBean
import com.video.videochat.home.data.res.CommonSplitBean
import com.video.videochat.home.dialog.DeleteCommentDialog
import com.video.videochat.home.dialog.InputTextMsgDialog
import com.video.videochat.home.event.CommentEvent
import com.video.videochat.home.viewmodel.CommentViewModel
import com.video.videochat.utils.LoadingDialog
import com.video.videochat.utils.TimeUtils
import com.video.videochat.utils.ToastUtil
import org.greenrobot.eventbus.EventBus

/**
 * 评论dialogFragment
 */
class CommentDialogFragment : BottomSheetDialogFragment() {

    companion object {
        private const val MOMENT_ID = "momentId"
        private const val POSITION = "position"

        /**
         * The id is stored under the MOMENT_ID key, and onViewCreated reads it back as the moment
         * id. The position is not used for the list; it is only passed along in every
         * CommentEvent.
         */
        fun getInstance(commentId: String, position: Int): CommentDialogFragment {
            val commentFragment = CommentDialogFragment()
            val bundle = Bundle()
            bundle.apply {
                putString(MOMENT_ID, commentId)
                putInt(POSITION, position)
            }
            commentFragment.arguments = bundle
            return commentFragment
        }
    }

    /**
     * This is null when there are no arguments, because arguments?.getInt yields null then. The -1
     * value only lasts until onViewCreated.
     */
    private var mMomentPosition: Int? = -1
    private var mMomentId: String? = null
    private lateinit var mViewBind: FragmentCommentDialogLayoutBinding
    private val mViewModel: CommentViewModel by viewModels()
    /**
     * This is set in onAttach with an unchecked cast, so the host context must be an Activity or
     * attaching throws ClassCastException.
     */
    internal lateinit var mContext: Activity
    private var inputTextMsgDialog: InputTextMsgDialog? = null
    /**
     * This is the top of the tapped row inside the RecyclerView. The list scrolls by this amount
     * when the input opens and by its negative when the input closes, so it returns to where it
     * was.
     */
    private var offsetY = 0

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context as Activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set in onCreate, before the dialog is built, for the bottom sheet
        // theme to apply.
        setStyle(STYLE_NORMAL, R.style.MyBottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_comment_dialog_layout, container, false)
        mViewBind = FragmentCommentDialogLayoutBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mMomentId = arguments?.getString(MOMENT_ID)
        mMomentPosition = arguments?.getInt(POSITION)
        // Without a moment id there is nothing to load or post to, so the sheet closes itself.
        if (mMomentId.isNullOrEmpty()) {
            dismiss()
        }

        // Clearing both targets makes addComment fall through to a top-level comment. Position -1
        // marks that no row is involved.
        mViewBind.inputLayout.setOnClickListener {
            mCommentBean = null
            mApplyBean = null
            initInputTextMsgDialog(null, null, -1)
        }

        // This span is shared by every nickname in reply rows: it paints them blue with no
        // underline. Its onClick is empty, so tapping a name does nothing.
        val clickableSpan = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(mContext, R.color.color_5D8CF1)
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {
            }
        }

        // BRV picks the layout from the model's class, so itemViewType in onBind is the layout id
        // registered here.
        mViewBind.rv.setHasFixedSize(true)
        mViewBind.rv.linear().setup {
            addType<CommentListBean>(R.layout.item_comment_list_layout)
            addType<ApplyListBean>(R.layout.item_comment_child_layout)
            addType<CommonSplitBean>(R.layout.item_comment_list_split_layout)
            onBind {
                when (itemViewType) {
                    R.layout.item_comment_child_layout -> {
                        val mChildBind = getBinding<ItemCommentChildLayoutBinding>()
                        val model = getModel<ApplyListBean>()
                        model.createdAt?.let {
                            mChildBind.tvTime.text = TimeUtils.getCommentTime(it.toLong())
                        }
                        // When isReply is true, the row reads "nickname: content". Otherwise it
                        // names both users, for example "A <text_reply> B: hi", with both names
                        // clickable-styled.
                        if (model.isReply) {
                            SpanUtils.with(mChildBind.tvContent)
                                .append("${model.applyUserNickname}: ")
                                .setClickSpan(clickableSpan)
                                .append("${model.applyContent}")
                                .create()
                        } else {
                            SpanUtils.with(mChildBind.tvContent)
                                .append("${model.applyUserNickname}")
                                .setClickSpan(clickableSpan)
                                .append(" ${mContext.getString(R.string.text_reply)} ")
                                .append("${model.applyToUserNickname}: ")
                                .setClickSpan(clickableSpan)
                                .append("${model.applyContent}")
                                .create()

                        }
                    }

                    R.layout.item_comment_list_layout -> {
                        val mBind = getBinding<ItemCommentListLayoutBinding>()
                        val model = getModel<CommentListBean>()
                        mBind.ivAvatar.loadSquareImage(
                            model.avatarUrl,
                            R.mipmap.icon_round_placeholder
                        )
                        mBind.tvName.text = model.nickname
                        mBind.tvContent.text = model.content
                        // A createdAt that is not numeric makes toLong throw. The exception is
                        // swallowed, so the time view keeps whatever it showed before.
                        try {
                            model.createdAt?.let {
                                mBind.tvTime.text = TimeUtils.getCommentTime(it.toLong())
                            }
                        } catch (e: Exception) {
                        }
                    }

                    else -> {
                    }
                }
            }

            // A top-level row passes its own view, so the input dialog can scroll that row into
            // place, and it allows replying (canComment true).
            onClick(R.id.comment_root_layout) {
                val mBind = getBinding<ItemCommentListLayoutBinding>()
                val model = getModel<CommentListBean>()
                commentOrDelete(
                    mBind.root,
                    "${mContext.getString(R.string.text_reply)} : ${model.nickname}",
                    modelPosition,
                    model,
                    null,
                    true
                )
            }

            // A reply row passes no view and canComment false. Tapping someone else's reply
            // therefore opens nothing, and only the user's own reply leads to the delete dialog.
            onClick(R.id.apply_root_layout) {
                val model = getModel<ApplyListBean>()
                commentOrDelete(
                    null,
                    "${mContext.getString(R.string.text_reply)} : ${model.applyUserNickname}",
                    modelPosition,
                    null,
                    model,
                    false
                )
            }
        }
        // The refresh callback reloads the whole discussion for this moment, and showLoading
        // starts the first load. issueCommentSuccess later reruns it through page.refresh().
        mMomentId?.let { momentId ->
            mViewBind.page.onRefresh { mViewModel.momentDiscussPage(momentId) }.showLoading()
        }
        createObserver()
    }


    /**
     * 监听回调
     */
    private fun createObserver() {
        // Loading takes two steps. parseData unwraps the raw response, and on success
        // parseCommentList builds the row list, which arrives on mCommentListLiveData below.
        mViewModel.mMomentDiscussLiveData.observe(this) {
            parseData(it, {
                mViewModel.parseCommentList(it)
            }, {
                ToastUtil.showToast(it.errorMsg)
            })
        }
        mViewModel.mCommentListLiveData.observe(this) {
            // The trailing lambda returning false tells the page that there are no more pages, so
            // each refresh delivers the complete list at once.
            mViewBind.page.addData(it) { false }
        }
        // The third callback runs while the request is loading; it creates and shows a fresh
        // LoadingDialog. The success and error callbacks both dismiss it.
        mViewModel.mDeleteMomentDiscussByIdLiveData.observe(this) {
            parseData(it, {
                deleteCommentSuccess()
                mLoadingDialog?.dismiss()
            }, {
                ToastUtil.showToast(it.errorMsg)
                mLoadingDialog?.dismiss()
            }, {
                mLoadingDialog = LoadingDialog(mContext)
                mLoadingDialog?.show()
            })
        }
        mViewModel.mIssueMomentDiscussLiveData.observe(this) {
            parseData(it, {
                mLoadingDialog?.dismiss()
                issueCommentSuccess()
            }, {
                mLoadingDialog?.dismiss()
                ToastUtil.showToast(it.errorMsg)
            }, {
                mLoadingDialog = LoadingDialog(mContext)
                mLoadingDialog?.show()
            })
        }

    }

    /**
     * This is set true by top-level comment create and delete, and false by reply actions. It
     * gates the event sent after posting; deleteCommentSuccess does not read it.
     */
    internal var mCanNotify: Boolean = false

    /**
     * 发布评论成功
     */
    internal fun issueCommentSuccess() {
        // The event carries true plus the moment position so listeners elsewhere can react to a
        // new comment. The list is then fully reloaded rather than patched locally.
        if (mCanNotify) {
            EventBus.getDefault().post(CommentEvent(true, mMomentPosition))
        }
        mViewBind.page.refresh()
    }

    /**
     * 删除评论成功
     */
    internal fun deleteCommentSuccess() {
        // This reads the target that commentOrDelete stored. mCommentBean means a top-level
        // comment whose whole group is removed; mApplyBean means a single reply row. Only one of
        // them is set by a row click. Any index or cast error is swallowed and leaves the list
        // unchanged.
        try {
            mCommentBean?.let { commentR ->
                if (!mViewBind.rv.mutable.isEmpty()) {
                    if (mViewBind.rv.mutable.size > mCommentPosition) {
                        val mutable = mViewBind.rv.mutable
                        // The row at mCommentPosition must be a CommentListBean; any other row
                        // type throws here and the outer catch ends the method.
                        val deleteData = mutable[mCommentPosition] as CommentListBean
                        val commentId = deleteData.commentId
                        // The walk removes the comment, its replies and its separator, which all
                        // share its commentId. It stops at the matching separator. startIndex
                        // counts the rows visited before that separator, and removeIndex is where
                        // the comment was. Example: for rows [C0, S0, C1, S1], deleting C1 gives
                        // removeIndex 2 and startIndex 3, so the range removed is (2, 2).
                        val iterator = mutable.listIterator()
                        var startIndex = 0
                        var removeIndex = 0
                        while (true) {
                            //未遇到分隔项时按单条删除刷新
                            if (!iterator.hasNext()) {
                                // This point is reached only when no matching separator exists.
                                // Resetting startIndex to 0 forces the single-row notify below.
                                startIndex = 0
                                break
                            }
                            val o1 = iterator.next()
                            when (o1) {
                                is CommentListBean -> {
                                    if (commentId == o1.commentId) {
                                        iterator.remove()
                                        removeIndex = startIndex
                                    }
                                }

                                is ApplyListBean -> {
                                    if (commentId == o1.commentId) {
                                        iterator.remove()
                                    }
                                }

                                is CommonSplitBean -> {
                                    if (commentId == o1.commentId) {
                                        iterator.remove()
                                        break
                                    }
                                }
                            }
                            startIndex++
                        }
                        // startIndex can only be at or below removeIndex after the reset above.
                        // When a separator is found it always lies after the comment, so the range
                        // branch is taken.
                        if (removeIndex >= startIndex) {
                            mViewBind.rv.bindingAdapter.notifyItemRemoved(mCommentPosition)
                        } else {
                            mViewBind.rv.bindingAdapter.notifyItemRangeRemoved(
                                removeIndex,
                                startIndex - removeIndex + 1
                            )
                        }
                        // Removing a top-level comment always posts false with the moment
                        // position, without checking mCanNotify.
                        EventBus.getDefault().post(CommentEvent(false, mMomentPosition))
                    }
                }
            }

            mApplyBean?.let { applyBeanR ->
                if (!mViewBind.rv.mutable.isEmpty()) {
                    if (mViewBind.rv.mutable.size > mCommentPosition) {
                        // A reply owns only its own row, so only the item at the recorded position
                        // is removed.
                        mViewBind.rv.mutable.removeAt(mCommentPosition)
                        mViewBind.rv.bindingAdapter.notifyItemRemoved(mCommentPosition)
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * These hold the row last tapped. addComment and deleteCommentSuccess both read them, so a new
     * tap or the input bar overwrites or clears them before the next action.
     */
    private var mApplyBean: ApplyListBean? = null
    private var mCommentBean: CommentListBean? = null
    private var mCommentPosition = 0
    internal var mLoadingDialog: LoadingDialog? = null
    private var mDeleteCommentDialog: DeleteCommentDialog? = null

    /**
     * 弹窗输入拦
     */
    private fun initInputTextMsgDialog(view: View?, hint: String?, position: Int) {
        // Any earlier input dialog is closed first, so at most one is alive at a time.
        dismissInputDialog()
        view?.let {
            offsetY = it.top
            scrollLocation(offsetY)
        }
        inputTextMsgDialog = InputTextMsgDialog(mContext, R.style.inputMsgDialog)
        // The dismiss callback below saves unsent text into tvInput. That text is restored as the
        // draft unless it is still the placeholder string.
        val draftText = mViewBind.tvInput.text.toString()
        if (draftText.isNotEmpty() && draftText != mContext.getString(R.string.text_chat_with_friendly)) {
            inputTextMsgDialog?.setContent(draftText)
        }
        inputTextMsgDialog?.setHint(hint)
        inputTextMsgDialog?.setOnTextSendListener(object :
            InputTextMsgDialog.OnTextSendListener {
            override fun onTextSend(msg: String) {
                addComment(msg, position)
            }

            override fun dismiss(msg: String) {
                scrollLocation(-offsetY)
                if (!msg.isNullOrEmpty()) {
                    mViewBind.tvInput.text = msg
                }
            }

        })
        showInputTextMsgDialog()
    }

    /**
     * 发布评论
     */
    private fun addComment(content: String, position: Int) {
        // Targets are checked in order: a chosen comment posts a reply under its commentId, a
        // chosen reply uses its applyCommentId, and with neither the text becomes a top-level
        // comment.
        mCommentPosition = position
        //二级评论
        mCommentBean?.let {
            if (it.commentId != null) {
                mCanNotify = true
                mViewModel.issueMomentDiscuss(mMomentId, content, it.commentId)
                return
            }
        }

        mApplyBean?.let {
            if (it.applyCommentId != null) {
                mCanNotify = false
                mViewModel.issueMomentDiscuss(mMomentId, content, it.applyCommentId)
                return
            }
        }
        //一级评论
        mCanNotify = true
        mViewModel.issueMomentDiscuss(mMomentId, content)
    }

    /**
     * 评论或删除
     */
    private fun commentOrDelete(
        view: View?,
        reply: String,
        position: Int,
        comment: CommentListBean?,
        reply2: ApplyListBean?,
        canComment: Boolean
    ) {
        // The target is stored before the action is chosen, because both the delete result handler
        // and addComment read these fields later.
        mCommentPosition = position
        mCommentBean = comment
        mApplyBean = reply2
        //删除
        if (comment?.userId != null && UserConfig.userId == comment.userId) {
            mDeleteCommentDialog = DeleteCommentDialog(mContext) {
                comment.commentId?.let {
                    mCanNotify = true
                    mViewModel.deleteMomentDiscussById(it)
                }
            }
            mDeleteCommentDialog?.setTips(R.string.text_delete_comments)
            mDeleteCommentDialog?.show()
        } else if (reply2?.applyUserId != null && UserConfig.userId == reply2.applyUserId) {
            mDeleteCommentDialog = DeleteCommentDialog(mContext) {
                reply2.applyCommentId?.let {
                    mCanNotify = false
                    mViewModel.deleteMomentDiscussById(it)
                }
            }
            mDeleteCommentDialog?.setTips(R.string.text_delete_comments)
            mDeleteCommentDialog?.show()
        } else {
            //评论
            if (canComment) {
                initInputTextMsgDialog(view, reply, position)
            }
        }
    }


    private fun showInputTextMsgDialog() {
        inputTextMsgDialog?.show()
    }

    /**
     * The dialog is dismissed if it is showing, then cancelled and dropped, so the next call
     * builds a new one.
     */
    private fun dismissInputDialog() {
        inputTextMsgDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
            inputTextMsgDialog?.cancel()
            inputTextMsgDialog = null
        }
    }

    /**
     * Any exception is ignored, including an access to mViewBind before the view is bound, so late
     * callbacks cannot crash here.
     */
    fun scrollLocation(offsetY: Int) {
        try {
            mViewBind.rv.smoothScrollBy(0, offsetY)
        } catch (e: Exception) {
        }
    }


    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val clazz = Class.forName("androidx.fragment.app.DialogFragment").newInstance()

            val mDismissedField = clazz.javaClass.getDeclaredField("mDismissed").apply {
                isAccessible = true
            }
            // 设置mDismissed 为false
            mDismissedField[clazz] = false
            val mShownByMeField =
                clazz.javaClass.getDeclaredField("mShownByMe").apply { isAccessible = true }
            // 设置mShownByMe 为true
            mShownByMeField[clazz] = true
        } catch (e: Exception) {
        }
        // Adding through a transaction committed with state loss lets the sheet be shown even
        // after the host has saved its state.
        manager.beginTransaction().apply {
            add(this@CommentDialogFragment, tag)
            commitAllowingStateLoss()
        }
    }

    /**
     * All dismiss calls, including the one in onViewCreated, go through the state-loss variant, so
     * closing after state is saved does not throw.
     */
    override fun dismiss() {
        dismissAllowingStateLoss()
    }

    override fun onDestroy() {
        super.onDestroy()
    }


}
