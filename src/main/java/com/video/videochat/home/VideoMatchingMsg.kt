package com.video.videochat.home

/**
 * 视频匹配相关消息
 */
enum class VideoMatchingMsg(@JvmField var msg: Int) {
    /**
     * These codes repeat the VideoMatchingConstant values; change both together.
     */
    PB_PROGRESS(10010),//进度条
    PB_WAITING_TIME(10011),//进度条叫号等待时间--底部 等待xx人在呼叫
    OTHER_SIZE_LOVE(10012),//底部 喜欢你的人xx
    MATCH_SUCCESS(10013),//匹配成功

    PB_EXPLOSIVE_LAMP(10014),//进度条爆灯
    PB_EXPLOSIVE_LAMP_WAITING_TIME(10015),//爆灯时间
    PB_PROMOTIONAL_ITEMS(10016),//营销商品
    ;

    fun getMsg(): Int = msg
}
