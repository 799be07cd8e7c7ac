package com.video.videochat.video

/**
 * NONE is the initial state; the other values name the trigger behind a recharge prompt.
 */
enum class VipRechargeType {
    NONE,//初始
    AnchorCall,//卡时长快速撮合
    FreeVideoCall,//首次免费
    CameraSwitch//显示摄像头时点击切换按钮
}
