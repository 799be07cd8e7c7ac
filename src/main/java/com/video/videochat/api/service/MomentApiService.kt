/*
 * Declares the moment feed calls as suspend Retrofit endpoints: fetching the moment list, changing
 * like state, deleting a moment, paging its comments, posting a comment and deleting one. Each
 * call posts a ReqBean wrapping its typed payload as the request body and yields an ApiResult, so
 * callers must invoke them from a coroutine.
 */
package com.video.videochat.api.service

import com.video.videochat.api.ApiResult
import com.video.videochat.api.bean.BaseResBean
import com.video.videochat.api.bean.ReqBean
import com.video.videochat.home.data.req.DeleteCommentReqBean
import com.video.videochat.home.data.req.IssueMomentDiscussReqBean
import com.video.videochat.home.data.req.LikeStateReqBean
import com.video.videochat.home.data.req.MomentPageReqBean
import com.video.videochat.home.data.res.CommentReqBean
import com.video.videochat.home.data.res.DynamicStoryReqBean
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * LikeStateReqBean is the payload for four calls here, including the comment page request, so a
 * change to its fields alters all four requests at once.
 */
interface MomentApiService {
    //获取动态列表
    @POST("/v6nfw/pdP9C/vNSZ/26ew3")
    suspend fun momentPageList(@Body bean: ReqBean<MomentPageReqBean>): ApiResult<DynamicStoryReqBean>

    //动态点赞
    @POST("/qFmSD/3l9Q/aDlz")
    suspend fun likeCancelLike(@Body bean: ReqBean<LikeStateReqBean>): ApiResult<BaseResBean>

    //动态取消点赞
    @POST("/RPrd/rZTj/VtAsf/zvM5k")
    suspend fun disLikeMoment(@Body bean: ReqBean<LikeStateReqBean>): ApiResult<BaseResBean>

    //动态删除
    @POST("/OpjvVU/LxsO/ed6Fp")
    suspend fun deleteMoment(@Body bean: ReqBean<LikeStateReqBean>): ApiResult<BaseResBean>

    //动态评论列表
    @POST("/fDP8yO/4PfP/dg02We/Mhtg")
    suspend fun momentDiscussPage(@Body bean: ReqBean<LikeStateReqBean>): ApiResult<CommentReqBean>

    //动态发布评论
    @POST("/9kJojM/Pb5eg/3GwEZ5/1nUOG7")
    suspend fun issueMomentDiscuss(@Body bean: ReqBean<IssueMomentDiscussReqBean>): ApiResult<BaseResBean>

    //删除评论
    @POST("/9JHC/hn9Fi/PgPlr/K0NLnR")
    suspend fun deleteMomentDiscussById(@Body bean: ReqBean<DeleteCommentReqBean>): ApiResult<BaseResBean>
}
