// Stand-in for the NetEase IM SDK (NIM): in-memory, see stubs.im.ImServer.
package com.netease.nimlib.sdk;

public interface AbortableFuture<T> extends InvocationFuture<T> {
    boolean abort();
}
