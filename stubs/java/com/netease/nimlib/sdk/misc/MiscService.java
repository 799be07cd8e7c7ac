// Stand-in for the NetEase IM SDK (NIM): in-memory, see stubs.im.ImServer.
package com.netease.nimlib.sdk.misc;

import com.netease.nimlib.sdk.InvocationFuture;

public interface MiscService {
    /** This machine's clock (System.currentTimeMillis()). */
    InvocationFuture<Long> getServerTime();
}
