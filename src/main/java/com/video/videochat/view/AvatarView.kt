/*
 * A frame layout that shows a circular avatar image with a VIP badge image, both inflated from a
 * layout in init.
 */
package com.video.videochat.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.video.videochat.R
import com.video.videochat.constants.UserConfig
import com.video.videochat.databinding.ViewAvatarLayoutBinding
import com.video.videochat.ext.loadCircleImage
import com.video.videochat.ext.loadImage
import com.video.videochat.util.VipHelper

class AvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    private lateinit var viewBinding: ViewAvatarLayoutBinding

    init {
        viewBinding =
            ViewAvatarLayoutBinding.bind(
                View.inflate(
                    context,
                    R.layout.view_avatar_layout,
                    this
                )
            )
    }

    /**
     * isVip and vipUrl default to values read from VipHelper and UserConfig. The badge image loads
     * only when the URL is non-empty, while its visibility follows isVip alone. So with an empty
     * URL, a visible badge keeps whatever image it already held.
     */
    fun setAvatarUrl(url: String?,isVip:Boolean = VipHelper.isOpenVip(),vipUrl: String? = UserConfig.avatarVipUrl) {
        viewBinding.avatarIv.loadCircleImage(url)
        if (!TextUtils.isEmpty(vipUrl)){
            viewBinding.avatarVipIv.loadImage(vipUrl)
        }
        viewBinding.avatarVipIv.isVisible = isVip
    }


}
