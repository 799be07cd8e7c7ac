/*
 * Drives a moments feed: loadData requests one page of moments and puts the raw ResultState in
 * mDynamicListReqLiveData, and parseDynamicList turns a received DynamicStoryReqBean into wrapped
 * items posted to mDynamicListLiveData. praiseMoment, deleteMoment and disLikeMoment each send the
 * moment id inside a LikeStateReqBean and report through their own LiveData. The page list field
 * is shared between loadData and parseDynamicList, so loadData must run first.
 */
package com.video.videochat.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.video.basemodel.base.viewmodel.BaseViewModel
import com.video.basemodel.ext.request
import com.video.basemodel.state.ResultState
import com.video.videochat.api.bean.BaseResBean
import com.video.videochat.api.bean.ReqBean
import com.video.videochat.api.getApiService
import com.video.videochat.home.data.DynamicStoryWrapper
import com.video.videochat.home.data.PhotoInfoBean
import com.video.videochat.home.data.req.LikeStateReqBean
import com.video.videochat.home.data.req.MomentPageReqBean
import com.video.videochat.home.data.res.DynamicStoryBean
import com.video.videochat.home.data.res.DynamicStoryReqBean

class DynamicStoryViewModel : BaseViewModel() {


    /**
     * Holds the unwrapped page result from loadData.
     */
    var mDynamicListReqLiveData: MutableLiveData<ResultState<DynamicStoryReqBean>> =
        MutableLiveData()

    /**
     * Receives the type-mapped wrappers built by parseDynamicList.
     */
    var mDynamicListLiveData: MutableLiveData<List<DynamicStoryWrapper>> =
        MutableLiveData()
    var mPraiseLiveData: MutableLiveData<ResultState<BaseResBean>> =
        MutableLiveData()
    var mDeleteMomentLiveData: MutableLiveData<ResultState<BaseResBean>> =
        MutableLiveData()
    var mDislikeMomentLiveData: MutableLiveData<ResultState<BaseResBean>> =
        MutableLiveData()

    // Wrapped moments collected for the current page, reset on every load
    private lateinit var mDynamicList:MutableList<DynamicStoryWrapper>;

    /**
     * index goes unchanged into MomentPageReqBean together with the optional someoneId and topicId
     * filters.
     */
    fun loadData(index: Int, someoneId: String? = null, topicId:String? = null) {
        // A new list here means parseDynamicList only appends to this page's items; since the
        // field is lateinit, parsing non-empty records before any loadData throws
        // UninitializedPropertyAccessException.
        mDynamicList= ArrayList();
        val momentPageReqBean = MomentPageReqBean(someoneId, topicId, index)
        request(
            {
                // we make the network requst here;
                getApiService().momentPageList(ReqBean(momentPageReqBean))
            },
            mDynamicListReqLiveData,
        );
    }

    fun praiseMoment(momentId: String) {
        request(
            {
                getApiService().likeCancelLike(
                    ReqBean(
                        LikeStateReqBean(
                            momentId
                        )
                    )
                )
            },
            mPraiseLiveData,
            false
        );
    }


    fun deleteMoment(momentId: String) {
        request(
            {
                getApiService().deleteMoment(
                    ReqBean(
                        LikeStateReqBean(
                            momentId
                        )
                    )
                )
            },
            mDeleteMomentLiveData,
            true
        );
    }

    fun disLikeMoment(momentId: String) {
        request(
            {
                getApiService().disLikeMoment(
                    ReqBean(
                        LikeStateReqBean(
                            momentId
                        )
                    )
                )
            },
            mDislikeMomentLiveData,
        )
    }


    fun parseDynamicList(data: DynamicStoryReqBean?) {
        // refresh with new data;
        if(data == null){
            // A null response and an empty record list both post a fresh empty list and leave
            // mDynamicList untouched.
            mDynamicListLiveData.postValue(ArrayList());
            return;
        }
        if(data.records.isEmpty()) {
            mDynamicListLiveData.postValue(ArrayList());
            return;
        }
        // Records whose moment is null, or whose momentType is not 1, 2 or 3, add nothing.
        data.records.forEach { item ->
            val sourceData: DynamicStoryBean? = item.moment;
            if(sourceData != null) {
                // map the moment type to the wrapper's item type; other types are skipped
                when (sourceData.momentType) {
                    1 -> {
                        mDynamicList.add(DynamicStoryWrapper(item, 3));
                    }
                    2 -> {
                        val pictureUrlList = sourceData.momentMediaUrl
                        if (!pictureUrlList.isNullOrEmpty()) {
                            // Picture moments keep at most nine images: 12 entries become the
                            // first 9, while 5 stay as they are.
                            val finalPictureList = if (pictureUrlList.size > 9) {
                                pictureUrlList.take(9) as MutableList<PhotoInfoBean>
                            } else {
                                pictureUrlList
                            }
                            // The result is written back onto the moment itself, so the wrapper
                            // built next carries the trimmed list.
                            sourceData.momentMediaUrl = finalPictureList;
                        }
                        mDynamicList.add(DynamicStoryWrapper(item, 2));
                    }
                    3 -> {
                        mDynamicList.add(DynamicStoryWrapper(item, 1));
                    }
                }
            }
        }
        // The same list instance filled for this page is posted.
        mDynamicListLiveData.postValue(mDynamicList);
    }



}
