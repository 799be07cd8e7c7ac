// Stand-in for the NetEase IM SDK (NIM): in-memory, see stubs.im.ImServer.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.AbortableFuture;

public interface AuthService {
    /** Succeeds only for an account/token pair the backend stand-in handed out; otherwise fails with 302. */
    AbortableFuture<LoginInfo> login(LoginInfo info);

    void logout();
}
