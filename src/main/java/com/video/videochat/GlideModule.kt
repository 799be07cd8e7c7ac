/*
 * Registers the app's Glide module with manifest module parsing turned off.
 */
package com.video.videochat

import com.bumptech.glide.module.AppGlideModule

@com.bumptech.glide.annotation.GlideModule
class GlideModule : AppGlideModule() {
    override fun isManifestParsingEnabled(): Boolean {
        return false
    }
}
