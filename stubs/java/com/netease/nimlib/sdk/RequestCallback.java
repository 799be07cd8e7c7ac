// Stand-in for the NetEase IM SDK (NIM): in-memory, see stubs.im.ImServer.
package com.netease.nimlib.sdk;

public interface RequestCallback<T> {
    void onSuccess(T param);

    void onFailed(int code);

    void onException(Throwable exception);
}
