// Stand-in for the NetEase IM SDK (NIM): in-memory, see stubs.im.ImServer.
package com.netease.nimlib.sdk;

public interface Observer<T> {
    void onEvent(T event);
}
