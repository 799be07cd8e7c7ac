/*
 * A WebView that sets itself up once in init: JavaScript and DOM storage on, pages fitted to the
 * screen width with zoom controls, and a cache policy chosen from the network state.
 */
package com.video.videochat.view

import android.content.Context
import android.util.AttributeSet
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import com.blankj.utilcode.util.NetworkUtils

class AppWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : WebView(context, attrs, defStyleAttr) {
    lateinit var mContext: Context
    init {
        mContext = context
        setSetting()
        // This setter is static, so it turns off remote debugging for every WebView in the
        // process, not just this one.
        setWebContentsDebuggingEnabled(false)
    }
    private fun setSetting() {
        isFocusable = true
        isFocusableInTouchMode = true
        val webSettings: WebSettings = settings
        webSettings.javaScriptEnabled = true
        // 启用DOM storage API功能
        webSettings.domStorageEnabled = true
        webSettings.allowFileAccess = true
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webSettings.setSupportZoom(true)
        webSettings.builtInZoomControls = true
        webSettings.displayZoomControls = true
        webSettings.defaultTextEncodingName = "UTF-8"
        // Checked only once, when the view is built. Online uses the normal cache rules, and
        // offline prefers cached pages, so a later change in connectivity does not update it.
        webSettings.cacheMode =
            if (NetworkUtils.isConnected()) WebSettings.LOAD_DEFAULT else WebSettings.LOAD_CACHE_ELSE_NETWORK
        webSettings.allowFileAccessFromFileURLs = false
        webSettings.allowUniversalAccessFromFileURLs = false
        // Third-party cookies are enabled per WebView instance, which is why this view is passed
        // in.
        CookieManager.getInstance().setAcceptThirdPartyCookies(this, true);
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
    }
}
