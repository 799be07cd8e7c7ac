/*
 * Builds the comment screen's data: it sends query, post and delete requests for a moment's
 * comments through the shared request helper, and each result lands in its own LiveData. A page
 * query first resets the working list. parseCommentList then fills that list from a query result
 * and publishes it in mCommentListLiveData, so momentDiscussPage must run before parsing.
 */
package com.video.videochat.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.video.basemodel.base.viewmodel.BaseViewModel
import com.video.basemodel.ext.request
import com.video.basemodel.state.ResultState
import com.video.videochat.api.apiService
import com.video.videochat.api.bean.BaseResBean
import com.video.videochat.api.bean.ReqBean
import com.video.videochat.home.data.req.DeleteCommentReqBean
import com.video.videochat.home.data.req.IssueMomentDiscussReqBean
import com.video.videochat.home.data.req.LikeStateReqBean
import com.video.videochat.home.data.res.CommentReqBean
import com.video.videochat.home.data.res.CommonSplitBean

class CommentViewModel : BaseViewModel() {

    /**
     * Only momentDiscussPage creates this list, so calling parseCommentList first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mCommentList: MutableList<Any>

    //查询评论
    var mMomentDiscussLiveData = MutableLiveData<ResultState<CommentReqBean>>()

    //发布评论
    var mIssueMomentDiscussLiveData = MutableLiveData<ResultState<BaseResBean>>()

    //删除评论
    var mDeleteMomentDiscussByIdLiveData = MutableLiveData<ResultState<BaseResBean>>()

    //保存评论集合
    var mCommentListLiveData = MutableLiveData<List<Any>>()

    fun momentDiscussPage(momentId: String) {
        // Each query starts with an empty list, so the parsed output holds only this load's
        // comments.
        mCommentList = ArrayList()
        request({
            apiService.momentDiscussPage(
                ReqBean(
                    LikeStateReqBean(momentId = momentId)
                )
            )
        }, mMomentDiscussLiveData)
    }

    /**
     * When commentId is omitted it is sent as null alongside the moment id and content.
     */
    fun issueMomentDiscuss(momentId: String?, content: String?, commentId: String? = null) {
        request({
            apiService.issueMomentDiscuss(
                ReqBean(
                    IssueMomentDiscussReqBean(
                        momentId,
                        content,
                        commentId
                    )
                )
            )
        }, mIssueMomentDiscussLiveData)
    }

    fun deleteMomentDiscussById(commentId: String) {
        request({
            apiService.deleteMomentDiscussById(
                ReqBean(
                    DeleteCommentReqBean(commentId)
                )
            )
        }, mDeleteMomentDiscussByIdLiveData)
    }


    /**
     * Flattens comments into one list where each comment is followed by its replies, then a
     * separator. For example, comment A with replies r1 and r2 gives [A, r1, r2,
     * CommonSplitBean(A's id)].
     */
    fun parseCommentList(commentBean: CommentReqBean) {
        commentBean.records?.apply {
            if (isNotEmpty()) {
                forEach { commentDetailsBean ->
                    //userId匹配用于显示作者标识
                    val userId = commentDetailsBean.userId
                    val commentId = commentDetailsBean.commentId
                    mCommentList.add(commentDetailsBean)
                    commentDetailsBean.applyList?.apply {
                        if (this.isNotEmpty()) {
                            forEach { applyListBean ->
                                //回复对象是评论作者时 reply = true
                                if (userId == applyListBean.applyToUserId) {
                                    // A reply counts as answering the author when its target user
                                    // equals the comment's userId.
                                    applyListBean.reply = true
                                }
                                // Each reply is stamped with its parent's commentId.
                                applyListBean.commentId = commentId
                                mCommentList.add(applyListBean)
                            }
                        }
                    }
                    mCommentList.add(CommonSplitBean(commentId))
                }
                mCommentListLiveData.postValue(mCommentList)
            } else {
                // Empty records still post the list, so observers always get an update.
                mCommentListLiveData.postValue(mCommentList)
            }
        } ?: kotlin.run {
            // Null records are handled the same way as empty ones.
            mCommentListLiveData.postValue(mCommentList)
        }
    }

}
