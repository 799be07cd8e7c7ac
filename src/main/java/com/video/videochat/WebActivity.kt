/*
 * Shows one web page, given by URL extra, in a WebView and lets that page call back into the app
 * through this activity's @JavascriptInterface methods, registered under six lazily decoded names.
 * The page can ask for session and device data as JSON, which is handed out only when the starting
 * URL's scheme and authority match the API or a configured H5 page. Other bridge calls post to the
 * main thread to navigate, restyle the status bar or open other screens. File uploads go from the
 * chrome client into a system chooser, and the chosen Uris come back through onActivityResult to a
 * callback kept in the companion object.
 */
package com.video.videochat

import android.app.Activity
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ThreadUtils
import com.gyf.immersionbar.ImmersionBar
import com.video.basemodel.base.viewmodel.BaseViewModel
import com.video.videochat.api.bean.BaseModel
import com.video.videochat.base.BaseActivity
import com.video.videochat.constants.AppConfigData
import com.video.videochat.constants.AppConstant
import com.video.videochat.constants.UserConfig
import com.video.videochat.constants.VipCoinRefer
import com.video.videochat.databinding.ActivityWebLayoutBinding
import com.video.videochat.home.activity.CoinBuyActivity
import com.video.videochat.home.activity.MainActivity
import com.video.videochat.home.activity.PersonalInfoDetailActivity
import com.video.videochat.home.data.AnchorEntity
import com.video.videochat.home.data.UserInfoBean
import com.video.videochat.im.activity.ChatMessageActivity
import com.video.videochat.utils.AESUtils
import com.video.videochat.utils.DeviceUtils

class WebActivity : BaseActivity<BaseViewModel, ActivityWebLayoutBinding>() {
    /**
     * Set once from the intent in initView. A null or empty value finishes the activity. isOwnPage
     * reads it later, so the origin check always uses this starting URL rather than wherever the
     * page has since navigated.
     */
    private var mWebUrl: String? = null

    // JavaScript interface names, decoded on first use
    private val mWalletObject by lazy { AESUtils.decodeBody("rwedQ%2BGcHFEZG0SN2WSCNwzAGUvY%2F5f0waESQWSkrwbO7rMN%2BXkj9w%3D%3D%0A", "5aiafycXxLCtu0dwHuFQWXb6") }
    /**
     * All six names use the same key and are decoded on first access in bindListener. Each name is
     * bound to this same activity, so a page can reach every bridge method through any of them.
     */
    private val mUrlParamsObject by lazy { AESUtils.decodeBody("AB8OBFytm2bxjBXdjG5jzbiAaTSgrsIqpsgiuzB%2FtL6R4RLX9g%3D%3D%0A", "5aiafycXxLCtu0dwHuFQWXb6") }
    private val mAnchorInfoObject by lazy { AESUtils.decodeBody("Gx9OeZxHbLZ25BlPPl1Q3tu6U%2BKJGHoldbxXw%2FKZvkPEMm9NjpqT8uI3XCk%3D%0A", "5aiafycXxLCtu0dwHuFQWXb6") }
    private val mObjectParams by lazy { AESUtils.decodeBody("IzQxuThZNEOE8IVvcLY%2Bp6NSGZjzdei0v7j01rMDJf%2Fx2G0s2jI%3D%0A", "5aiafycXxLCtu0dwHuFQWXb6") }
    private val mUserObject by lazy { AESUtils.decodeBody("aTw19wzOee0r3tbjFNSTE3eB2t5xpy2dnaJh4%2BCTu0nzaPVJQEk%3D%0A", "5aiafycXxLCtu0dwHuFQWXb6") }
    private val mRechargeObject by lazy { AESUtils.decodeBody("J7h7zYWeh3H%2FPTZ1AvN278%2B2AV%2FJyP1%2Fm7dtU7AuM7cNA6VsJ4aL9LRq%0A", "5aiafycXxLCtu0dwHuFQWXb6") }

    /**
     * Returns false; the status bar is instead set up directly in initView and again in toNewPage.
     */
    override fun immersionEnabled(): Boolean {
        return false
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this, false)
            .statusBarDarkFont(true)
            .autoDarkModeEnable(false)
            .autoStatusBarDarkModeEnable(true, 0.2f)
            .init()

