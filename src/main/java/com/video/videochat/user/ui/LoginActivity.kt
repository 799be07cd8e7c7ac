/*
 * Runs the sign-in screen: a visitor or Google choice, once the agreement check passes, sends a
 * request through LoginViewModel. The observed result either stores the session in UserConfig and
 * signs into NIM, or, on the register error code, falls back to registration with the same choice.
 * The Google path takes two steps: onClick launches the Google sign-in intent, and
 * onActivityResult reads the account and issues the login request. The mutable loginType,
 * googleEmail and googleId fields carry the user's choice from the click to the observers, so they
 * must be set before a request goes out. A successful NIM login opens MainActivity and closes this
 * screen.
 */
package com.video.videochat.user.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.ActivityUtils
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.LoginInfo
import com.video.basemodel.ext.parseState
import com.video.basemodel.ext.util.startActivity
import com.video.videochat.R
import com.video.videochat.WebActivity
import com.video.videochat.base.BaseActivity
import com.video.videochat.constants.AppConfigData
import com.video.videochat.constants.ErrorCode
import com.video.videochat.constants.UserConfig
import com.video.videochat.databinding.ActivityLoginLayoutBinding
import com.video.videochat.home.activity.MainActivity
import com.video.videochat.user.bean.RegisterReqBean
import com.video.videochat.user.dialog.UserAgreementDialog
import com.video.videochat.user.vm.LoginViewModel
import com.video.videochat.util.VipHelper
import com.video.videochat.utils.AdjustEventUtils
import com.video.videochat.utils.AppUtil
import com.video.videochat.utils.ToastUtil
import com.video.videochat.view.pagegridlayout.ILog

