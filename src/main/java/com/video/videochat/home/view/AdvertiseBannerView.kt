/*
 * Shows a banner carousel of advertising entries for one display location. The location type comes
 * from the layout attribute or from setType, and each change reruns getData. getData parses the
 * cached banner JSON from UserConfig, keeps the first record whose showLocation matches the type,
 * and feeds its images to the banner. Tapping an image passes a referral constant to
 * bannerJumpUtils. The hosting screen must forward its start, stop and destroy calls so the
 * carousel's looping follows the lifecycle.
 */
package com.video.videochat.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.StringUtils
import com.google.gson.Gson
import com.video.videochat.R
import com.video.videochat.constants.IntegerType
import com.video.videochat.constants.UserConfig
import com.video.videochat.constants.VipCoinRefer
import com.video.videochat.databinding.ViewAdvertiseBannerBinding
import com.video.videochat.ext.bannerJumpUtils
import com.video.videochat.home.adapter.ImageNetAdapter
import com.video.videochat.home.data.res.BannerResBean
import com.video.videochat.home.data.res.Record

class AdvertiseBannerView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, def: Int = 0) : ConstraintLayout(context, attr, def){
    private lateinit var mViewBind: ViewAdvertiseBannerBinding
    /**
     * Type 0 means no location, so getData hides the banner.
     */
    private var mType: Int? = 0
    private val mDatas by lazy {
        ArrayList<Record>()
    }


    private lateinit var mContext: Context
    init {
        mContext = context
        mViewBind =
            ViewAdvertiseBannerBinding.bind(View.inflate(context, R.layout.view_advertise_banner, this))

        val typedArray = attr?.let { context.resources.obtainAttributes(it, R.styleable.AdvertisebannerView) }
        // Reads the first attribute of the AdvertisebannerView styleable; without attributes the
        // type stays 0 and the banner starts hidden.
        mType = typedArray?.getInt(0, 0) ?: 0
        typedArray?.recycle()
        getData()
    }
    fun setType(type: Int){
        mType = type
        getData()
    }

    fun getData(){
        // Clearing first keeps records matched for an earlier type out of the new result.
        mDatas.clear()
        if (mType==0 || StringUtils.isEmpty(UserConfig.getBannerList())){
            mViewBind.banner.visibility =  View.GONE
            return
        }
        val bannerResBean: BannerResBean =
            Gson().fromJson(UserConfig.getBannerList(), BannerResBean::class.java)
        bannerResBean.records.forEach {
            if (it.showLocation==mType){
                mDatas.add(it)
            }
        }
        if (mDatas.isEmpty()){
            mViewBind.banner.visibility =  View.GONE
            return
        }

        // Only the first matching record is shown; auto loop is enabled only when it holds two or
        // more images, so a single image stays static.
        mDatas[0]?.bannerList?.let {
            mViewBind.banner.visibility =
                if (it.isNotEmpty()) View.VISIBLE else View.GONE
            mViewBind.banner.isAutoLoop(
                (mDatas[0]?.bannerList?.size?:0)>1
            )
            mViewBind.banner.setAdapter(
                ImageNetAdapter(mDatas[0]?.bannerList)
                { _, bannerItem ->
                    bannerJumpUtils(
                        mContext,bannerItem,
                        when(mType){
                            // Type Four reports the notification referral; Two and any other type
                            // report the anchor-list referral.
                            IntegerType.Two.index->{
                                VipCoinRefer.JUMP_ANCHOR_LIST_BANNER
                            }
                            IntegerType.Four.index->{
                                VipCoinRefer.JUMP_NOTIFICATION_BANNER
                            }
                            else -> {
                                VipCoinRefer.JUMP_ANCHOR_LIST_BANNER
                            }
                        }
                    )
                })
        }
    }
    fun onStart() {
        mViewBind.banner.start()
    }
    fun onStop() {
        mViewBind.banner.stop()
    }
    fun onDestroy() {
        mViewBind.banner.destroy()
    }
}
