// Stand-in for Google Sign-In: not rebuilt; it always ends as on a device with no Google account.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * getClient ignores the activity and the options, which the real client uses to set up sign-in.
 */
public final class GoogleSignIn {
    /** Status code of a sign-in the user left without choosing an account. */
    private static final int SIGN_IN_CANCELLED = 12501;

    private GoogleSignIn() {}

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    /** Always a failed task (ApiException 12501): no account was chosen. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        return Tasks.forException(new ApiException(SIGN_IN_CANCELLED));
    }
}
