/*
 * Shows each Banner image in a banner view and reports taps through block with the page position
 * and its item.
 */
package com.video.videochat.home.adapter

import android.view.ViewGroup
import android.widget.ImageView
import com.video.videochat.R
import com.video.videochat.ext.loadImage
import com.video.videochat.home.data.res.Banner
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils

class ImageNetAdapter(mDatas: List<Banner?>?, val block: (pos: Int, data: Banner) -> Unit) :
    BannerAdapter<Banner, ImageHolder>(mDatas) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        // The banner_image layout root is cast to ImageView here and to RoundImageView in
        // ImageHolder, so it must be a RoundImageView.
        val imageView = BannerUtils.getView(parent, R.layout.banner_image) as ImageView
        return ImageHolder(imageView)
    }

    override fun onBindView(
        holder: ImageHolder?,
        data: Banner?,
        position: Int,
        size: Int
    ) {
        // A null item is skipped, so the view keeps its earlier image and click listener.
        data?.let {
            holder?.imageView?.loadImage(it.picUrl)
            // The listener captures this bind's position and item, and rebinding replaces it.
            holder?.imageView?.setOnClickListener {
                block(position, data)
            }
        }
    }
}
