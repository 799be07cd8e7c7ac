/*
 * Loads one page of a ranked anchor list and turns it into typed rows for display. refresh stores
 * the page index, starts a fresh row list and fires the request, whose ResultState lands in
 * mRecommendFollowLiveDate. parseFollowRecommendData takes the response body and posts the built
 * rows to mAnchorListLiveDate. It appends to the list that refresh creates, so refresh has to run
 * first.
 */
package com.video.videochat.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.video.basemodel.base.viewmodel.BaseViewModel
import com.video.basemodel.ext.request
import com.video.basemodel.state.ResultState
import com.video.videochat.api.getApiService
import com.video.videochat.api.bean.ReqBean
import com.video.videochat.home.data.AnchorListWrapper
import com.video.videochat.home.data.RecommendFollowResBean
import com.video.videochat.home.data.req.PopularListReqBean

/**
 * 关注列表
 */
class RecommendListViewModel : BaseViewModel() {
    /**
     * Page sent in the request; a value of zero also makes parseFollowRecommendData split off a
     * header row.
     */
    var mPageIndex: Int = 0

    var mRecommendFollowLiveDate = MutableLiveData<ResultState<RecommendFollowResBean>>()
    var mAnchorListLiveDate: MutableLiveData<List<AnchorListWrapper>> =
        MutableLiveData<List<AnchorListWrapper>>()

    // 列表拼接数据，包含列表头和列表主播信息
    private lateinit var mFollowRecommendDataList: MutableList<AnchorListWrapper>

    /**
     * 刷新
     */
    fun refresh(index: Int, listType: Int) {
        mPageIndex = index
        // Replaced on every refresh, so each posted list holds only the current page's rows;
        // calling parse before any refresh throws because the field is lateinit.
        mFollowRecommendDataList = mutableListOf()
        getPopular(listType)
    }

    /**
     * The scope argument goes into the request body alongside the current page index.
     */
    private fun getPopular(scope: Int) {
        val req = PopularListReqBean(mPageIndex, scope)

        request(
            { getApiService().getPopularList(ReqBean(req)) },
            mRecommendFollowLiveDate
        )
    }

    /**
     * Example: page 0 with five ranked entries gives one type-1 header wrapping the first entry
     * plus four type-2 rows; page 2 with three entries gives three type-2 rows. Null or empty
     * input posts an empty list.
     */
    fun parseFollowRecommendData(data: RecommendFollowResBean?) {
        if (data != null) {
            if (data.rankList.isNotEmpty()) {
                // 设置List第一项为列表头,然后剩余数据为列表主播信息
                if (mPageIndex == 0 && data.rankList.size >= 1) {
                    val headList = data.rankList.subList(0, FOLLOW_RECOMMEND_HEAD_COUNT)
                    // Reassigns rankList on the passed bean, so the caller's object keeps only the
                    // entries after the header.
                    data.rankList = data.rankList.subList(FOLLOW_RECOMMEND_HEAD_COUNT, data.rankList.size)
                    // 设置主播列表头和关注信息拼接 (类型 1: 列表头)
                    val leaderBoardInfoHead = AnchorListWrapper(headList[0], null, null, null, null, 1)
                    mFollowRecommendDataList.add(leaderBoardInfoHead)
                }

                // 设置主播列表数据和关注列表拼接 (类型 2: 列表项)
                for (item in data.rankList) {
                    val listItem = AnchorListWrapper(item, null, null, null, null, 2)
                    mFollowRecommendDataList.add(listItem)
                }
                // postValue lets this run off the main thread; observers receive this same mutable
                // list instance.
                mAnchorListLiveDate.postValue(mFollowRecommendDataList)
            } else {
                mAnchorListLiveDate.postValue(arrayListOf())
            }
        } else {
            mAnchorListLiveDate.postValue(arrayListOf())
        }

    }


    companion object {
        /**
         * Also the end index for the header slice, and only the first header entry becomes a row.
         */
        private const val FOLLOW_RECOMMEND_HEAD_COUNT = 1
    }


}
