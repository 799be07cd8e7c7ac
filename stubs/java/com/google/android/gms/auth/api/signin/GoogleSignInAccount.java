// Stand-in for Google Sign-In: not rebuilt; it always ends as on a device with no Google account.
package com.google.android.gms.auth.api.signin;

/** Never handed out: no sign-in succeeds here. */
public final class GoogleSignInAccount {
    private GoogleSignInAccount() {}

    public String getEmail() {
        return null;
    }

    public String getId() {
        return null;
    }
}
