/*
 * Bundles the optional parts of one list entry, such as anchors, banners, freeze time or text,
 * tagged by itemType.
 */
package com.video.videochat.home.data

data class AnchorListWrapper(
    var anchorEntity: AnchorEntity? = null,
    var galleryList: MutableList<AnchorEntity>? = null,
    var bannerList: MutableList<BannerInfo>? = null,
    var freezeTimeBean: FreezeTimeBean? = null,
    var spiltText: String? = null,
    var itemType: Int? = 0,
)
