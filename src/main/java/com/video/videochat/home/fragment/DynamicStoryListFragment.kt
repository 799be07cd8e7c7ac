/*
 * Shows a paged story list inside a refreshable page, loading each page through the view model and
 * adding the results to a binding adapter. Item actions arrive through the listener callbacks and
 * go to one of two view models: report, dislike, praise, comment and delete. createObserver reacts
 * to their results by showing dialogs or toasts and removing rows. Dislike and delete save the
 * clicked position in a field before the request, and the success handler removes the row at that
 * saved position. Comment counts change when CommentEvent messages arrive from the event bus.
 */
package com.video.videochat.home.fragment

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.drake.brv.utils.getBindingAdapter
import com.drake.brv.utils.getMutable
import com.video.basemodel.ext.parseState
import com.video.videochat.R
import com.video.videochat.base.BaseFragment
import com.video.videochat.constants.UserConfig
import com.video.videochat.databinding.FragmentDynamicStoryListLayoutBinding
import com.video.videochat.databinding.ItemDynamicStoryHeaderBinding
import com.video.videochat.home.data.DynamicStoryWrapper
import com.video.videochat.home.dialog.ReportResultDialog
import com.video.videochat.home.event.CommentEvent
import com.video.videochat.home.listener.OnDynamicItemClickListener
import com.video.videochat.home.viewmodel.DynamicStoryViewModel
import com.video.videochat.home.viewmodel.PersonalInfoDetailViewModel
import com.video.videochat.utils.ToastUtil
import org.greenrobot.eventbus.Subscribe

