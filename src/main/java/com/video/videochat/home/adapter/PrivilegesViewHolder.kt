/*
 * Holds one VIP welfare page for a banner view. When VipHelper.isForceVip() is true, it recolors
 * the privilege title and description text with the color_6B3720 and color_8A6B3720 resources.
 */
package com.video.videochat.home.adapter

import android.content.Context
import com.video.videochat.R
import com.video.videochat.databinding.ItemVipDialogPrivilegesLayoutBinding
import com.video.videochat.home.data.VipWelfareBean
import com.video.videochat.util.VipHelper
import com.zhpan.bannerview.BaseViewHolder

class PrivilegesViewHolder(
    var context: Context,
    var viewBinding: ItemVipDialogPrivilegesLayoutBinding
) : BaseViewHolder<VipWelfareBean>(viewBinding.root) {

    /**
     * The check runs only once, in init, so a later change to the force-VIP state does not recolor
     * holders that already exist.
     */
    init {
        if (VipHelper.isForceVip()) {
            viewBinding.tvPrivilegeTitle.setTextColor(
                context.resources.getColor(
                    R.color.color_6B3720
                )
            )
            viewBinding.tvPrivilegeDesc.setTextColor(
                context.resources.getColor(
                    R.color.color_8A6B3720
                )
            )
        }
    }
}