class LoginActivity : BaseActivity<LoginViewModel, ActivityLoginLayoutBinding>(),
    View.OnClickListener {

    /**
     * Assigned in initData; the Google button's handler reads it, so it must be set before that
     * click is handled.
     */
    private lateinit var googleSignInClient: GoogleSignInClient
    /**
     * Filled in onActivityResult and read again when login answers with the register error code,
     * so registration reuses the same Google account.
     */
    var googleEmail: String? = null
    var googleId: String? = null
    /**
     * Observers treat only 1 as Google; any other value maps to the visitor type.
     */
    var loginType = 0//用户当前操作的是哪个按钮，1--谷歌  0--游客


    companion object {
        /**
         * Server-side login type codes; loginType 1 maps to 8 and anything else to 10 when a
         * request is built or the type is saved.
         */
        private const val LOGIN_TYPE_GOOGLE = 8
        private const val LOGIN_TYPE_VISITOR = 10
        fun startActivity(context: Context) {
            startActivity(context, LoginActivity::class.java)
        }
    }

    override fun immersionEnabled(): Boolean {
        return false
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Hides the status bar for this screen only; immersionEnabled returns false.
        ImmersionBar.with(this, false).hideBar(BarHide.FLAG_HIDE_STATUS_BAR).init()
        mViewBind.visitorLoginLayout.setOnClickListener(this)
        mViewBind.googleLoginLayout.setOnClickListener(this)
        mViewBind.tvTermsService.setOnClickListener(this)
        mViewBind.tvPrivcayPoilcy.setOnClickListener(this)
        mViewBind.tvAgreeProtocol.text =
            getString(R.string.text_agree_protocol, getString(R.string.app_name))
        // In force-VIP mode the buttons turn white with dark text and the agreement links turn
        // gold.
        if (VipHelper.isForceVip()) {
            mViewBind.googleLoginLayout.setBackgroundResource(R.color.white)
            mViewBind.tvGoogle.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
            mViewBind.visitorLoginLayout.setBackgroundResource(R.color.white)
            mViewBind.tvVisitor.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
            mViewBind.tvAgreeProtocol.setTextColor(ContextCompat.getColor(this, R.color.white))
            mViewBind.tvAnd.setTextColor(ContextCompat.getColor(this, R.color.white))
            mViewBind.tvTermsService.setTextColor(ContextCompat.getColor(this, R.color.color_F0D859))
            mViewBind.tvPrivcayPoilcy.setTextColor(ContextCompat.getColor(this, R.color.color_F0D859))

        }
        // Leaves this screen as the only open activity, so back does not return to an earlier
        // session.
        ActivityUtils.finishOtherActivities(LoginActivity::class.java)
    }

    override fun initData() {
        // requestEmail makes the signed-in account carry an email, which onActivityResult sends as
        // part of the login request.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .build()
        googleSignInClient = GoogleSignIn.getClient(this, gso)

    }

    /**
     * 登录NIM
     *@param account 用户的Id
     *@param token  用户的Token
     */
    fun onLoginNim(account: String, token: String) {
        // Reads the credentials from its arguments, which both observers take back out of
        // UserConfig just after storing them.
        val info = LoginInfo.LoginInfoBuilder.loginInfoDefault(account, token).build()
        NIMClient.getService(AuthService::class.java).login(info)
            .setCallback(object : RequestCallback<LoginInfo?> {
                // Only this path leaves the login screen: MainActivity starts and this activity
                // finishes.
                override fun onSuccess(param: LoginInfo?) {
                    ActivityUtils.startActivity(MainActivity::class.java)
                    ActivityUtils.finishActivity(mActivity)
                }

                // A failure code and an exception are handled the same way: the shared failure
                // helper runs and a login-failed toast shows.
                override fun onFailed(code: Int) {
                    AppUtil.loginFailUtils(mActivity)
                    ToastUtil.showToast(resources.getString(R.string.text_login_fail))
                }

                override fun onException(exception: Throwable) {
                    AppUtil.loginFailUtils(mActivity)
                    ToastUtil.showToast(resources.getString(R.string.text_login_fail))
                }

            });
    }


    override fun createObserver() {
        // Handles the login reply; a success stores the session, and the register error code means
        // the account is new and triggers registration.
        mViewModel.loginResult.observe(this) { resultState ->

            parseState(resultState, { success ->
                dismissLoading()
                // Every field is written before onLoginNim because that call reads the user id and
                // IM token back from UserConfig.
                UserConfig.setLoginStatus(1)
                UserConfig.setToken(success.getToken())
                UserConfig.setUserId(success.getUserId())
                UserConfig.setAvatarUrl(success.getAvatarUrl())
                UserConfig.setNickname(success.getNick())
                UserConfig.setImToken(success.getImToken())
                UserConfig.setSex(success.getSex())
                UserConfig.setAccountType(success.getAccountType())
                UserConfig.setOnOffDoNotDisturb(success.getOnOffDoNotDisturb())
                onLoginNim(
                    account = UserConfig.getUserId(),
                    token = UserConfig.getImToken()
                )
                UserConfig.setLoginType(
                    if (loginType == 1) LOGIN_TYPE_GOOGLE else LOGIN_TYPE_VISITOR
                )

            }, {
                dismissLoading()
                // Example: a visitor (loginType 0) gets this code, so register is called with type
                // 10 and no email or id; a Google user gets type 8 with the saved email and id.
                if (it.errCode == ErrorCode.REGISTER_ERROR_CODE) {
                    AdjustEventUtils.trackEvent("egr3oc")
                    if (loginType == 1) {
                        mViewModel.register(RegisterReqBean(8, googleEmail, googleId))
                    } else {
                        mViewModel.register(RegisterReqBean(10, null, null))
                    }

                } else {
                    // Any other error only shows the server message, and the user stays on this
                    // screen.
                    ToastUtil.showToast(it.errorMsg)
                }
            })
        }

        // Handles the registration reply, which carries the same session fields as a login reply
        // and ends in the same NIM login.
        mViewModel.registerResult.observe(this) { resultState ->
            parseState(resultState, { success ->
                dismissLoading()
                UserConfig.setLoginStatus(1)
                UserConfig.setToken(success.getToken())
                UserConfig.setUserId(success.getUserId())
                UserConfig.setAvatarUrl(success.getAvatarUrl())
                UserConfig.setNickname(success.getNick())
                UserConfig.setImToken(success.getImToken())
                UserConfig.setSex(success.getSex())
                UserConfig.setAccountType(success.getAccountType())
                UserConfig.setOnOffDoNotDisturb(success.getOnOffDoNotDisturb())
                // Example: loginType 1 gives 8, which is both saved and reported as login_type
                // "8"; loginType 0 gives 10.
                val loginTp = if (loginType == 1) {
                    LOGIN_TYPE_GOOGLE
                } else {
                    LOGIN_TYPE_VISITOR
                }
                UserConfig.setLoginType(loginTp)

                //上报注册事件
                AdjustEventUtils.trackEvent(
                    "rz8q5d",
                    success.getUserId() ?: "",
                    mapOf(
                        "login_type" to loginTp.toString(),
                        "gender" to success.getSex().toString(),
                        "account_type" to success.getAccountType().toString()
                    )
                )
                onLoginNim(
                    account = UserConfig.getUserId(),
                    token = UserConfig.getImToken()
                )


            }, {
                // A failed registration only shows the message; no retry is made.
                dismissLoading()
                ToastUtil.showToast(it.errorMsg)
            })
        }
    }

    /**
     * Both login buttons go through judgeAgreement first; the two text links open pages directly.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.visitor_login_layout -> {
                judgeAgreement {
                    showLoading()
                    // Set before the request so the observers later build the register fallback
                    // and the saved login type from the visitor path.
                    loginType = 0
                    mViewModel.login(RegisterReqBean(LOGIN_TYPE_VISITOR, null, null))
                }

            }

            R.id.google_login_layout -> {
                judgeAgreement {
                    showLoading()
                    loginType = 1
                    // Request code 8 is the value onActivityResult checks for; loading stays shown
                    // until a reply or error dismisses it.
                    startActivityForResult(googleSignInClient.signInIntent, 8)
                }

            }

            R.id.tv_terms_service -> {
                // Opens the terms page in the in-app web screen.
                WebActivity.startActivity(mContext, "https://pages.example-app.example/term/index.html")
            }

            R.id.tv_privcay_poilcy -> {
                WebActivity.startActivity(mContext, "https://pages.example-app.example/privacy/index.html")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The splash view follows this activity's resume, pause and destroy so it can start and
        // stop with the screen.
        mViewBind.splashView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mViewBind.splashView.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        mViewBind.splashView.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the Google sign-in request is handled here.
        if (8 == requestCode) {
            try {
                val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                // Reading result throws when the sign-in task failed or was cancelled; the catch
                // below clears the loading shown at click time.
                val account = task.result
                googleEmail = account.email
                googleId = account.id
                val registerReq = RegisterReqBean(8, account.email, account.id)
                mViewModel.login(registerReq)
            } catch (e: Exception) {
                dismissLoading()
                // The error is only logged; no toast tells the user that Google sign-in failed.
                ILog.i(e.message.toString())
            }
        }
    }

    /**
     * Runs the action at once if the agreement was already accepted; otherwise the action is
     * passed to the agreement dialog and nothing runs here.
     */
    private fun judgeAgreement(function: () -> Unit) {
        if (AppConfigData.agreeAgreement) {
            function.invoke()
        } else {
            val dialog = UserAgreementDialog(mContext, function)
            dialog.show()
        }
    }
}