class DynamicStoryListFragment : BaseFragment<DynamicStoryViewModel, FragmentDynamicStoryListLayoutBinding>(),
    OnDynamicItemClickListener{

    private var mCommentDialog: CommentDialogFragment? = null
    /**
     * This is a second view model, separate from mViewModel, and this fragment uses it only for
     * reports.
     */
    private val personalInfoDetailViewModel : PersonalInfoDetailViewModel by viewModels()

    internal var reportResultDialog: ReportResultDialog? = null
    /**
     * -1 means no dislike is pending, and the bounds check in the observer then skips removal.
     * Only the most recent position is kept.
     */
    var mDislikeItemPosition = -1
    var mDeleteItemPosition = -1

    companion object{
        fun getInstance(): DynamicStoryListFragment{
            return DynamicStoryListFragment()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Routes list item actions to the listener overrides below.
        mViewBind.recyclerview.setListener(this)
    }

    override fun lazyLoadData() {
        // Refresh and load-more both call loadData with the page's current index, so that index
        // decides which page is fetched. autoRefresh starts the first load.
        mViewBind.page.onRefresh {
            mViewModel.loadData(index)
        }.autoRefresh()

        mViewBind.page.onLoadMore {
            mViewModel.loadData(index)
        }
    }

    override fun createObserver() {
        mViewModel.apply {
            mDynamicListReqLiveData.observe(this@DynamicStoryListFragment, Observer {
                // Success only passes the payload to parseDynamicList. Rows are added in the
                // mDynamicListLiveData observer.
                parseState(it, {
                    mViewModel.parseDynamicList(it)
                }, {
                    // The error page replaces the list only when nothing is loaded yet; a failed
                    // refresh or load-more with rows on screen keeps them, ends the loading
                    // indicator and shows the toast.
                    if (mViewBind.recyclerview.getBindingAdapter().itemCount == 0){
                        mViewBind.page.showError()
                    } else {
                        mViewBind.page.finish(false)
                    }
                    ToastUtil.showToast(it.errorMsg)
                })
            })
            mDynamicListLiveData.observe(this@DynamicStoryListFragment, Observer {
                // The lambda tells the page whether more data exists. A batch of 10 keeps
                // load-more enabled, and an empty batch ends paging.
                mViewBind.page.addData(it, mViewBind.recyclerview.getBindingAdapter()){it.size > 0}
            })
            personalInfoDetailViewModel.reportResult.observe(this@DynamicStoryListFragment, Observer {
                parseState(it, {
                    // Each success creates a new dialog and overwrites the field.
                    reportResultDialog = ReportResultDialog(mActivity)
                    reportResultDialog?.setResultAndShow(ReportResultDialog.RESULT.REPORT_SUCCESS)
                }, {
                    showToast(it.errorMsg)
                })
            })
            mDislikeMomentLiveData.observe(this@DynamicStoryListFragment, Observer {
                parseState(it, {
                    reportResultDialog = ReportResultDialog(mActivity)
                    reportResultDialog?.setResultAndShow(ReportResultDialog.RESULT.CONTENT_REMOVE)
                    try {
                        // The size check skips -1 or out-of-range positions. Any exception during
                        // removal is swallowed, and the dialog is already shown by then.
                        if (mDislikeItemPosition >= 0 && mDislikeItemPosition < mViewBind.recyclerview.getMutable().size) {
                            mViewBind.recyclerview.getMutable().removeAt(mDislikeItemPosition)
                            // Only this row is notified, so rows after it shift down by one
                            // without a full rebind.
                            mViewBind.recyclerview.getBindingAdapter().notifyItemRemoved(mDislikeItemPosition)
                        }
                    }catch (e: Exception){}
                }, {
                    showToast(it.errorMsg)
                })
            })
            mDeleteMomentLiveData.observe(this@DynamicStoryListFragment, Observer {
                parseState(it, {
                    showToast(R.string.text_delete_success)
                    try {
                        // Same guard as dislike, using the saved delete position.
                        if (mDeleteItemPosition >= 0 && mDeleteItemPosition < mViewBind.recyclerview.getMutable().size) {
                            mViewBind.recyclerview.getMutable().removeAt(mDeleteItemPosition)
                            mViewBind.recyclerview.getBindingAdapter().notifyItemRemoved(mDeleteItemPosition)
                        }
                    }catch (e: Exception){}
                }, {
                    showToast(it.errorMsg)
                })
            })
        }
    }

    override fun dynamicHeader(binding: ItemDynamicStoryHeaderBinding) {
    }

    override fun report(userId: String?, reportedType: Int, reportedReason: String, reportedContentId: String?) {
        // The reporter is always the logged-in UserConfig.userId. The userId parameter is the user
        // being reported.
        personalInfoDetailViewModel.report(UserConfig.userId, userId, reportedType, reportedReason, reportedContentId)
    }

    override fun disLikeMoment(position: Int, it: String) {
        // The position is saved before the request so the dislike success handler knows which row
        // to remove.
        mDislikeItemPosition = position
        mViewModel.disLikeMoment(it)
    }

    override fun praiseMoment(it: String) {
        // No praise result is observed here, so the row is not updated locally.
        mViewModel.praiseMoment(it)
    }

    override fun showCommentDialog(it: String, modelPosition: Int) {
        // Each call builds a new dialog that carries both the item id and its list position.
        mCommentDialog = CommentDialogFragment.getInstance(it, modelPosition)
        showDialog()
    }

    override fun registerEvent(): Boolean {
        // Opts into event bus registration so onMessageEvent receives CommentEvent.
        return true
    }

    private fun showDialog(){
        // A null dialog counts as not showing, which prevents showing the same dialog twice.
        if (mCommentDialog?.dialog?.isShowing != true){
            mCommentDialog?.show(childFragmentManager, null)
        }
    }

    @Subscribe
    fun onMessageEvent(event: CommentEvent){
        val position = event.position
        // Null or out-of-range positions are ignored.
        if (position != null && position >= 0 && position < mViewBind.recyclerview.getMutable().size){
            // The cast assumes every row is a DynamicStoryWrapper, and any other type throws.
            val dcsModel = (mViewBind.recyclerview.getMutable()[position] as DynamicStoryWrapper)
            if (event.commentSuccess){
                dcsModel.dynamic?.moment?.let {
                    it.commentCount = it.commentCount + 1
                }
            }else {
                // A failed comment decrements the count, clamped at zero: 3 becomes 2, and 0 stays
                // 0.
                dcsModel.dynamic?.moment?.let {
                    it.commentCount = it.commentCount - 1
                    if (it.commentCount < 0){
                        it.commentCount = 0
                    }
                }
            }
            // Rebinds the row so the new count is shown.
            mViewBind.recyclerview.getBindingAdapter().notifyItemChanged(position)
        }
    }

    override fun deleteMoment(position: Int, momentId: String) {
        // Works the same way as dislike: the saved position is used by the delete success handler.
        mDeleteItemPosition = position
        mViewModel.deleteMoment(momentId)
    }
}
