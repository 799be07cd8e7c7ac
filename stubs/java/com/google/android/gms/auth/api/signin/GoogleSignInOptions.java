// Stand-in for Google Sign-In: not rebuilt; it always ends as on a device with no Google account.
package com.google.android.gms.auth.api.signin;

/**
 * Builder records nothing: requestEmail and the given options never reach build().
 */
public final class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions();

    private GoogleSignInOptions() {}

    public static final class Builder {
        public Builder(GoogleSignInOptions options) {
        }

        public Builder requestEmail() {
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions();
        }
    }
}
