// Stand-in glue: the IM accounts that the backend stand-in hands out at login, so that the IM
// stand-in (com.netease.nimlib.sdk) accepts exactly those account/token pairs. Same JVM only.
package stubs.registry;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ImAccounts {
    private static final Map<String, String> TOKENS = new ConcurrentHashMap<>();

    private ImAccounts() {}

    public static void register(String account, String token) {
        TOKENS.put(account, token);
    }

    public static boolean isValid(String account, String token) {
        return account != null && token != null && token.equals(TOKENS.get(account));
    }
}
