/*
 * Groups integer codes for the anchor screens into nested objects: popularity period, list item
 * kind, content list category and follow source. The values are compile-time constants that
 * callers inline. Codes are distinct inside one object, but the same number recurs across objects,
 * so a value only has meaning together with its object.
 */
package com.video.videochat.home

object AnchorShowConstants {
    object AnchorShowPopular {
        /**
         * 在线
         */
        const val TYPE_ONLINE_NOW = 0

        /**
         * 今日
         */
        const val TYPE_TODAY = 1

        /**
         * 本周
         */
        const val TYPE_THIS_WEEK = 2
    }

    object AnchorListType {
        /**
         * 主播列表
         */
        const val ANCHOR_LIST = 1

        /**
         * 图片列表
         */
        const val ANCHOR_GALLERY = 2

        /**
         * 广告
         */
        const val BANNER = 3

        /**
         * 有更多主播
         */
        const val EMPTY_SPLIT_TEXT = 4

        /**
         * 暂无数据
         */
        const val EMPTY = 5

        /**
         * 功能模块无固定组件
         */
        const val FREEZE_MODULE = 6

        /**
         * 冻结分割文本
         */
        const val SPLIT_TEXT = 7
    }

    /**
     * The values skip 3, so these codes are not contiguous indexes.
     */
    object AnchorContentList {
        /**
         * 最新
         */
        const val NEW = 1

        /**
         * 附近
         */
        const val NEARBY = 2

        /**
         * 新面孔
         */
        const val NEW_APPEARANCE = 4

        /**
         * 推荐
         */
        const val RECOMMEND = 5
    }

    object FollowType {
        /**
         * 主播详情页面
         */
        const val TYPE_FOLLOW = 1

        /**
         * 主播列表
         */
        const val TYPE_FOLLOW_LIST = 2

    }
}
