// Stand-in for PersistentCookieJar's SetCookieCache: cookies kept in memory, one per
// name + domain + path + secure + hostOnly.
package com.franmontiel.persistentcookiejar.cache;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Cookie;

public class SetCookieCache implements CookieCache {

    /**
     * Iterates in first-insertion order; the library's HashSet-backed cache promises no order.
     */
    private final Map<String, Cookie> mCookies = new LinkedHashMap<>();

    @Override
    public synchronized void addAll(Collection<Cookie> cookies) {
        for (Cookie cookie : cookies) {
            mCookies.put(key(cookie), cookie);
        }
    }

    @Override
    public synchronized void clear() {
        mCookies.clear();
    }

    @Override
    public synchronized Iterator<Cookie> iterator() {
        return mCookies.values().iterator();
    }

    static String key(Cookie cookie) {
        return cookie.name() + "|" + cookie.domain() + "|" + cookie.path() + "|" + cookie.secure() + "|" + cookie.hostOnly();
    }
}
