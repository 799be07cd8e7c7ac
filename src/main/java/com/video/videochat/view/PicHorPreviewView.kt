/*
 * Shows a user's pictures in a horizontal RecyclerView through PicHorPreviewAdapter, which takes
 * two callbacks. One opens a mojito full-screen preview over mUrls. The other starts the VIP
 * purchase page with the unlock-album refer. bindData fills both the adapter and mUrls, so
 * previews need it to have run.
 */
package com.video.videochat.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.video.videochat.R
import com.video.videochat.databinding.PicHorPreviewLayoutBinding
import com.video.videochat.home.CoinVipGiftType
import com.video.videochat.home.activity.CoinVipGiftActivity
import com.video.videochat.home.adapter.PicHorPreviewAdapter
import com.video.videochat.home.data.UserPicModel
import com.video.videochat.constants.VipRefer
import net.mikaelzero.mojito.ext.mojito
import net.mikaelzero.mojito.impl.DefaultPercentProgress
import net.mikaelzero.mojito.impl.NumIndicator
import net.mikaelzero.mojito.interfaces.IProgress
import net.mikaelzero.mojito.loader.InstanceLoader

/**
 * Horizontal album strip of a user's profile. VIP users open the full-screen preview; the others
 * are sent to the VIP page (the holder blurs the pictures for them).
 */
class PicHorPreviewView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attr, defStyle) {

    private val mViewBind: PicHorPreviewLayoutBinding =
        PicHorPreviewLayoutBinding.bind(View.inflate(context, R.layout.pic_hor_preview_layout, this))

    /** Only the non-null picture urls, in list order; the preview is indexed on this list. */
    private val mUrls = mutableListOf<String>()

    /**
     * The first callback gets the tapped picture. Its url is searched in mUrls to find the start
     * page, so duplicate urls open at the first copy and a url not found gives -1.
     */
    private val mAdapter = PicHorPreviewAdapter({ _, pic ->
        mViewBind.albumRecyclerview.mojito(R.id.iv_preview) {
            urls(mUrls)
            position(mUrls.indexOf(pic.url), 0, 0)
            autoLoadTarget(false)
            // Each page gets a new percent progress view, and NumIndicator shows the page number.
            setProgressLoader(InstanceLoader<IProgress> { DefaultPercentProgress() })
            setIndicator(NumIndicator())
        }
    }, {
        CoinVipGiftActivity.startActivity(context, CoinVipGiftType.VIP, payRefer = VipRefer.JUMP_UNLOCK_ALBUM)
    })

    init {
        mViewBind.albumRecyclerview.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mViewBind.albumRecyclerview.adapter = mAdapter
    }

    fun bindData(data: List<UserPicModel>) {
        mUrls.clear()
        // Pictures without a url are left out of mUrls but stay in the adapter, so adapter
        // positions and preview indexes can differ; the url lookup bridges the two.
        data.forEach { it.url?.let { url -> mUrls.add(url) } }
        mAdapter.setData(data.toMutableList())
    }

    /** Rebinds every picture, e.g. after the VIP state changed. */
    fun notifyItem() {
        // Rebinds every row without changing the data, so each holder redraws its pictures blurred
        // or clear for the current VIP state.
        mAdapter.notifyDataSetChanged()
    }
}
