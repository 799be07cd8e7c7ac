package com.video.videochat.home.activity

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions

internal class CoinVipGiftActivityCreateObserver7_2_1(private val activity: com.video.videochat.home.activity.CoinVipGiftActivity) :
Function0<kotlin.Unit> {
  override  fun invoke() : Unit  {
    // The client is rebuilt on each invocation and stored on the activity before its sign-in
    // intent is read.
    activity.googleSignInClient= GoogleSignIn.getClient(
            activity ,
            GoogleSignInOptions.Builder(
                GoogleSignInOptions.DEFAULT_SIGN_IN
            ).requestEmail().build()
        )
        // The result returns through the activity's onActivityResult with request code
        // LOGIN_TYPE_GOOGLE.
        activity.startActivityForResult(
            activity.googleSignInClient.getSignInIntent(),
            activity.LOGIN_TYPE_GOOGLE
        )
  }
}
