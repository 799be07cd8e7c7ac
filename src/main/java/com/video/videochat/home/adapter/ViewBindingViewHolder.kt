/*
 * Holds an anchor gallery item binding as a banner page holder for AnchorEntity data, so adapters
 * reach its views through viewBinding.
 */
package com.video.videochat.home.adapter

import com.video.videochat.databinding.ItemAnchorGalleryItemLayoutBinding
import com.video.videochat.home.data.AnchorEntity
import com.zhpan.bannerview.BaseViewHolder

class ViewBindingViewHolder(var viewBinding: ItemAnchorGalleryItemLayoutBinding) :
	BaseViewHolder<AnchorEntity>(viewBinding.root)
