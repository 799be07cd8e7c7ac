package com.video.videochat.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.video.basemodel.base.viewmodel.BaseViewModel
import com.video.basemodel.ext.request
import com.video.basemodel.state.ResultState
import com.video.videochat.api.apiService
import com.video.videochat.api.bean.ReqBean
import com.video.videochat.constants.UserConfig
import com.video.videochat.home.data.AnchorListWrapper
import com.video.videochat.home.data.UserInfoAggregatedResBean
import com.video.videochat.home.data.req.AnchorListReqBean

/**
 * Builds typed row lists for the anchor list screens from one aggregated response. The page index
 * and country code stored by refresh decide which header rows the parse methods add.
 */
class AnchorShowListViewModel : BaseViewModel() {

    /**
     * 当前加载第几页数据
     */
    var mPageIndex: Int = 0
    var mCountryCode: String? = null //当前请求支援后台字段的国家代码

    /**
     * Receives the request result from getUserInfo, wrapped as a ResultState.
     */
    var mUserInfoAggregatedLiveDate: MutableLiveData<ResultState<UserInfoAggregatedResBean>> = MutableLiveData()
    /**
     * Rows for the main list, with item types 1 to 5 as assigned in parseAnchorShowData.
     */
    var mAnchorListLiveDate = MutableLiveData<MutableList<AnchorListWrapper>>()
    var mAnchorFreezeListLiveDate = MutableLiveData<MutableList<AnchorListWrapper>>() // 冻结用户请求

    /**
     * 下拉刷新
     */
    fun refresh(
        page: Int,
        contentType: Int,
        countryCode: String? = null
    ) {
        // Stored before the request because getUserInfo and both parse methods read mPageIndex.
        // Page 0 is the only page that gets header rows.
        mPageIndex = page
        getUserInfo(contentType, countryCode)
    }

    /**
     * 获取用户信息
     */
    private fun getUserInfo(contentType: Int, countryCode: String?) {
        // Kept so that parseAnchorShowData can tell whether to add the country section.
        mCountryCode = countryCode
        var mContentType = contentType
        // 审核状态为 1 时固定请求类型 2
        if (1 == UserConfig.approvalState) {
            // Only the request type is overridden here. parseAnchorShowData still receives the
            // caller's contentType.
            mContentType = 2
        }
        val reqBean = AnchorListReqBean(
            pageIndex = mPageIndex,
            listType = mContentType,
            countryCode = countryCode
        )
        // request runs the call and writes its state into mUserInfoAggregatedLiveDate.
        request({ apiService.getAnchorShowList(ReqBean(reqBean)) }, mUserInfoAggregatedLiveDate)
    }

    // 解析显示主播列表数据
    fun parseAnchorShowData(requestData: UserInfoAggregatedResBean?, contentType: Int) {
        val anchorListBeanList = mutableListOf<AnchorListWrapper>()
        requestData?.let {
            /* 国家主播 */
            if (!mCountryCode.isNullOrEmpty() && mPageIndex == 0) {
                if (it.anchorListCountry.isNotEmpty()) {
                    for (bean in it.anchorListCountry) {
                        anchorListBeanList.add(AnchorListWrapper(bean, null, null, itemType = 1))
                    }
                } else { // 如果anchorListCountry没有数据，则设置为空数据提示布局
                    // The list is still empty at this point, so inserting at index 0 is the same
                    // as appending.
                    anchorListBeanList.add(0, AnchorListWrapper(null, null, null, itemType = 5))
                }
            }
            if (it.anchorList.isNotEmpty()) {
                // 有国家代码第一页，主播列表上面才会有提示条
                if (!mCountryCode.isNullOrEmpty() && mPageIndex == 0) {
                    // The country case is checked first, so a country request never gets the
                    // banner split even when contentType is 5.
                    anchorListBeanList.add(AnchorListWrapper(itemType = 4))
                } else if (contentType == 5 && mPageIndex == 0) {
                    // With fewer than five anchors, no banner or type 3 row is added, and every
                    // anchor becomes a type 1 row.
                    if (it.anchorList.size >= BANNER_MAX_SIZE) {
                        val bannerList = it.anchorList.subList(0, BANNER_MAX_SIZE).toMutableList()
                        // Changes the passed response so that the loop below skips the banner
                        // anchors. For example, 7 anchors give a 5 item banner, a type 3 row, then
                        // 2 type 1 rows.
                        it.anchorList = it.anchorList.subList(BANNER_MAX_SIZE, it.anchorList.size)
                        anchorListBeanList.add(AnchorListWrapper(null, bannerList, null, itemType = 2)) // 推荐主播轮播
                        anchorListBeanList.add(AnchorListWrapper(itemType = 3)) // 热播微播
                    }
                } else if ((contentType == 2 ||
                            contentType == 1) &&
                    mPageIndex == 0 &&
                    it.anchorList.isNotEmpty()
                ) {
                    anchorListBeanList.add(AnchorListWrapper(itemType = 3)) // 热播微播
                }
                for (bean in it.anchorList) {
                    anchorListBeanList.add(AnchorListWrapper(bean, null, null, itemType = 1))
                }
                mAnchorListLiveDate.postValue(anchorListBeanList)
            } else {
                // An empty anchorList posts an empty list, which drops any country rows built
                // above.
                mAnchorListLiveDate.postValue(mutableListOf())
            }
        } ?: mAnchorListLiveDate.postValue(mutableListOf())
    }

    // 解析数据
    fun parseAnchorFreezeListData(requestData: UserInfoAggregatedResBean?) {
        val anchorListBeanList = mutableListOf<AnchorListWrapper>()
        requestData?.let {
            if (it.anchorList.isNotEmpty()) {
                // The title and tip rows appear only on page 0, and only when there are anchors.
                if (mPageIndex == 0) {
                    // 这里最开始添加一些固定数据，添加标题
                    anchorListBeanList.add(AnchorListWrapper(itemType = 6))
                    // 添加提示信息
                    anchorListBeanList.add(AnchorListWrapper(itemType = 7))
                }
                for (bean in it.anchorList) {
                    anchorListBeanList.add(AnchorListWrapper(anchorEntity = bean, itemType = 1))
                }
                // postValue lets this run off the main thread, and observers receive only the
                // latest posted value.
                mAnchorFreezeListLiveDate.postValue(anchorListBeanList)
            } else {
                mAnchorFreezeListLiveDate.postValue(mutableListOf())
            }
        } ?: mAnchorFreezeListLiveDate.postValue(mutableListOf())
    }

    companion object {
        /**
         * Number of leading anchors moved into the banner on page 0 of content type 5.
         */
        private const val BANNER_MAX_SIZE = 5
    }
}
