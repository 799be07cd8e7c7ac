// Stand-in for the NetEase IM SDK (NIM): in-memory, see stubs.im.ImServer.
package com.netease.nimlib.sdk.friend;

import java.util.List;

public interface FriendService {
    /** A new, modifiable list each call. */
    List<String> getFriendAccounts();
}
