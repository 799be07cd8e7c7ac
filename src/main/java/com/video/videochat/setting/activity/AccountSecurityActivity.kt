/*
 * Shows the user's account security state and lets an account with no records link a Google
 * account. initData requests the account list through SettingViewModel, and the accountListResult
 * observer stores it, toggles the bind controls and sets the security grade. Tapping the bind row
 * launches Google sign-in. onActivityResult passes the email and id to bindAccount, and a
 * successful bindAccountResult requests the list again so the screen refreshes.
 */
package com.video.videochat.setting.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.gyf.immersionbar.ImmersionBar
import com.video.basemodel.ext.parseState
import com.video.basemodel.ext.util.startActivity
import com.video.videochat.R
import com.video.videochat.api.bean.BaseModel
import com.video.videochat.base.BaseActivity
import com.video.videochat.constants.CoinRefer
import com.video.videochat.constants.UserConfig
import com.video.videochat.databinding.ActivityAccountSecurityBinding
import com.video.videochat.home.CoinVipGiftType
import com.video.videochat.home.activity.CoinVipGiftActivity
import com.video.videochat.setting.bean.GetAccountResBean
import com.video.videochat.setting.vm.SettingViewModel
import com.video.videochat.utils.ToastUtil

class AccountSecurityActivity : BaseActivity<SettingViewModel, ActivityAccountSecurityBinding>() {

    companion object {
        /**
         * Request code for the Google sign-in intent; the same value is also passed to bindAccount
         * as its first argument.
         */
        private const val LOGIN_TYPE_GOOGLE = 8

        fun startActivity(context: Context) {
            startActivity(context, AccountSecurityActivity::class.java)
        }
    }

    /**
     * Assigned in initData just before the account list is requested, so it is set by the time
     * account becomes non-null and the bind click can use it.
     */
    private lateinit var googleSignInClient: GoogleSignInClient
    /**
     * Latest account list result. It stays null until the first successful response, so taps on
     * the bind row before then do nothing.
     */
    private var account: GetAccountResBean? = null

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this, false).apply {
            titleBarMarginTop(mViewBind.titleLayout)
        }.init()

        mViewBind.titleLayout.onBackListener {
            finish()
        }
        mViewBind.accountVerify.setOnClickListener {
            // Sign-in starts only when the list is loaded and has no records; a null records list
            // also fails this check.
            if (account != null && account!!.records?.size == 0) {
                startActivityForResult(googleSignInClient.signInIntent, LOGIN_TYPE_GOOGLE)
            }
        }

        mViewBind.verifySignDialog.setOnClickListener {
            CoinVipGiftActivity.startActivity(
                this@AccountSecurityActivity,
                CoinVipGiftType.SIGN, payRefer = CoinRefer.JUMP_SIGN_COIN_SUB
            )
        }
    }

    override fun initData() {

        mViewBind.titleLayout.setTitle(getString(R.string.text_account_security))
        mViewBind.userId.text = "ID: " + UserConfig.userId
        mViewBind.avatarUrl.setAvatarUrl(UserConfig.avatarUrl)
        mViewBind.nick.text = UserConfig.nickname

        // Asks for the email as well, because bindAccount is given the signed-in account's email
        // and id.
        val gso =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build()
        googleSignInClient = GoogleSignIn.getClient(this, gso)
        mViewModel.getAccountList(BaseModel())

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            LOGIN_TYPE_GOOGLE -> {
                try {
                    val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                    // Reading result throws if sign-in failed or was cancelled, which lands in the
                    // catch and shows the bind-failed toast.
                    val googleAuthResult = task.result
                    mViewModel.bindAccount(
                        requestCode,
                        googleAuthResult.email,
                        googleAuthResult.id
                    )

                } catch (e: Exception) {
                    ToastUtil.showToast(R.string.text_bind_failed)
                }
            }
        }
    }

    override fun createObserver() {
        mViewModel.accountListResult.observe(this) { it ->
            parseState(it, {
                account = it
                // A null records list does not equal 0, so it takes the else branch and shows an
                // empty account number.
                if (it.records?.size == 0) {
                    mViewBind.accountVerify.visibility = View.VISIBLE
                    mViewBind.verifySignDialog.visibility = View.VISIBLE
                } else {
                    mViewBind.accountVerify.visibility = View.GONE
                    mViewBind.accountNumber.text = it.records?.get(0)?.accountNumber ?: ""
                    mViewBind.icRightArrow.visibility = View.VISIBLE
                    mViewBind.verifySignDialog.visibility = View.GONE
                }

                mViewBind.safetyGrade.apply {
                    // Level 0 shows low in red; any other value shows high in green.
                    if (it.accountSecurityLevel == 0) {
                        text = getString(R.string.text_string_low)
                        setTextColor(resources.getColor(R.color.F05F59))
                    } else {
                        text = getString(R.string.text_string_high)
                        setTextColor(resources.getColor(R.color.color_54B776))
                    }
                }

            }, {
                ToastUtil.showToast(it.errorMsg)
            })
        }
        mViewModel.bindAccountResult.observe(this) { it ->
            parseState(it, {
                // Reloading after a successful bind makes the list observer hide the bind controls
                // once the new record is returned.
                mViewModel.getAccountList(BaseModel())
            })
        }
    }

}