        // userInfo lives in the companion, so when the extra is absent the value from an earlier
        // launch stays in place. A Serializable of another type throws at the cast.
        mWebUrl = intent?.getStringExtra(WEB_URL)
        intent?.getSerializableExtra("userInfo")?.let{
            userInfo = it as UserInfoBean
        }
        // The return skips the title and WebView setup, so bindListener never runs for an empty
        // URL.
        if (TextUtils.isEmpty(mWebUrl)) {
            finish()
            return
        }

        // startActivity passes "" by default, which hides the title bar. When the bar is shown,
        // its back button finishes the activity instead of stepping back in web history.
        val title = intent.getStringExtra(TITLE)
        if (title.isNullOrEmpty()) {
            mViewBind.titleLayout.visibility = View.GONE
        } else {
            mViewBind.titleLayout.visibility = View.VISIBLE
            mViewBind.titleLayout.setTitle(title)
            mViewBind.titleLayout.onBackListener {
                finish()
            }
        }
        mWebUrl?.let {
            mViewBind.webview.loadUrl(it)
        }
        bindListener()
    }

    override fun initData() {

    }


    /**
     * Configures settings, the chrome client and the bridge names. It runs after loadUrl has
     * already been issued in initView.
     */
    private fun bindListener() {
        mViewBind.webview.settings.let { webSettings ->
            webSettings.javaScriptEnabled = true
            webSettings.domStorageEnabled = true

            webSettings.allowFileAccess = true
            webSettings.useWideViewPort = true
            webSettings.loadWithOverviewMode = true

            webSettings.setSupportZoom(false)
            webSettings.builtInZoomControls = true
            webSettings.displayZoomControls = true

            webSettings.defaultTextEncodingName = "UTF-8"
            // The cache mode is picked once, at setup. When connected, normal loading is used;
            // when offline, cached copies are preferred even if stale.
            webSettings.cacheMode = if (NetworkUtils.isConnected()) {
                WebSettings.LOAD_DEFAULT
            } else {
                WebSettings.LOAD_CACHE_ELSE_NETWORK
            }

        }
        mViewBind.webview.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        // Third-party cookies are accepted only for this WebView instance.
        CookieManager.getInstance().setAcceptThirdPartyCookies(mViewBind.webview, true)

        mViewBind.webview.setWebChromeClient(WebChromeClientImpl())

        // The same object is registered six times, so the bridge exposes identical methods under
        // six global names.
        mViewBind.webview.addJavascriptInterface(this, mWalletObject)
        mViewBind.webview.addJavascriptInterface(this, mUrlParamsObject)
        mViewBind.webview.addJavascriptInterface(this, mAnchorInfoObject)
        mViewBind.webview.addJavascriptInterface(this, mObjectParams)
        mViewBind.webview.addJavascriptInterface(this, mUserObject)
        mViewBind.webview.addJavascriptInterface(this, mRechargeObject)
    }


    @JavascriptInterface
    fun getH5ParamObj():String{
        // The session (token, user and device ids) goes only to a page of the app's own hosts.
        if (!isOwnPage()) return "{}"
        // UrlObject's defaults read UserConfig, AppConfigData and the bar sizes when this call
        // runs, so each call reflects the current login. The context is @Transient, so Gson leaves
        // it out of the JSON. For example, a 72 px status bar at density 3 becomes webHeight 24.
        val data = UrlObject(this)
        return GsonUtils.toJson(data)
    }

    /** Whether the page shown has the origin of the API or of one of the H5 pages the server configured. */
    private fun isOwnPage(): Boolean {
        // Only scheme and authority (host plus any port) are compared, and paths are ignored. The
        // same host with another path matches, but the same host over another scheme or port does
        // not. A URL without an authority, such as an empty or relative one, gives false.
        val page = Uri.parse(mWebUrl.orEmpty())
        return page.authority != null && listOf(
            AppEnvConfig.API_ENV_URL,
            AppConfigData.userLevelH5Page,
            AppConfigData.anchorLevelH5Page,
            AppConfigData.userBillingH5Page
        ).any { Uri.parse(it).let { own -> own.scheme == page.scheme && own.authority == page.authority } }
    }

    /**
     * Bridge methods are called on WebView's own background thread. Each method here posts to the
     * main handler before touching views or starting activities.
     */
    @JavascriptInterface
    fun toBack() {
        ThreadUtils.getMainHandler().post {
            finish()
        }
    }

    @JavascriptInterface
    fun toCustom() {
        ThreadUtils.getMainHandler().post {
            // Opens the chat screen with the fixed service account id; this page stays on the
            // stack.
            ChatMessageActivity.startActivity(mContext, AppConstant.SERVICE_ID)
        }
    }

    @JavascriptInterface
    fun help() {
        ThreadUtils.getMainHandler().post {
            // Steps back in web history if there is any; otherwise it does nothing.
            if (mViewBind.webview.canGoBack()) {
                mViewBind.webview.goBack()
            }
        }
    }

    @JavascriptInterface
    fun toAnchorInfo(userId: String?, avatarUrl: String?, nick: String?) {
        ThreadUtils.getMainHandler().post {
            // Any of the three strings may be null and are copied into the entity as given.
            PersonalInfoDetailActivity.startActivity(this, AnchorEntity().apply {
                this.userId = userId
                this.avatarUrl = avatarUrl
                this.nickname = nick
            })
        }
    }

    @JavascriptInterface
    fun toNewPage(color: String) {
        Log.e("fuck","color=$color")
        ThreadUtils.getMainHandler().post {
            // Only the exact string "white" selects light status bar text; every other value
            // selects dark text.
            if ("white" == color) {
                ImmersionBar.with(this)
                    .flymeOSStatusBarFontColor(
                        R.color.white
                    )
                    .statusBarDarkFont(false)
                    .init()
            } else {
                ImmersionBar.with(this)
                    .flymeOSStatusBarFontColor(
                        R.color.black
                    )
                    .statusBarDarkFont(true)
                    .init()
            }


        }
    }

    @JavascriptInterface
    fun enterUserList() {
        ThreadUtils.getMainHandler().post {
            // Starts MainActivity without finishing this one.
            MainActivity.startActivity(this)
        }
    }

    @JavascriptInterface
    fun toRecharge() {
        ThreadUtils.getMainHandler().post {
            // VipCoinRefer.JUMP_H5_APP tells the purchase screen that it was opened from a web
            // page.
            CoinBuyActivity.startActivity(mActivity, VipCoinRefer.JUMP_H5_APP)
        }
    }

    /**
     * This is the JSON handed to the page. anchorId and userId both come from UserConfig.userId.
     * deviceType, appVersion, appName and the three flags are fixed values rather than read from
     * settings.
     */
    data class UrlObject(@Transient val context: Context,
        val host: String? = AppEnvConfig.API_ENV_URL,
        val token: String? = UserConfig.token,
        val webHeight: Int = SizeUtils.px2dp(BarUtils.getStatusBarHeight().toFloat()),
        val bottomHeight:Int = SizeUtils.px2dp(BarUtils.getNavBarHeight().toFloat()),
        val language: String = AppConfigData.appLanguage,
        val anchorId: String? = UserConfig.userId,
        val deviceType: String="android",
        val isShowTitleLayout: Boolean = true,
        val showType: Boolean = true,
        val btnFlag: Boolean = true,
        val userId: String? = UserConfig.userId,
        val accountType: Int? = UserConfig.accountType,
        val sex: Int? = UserConfig.sex,
        val nic: String? = UserConfig.nickname,
        val avatarUrl: String? = UserConfig.avatarUrl,
        val appVersion: String = "1.2.4",
        val deviceId: String? = DeviceUtils.deviceId,
        val appName: String = "gpstore_jump"
    ) : BaseModel()


    @JavascriptInterface
    fun openBrowser(url: String) {
        val uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        /**
         * An Intent is started only if some activity resolves it, so a URL with no handler is
         * ignored rather than throwing. Unlike the other bridge methods, this call is not posted
         * to the main thread.
         */
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(url)
                )
            )
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key goes back in web history and finishes only when none is left. Returning
        // true marks the key as handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mViewBind.webview.canGoBack()) {
                mViewBind.webview.goBack()
            } else {
                finish()
            }
            return true
        }

        return super.onKeyDown(keyCode, event)
    }

    override fun onBackPressed() {
        super.onBackPressed()

        if (mViewBind.webview.canGoBack()) {
            mViewBind.webview.goBack()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        (mViewBind.webview.parent as ViewGroup).removeView(mViewBind.webview)
        mViewBind.webview.apply {
            stopLoading()
            settings.javaScriptEnabled = false
            clearHistory()
            removeAllViews()
            destroy()
        }
    }

    inner class WebChromeClientImpl : WebChromeClient() {

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            // Skips view updates once the activity is finishing. A value of 100 hides the bar, and
            // any other value shows it with that progress.
            if (!isFinishing) {
                if (newProgress == MAX_PROGRESS) {
                    mViewBind.progressView.visibility = View.GONE
                } else {
                    mViewBind.progressView.visibility = View.VISIBLE
                }

                mViewBind.progressView.progress = newProgress
            }
        }

        override fun openFileChooser(uploadMsg: ValueCallback<Uri>, mediaType: String?, capture: String?) {
            // Stores the single-Uri callback; onActivityResult answers it with one Uri or null.
            mUploadMsg = uploadMsg
            openImageChooserActivity(mediaType)
        }

        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: FileChooserParams?
        ): Boolean {
            // Only the first accept type is used. The method returns true only after the chooser
            // has been started. With no accept types or an empty first type, it returns false and
            // no chooser opens.
            mFilePathCallback = filePathCallback
            if (fileChooserParams != null && fileChooserParams.acceptTypes != null && fileChooserParams.acceptTypes.isNotEmpty()) {
                val acceptType = fileChooserParams.acceptTypes[0]
                if (!TextUtils.isEmpty(acceptType)) {
                    openImageChooserActivity(acceptType)
                    return true
                }
            }
            return false
        }
    }


    private fun openImageChooserActivity(acceptType: String?) {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        // The MIME type comes straight from the page and may be null on the single-Uri path. The
        // request code is what links the result back in onActivityResult.
        intent.type = acceptType
        startActivityForResult(
            Intent.createChooser(intent, "Image Chooser"),
            RESULT_FILE_CHOOSER
        )

    }


    private fun onActivityResultAboveL(requestCode: Int, resultCode: Int, intent: Intent?) {
        // It runs only for the chooser request while an array callback is waiting.
        if (requestCode != RESULT_FILE_CHOOSER || mFilePathCallback == null) return
        var results: Array<Uri>? = null
        if (resultCode == Activity.RESULT_OK) {

            var dataString: String? = null
            var clipData: ClipData? = null
            if (intent != null) {
                dataString = intent.dataString
                clipData = intent.clipData
            }
            // With a multiple pick, clipData gives one Uri per item. A non-null dataString then
            // replaces that array with a single Uri. For example, three items and no data give
            // three Uris, while a data Uri gives just one. Cancelling passes null.
            if (clipData != null) {
                results = Array(clipData.itemCount) { i -> clipData.getItemAt(i).uri }
            }
            if (dataString != null) results = arrayOf(Uri.parse(dataString))
        }

        // The callback is cleared after answering, so each request is answered exactly once.
        mFilePathCallback?.onReceiveValue(results)
        mFilePathCallback = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RESULT_FILE_CHOOSER) {
            // With no callback waiting, the result is dropped.
            if (mUploadMsg == null && mFilePathCallback == null) {
                return
            }

            var result: Uri? = null

            if (data != null && resultCode == RESULT_OK) {
                result = data.data
            }

            // The array callback takes precedence; the single-Uri callback is answered only when
            // no array callback is waiting.
            if (mFilePathCallback != null) {
                onActivityResultAboveL(requestCode, resultCode, data)
            } else {
                if (mUploadMsg != null) {
                    mUploadMsg?.onReceiveValue(result)
                    mUploadMsg = null
                }
            }
        }
    }

    companion object {
        private const val WEB_URL = "web_url"
        private const val TITLE = "title"
        private const val MAX_PROGRESS = 100

        private const val RESULT_FILE_CHOOSER = 10000

        /**
         * These are static, so they are shared by every WebActivity instance, and a newer chooser
         * request overwrites an older one.
         */
        private var mUploadMsg: ValueCallback<Uri>? = null
        private var mFilePathCallback: ValueCallback<Array<Uri>>? = null

        private var userInfo: UserInfoBean? = null

        /**
         * Both title and userInfo are put as extras even when empty or null. An empty title hides
         * the title bar, and a null userInfo leaves the stored value unchanged.
         */
        fun startActivity(context: Context, url: String, title: String? = "", userInfo: UserInfoBean?= null) {
            context.startActivity(Intent(context, WebActivity::class.java).apply {
                putExtra(WEB_URL, url)
                putExtra(TITLE, title)
                putExtra("userInfo",userInfo)
            })
        }
    }
}
