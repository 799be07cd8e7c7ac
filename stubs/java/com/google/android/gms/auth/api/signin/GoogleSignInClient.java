// Stand-in for Google Sign-In: not rebuilt; it always ends as on a device with no Google account.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public final class GoogleSignInClient {
    GoogleSignInClient() {}

    /** An intent for the Play services sign-in screen, which does not exist here: nothing answers it. */
    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN").setPackage("com.google.android.gms");
    }
}
