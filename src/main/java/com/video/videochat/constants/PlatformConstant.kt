/*
 * Request paths for the business module, used as opaque slash-prefixed strings.
 */
package com.video.videochat.constants

/**
 * 业务模块api地址
 */
object PlatformConstant {
    const val PLATFORM_INFO = "/xvTbMX/OVqP8/uHDO6f/2ekFo"
    const val PLATFORM_LIST = "/YWmr2U/cjL7p/YnHf2T/X4sD"
    const val PLATFORM_COU_LIST = "/paXFer/gvI0/Dy10/GPETDG"
}
