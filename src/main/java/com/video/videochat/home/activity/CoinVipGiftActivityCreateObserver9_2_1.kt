package com.video.videochat.home.activity

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions

internal class CoinVipGiftActivityCreateObserver9_2_1(private val activity: com.video.videochat.home.activity.CoinVipGiftActivity) :
Function0<kotlin.Unit> {
  override  fun invoke() : Unit  {
    // A fresh client requesting the email scope is stored on the activity, replacing any earlier
    // one.
    activity.googleSignInClient= GoogleSignIn.getClient(
                        activity ,
                        GoogleSignInOptions.Builder(
                            GoogleSignInOptions.DEFAULT_SIGN_IN
                        ).requestEmail().build()
                    )
                    // The result arrives in onActivityResult under LOGIN_TYPE_GOOGLE, shared with
                    // the bonus-flow sign-in.
                    activity.startActivityForResult(
                        activity.googleSignInClient.getSignInIntent(),
                        activity.LOGIN_TYPE_GOOGLE
                    )
  }
}
