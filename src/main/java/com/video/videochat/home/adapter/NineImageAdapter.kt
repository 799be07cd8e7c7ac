/*
 * Supplies PhotoInfoBean images to a NineGridView, which asks the adapter for the count, for items
 * and for one view per cell. getView reuses the cell passed in when it is already a
 * RoundImageView, and otherwise builds a new one with a white background. Every returned view gets
 * the corner radius and loads the bean's photoUrl through loadSquareImage.
 */
package com.video.videochat.home.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.video.videochat.R
import com.video.videochat.ext.loadSquareImage
import com.video.videochat.home.data.PhotoInfoBean
import com.video.videochat.view.ninegrid.NineGridView
import net.csdn.roundview.RoundImageView

/**
 * 图片适配器
 */
class NineImageAdapter(
    private val mContext: Context,
    private val mImageBeans: MutableList<PhotoInfoBean>
) : NineGridView.NineGridAdapter<PhotoInfoBean> {
    /**
     * Corner radius handed to RoundImageView.setRadius. It is applied on every getView call, so
     * reused cells get it too.
     */
    private var mRadius = 16.0f
    override fun getCount(): Int {
        return mImageBeans.size
    }

    override fun getItem(position: Int): PhotoInfoBean? {
        // A position at or past the list size yields null instead of throwing; for example, with
        // size 3, position 3 gives null.
        return if (position < mImageBeans.size) mImageBeans[position] else null
    }

    override fun getView(position: Int, itemView: View?): View {
        // 检查itemView是否可重用，并尝试强转为RoundImageView
        var imageView = itemView as? RoundImageView
        if (imageView == null) {
            // 如果itemView不是RoundImageView或为null，则创建一个新的RoundImageView
            imageView = RoundImageView(mContext)
            imageView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
            imageView.setLayoutParams(ViewGroup.LayoutParams(-1, -2))
        }
        // 无论哪种情况，都需要更新或设置圆角半径
        imageView.setRadius(mRadius)
        val imageItemData = mImageBeans[position]
        imageView.loadSquareImage(imageItemData.photoUrl)
        return imageView
    }
}
