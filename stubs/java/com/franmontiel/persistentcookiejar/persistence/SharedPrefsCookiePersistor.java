// Stand-in for PersistentCookieJar's SharedPrefsCookiePersistor: cookies stored in SharedPreferences
// as Set-Cookie strings, parsed back with okhttp3.Cookie.parse.
package com.franmontiel.persistentcookiejar.persistence;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Values here are Cookie.toString() text, read back with Cookie.parse. The library's persistor
 * instead stores each cookie Java-serialized and hex-encoded, so the stored form differs between
 * them.
 */
public class SharedPrefsCookiePersistor implements CookiePersistor {

    private final SharedPreferences mPrefs;

    public SharedPrefsCookiePersistor(Context context) {
        mPrefs = context.getSharedPreferences("CookiePersistence", Context.MODE_PRIVATE);
    }

    @Override
    public List<Cookie> loadAll() {
        List<Cookie> cookies = new ArrayList<>();
        for (Map.Entry<String, ?> entry : mPrefs.getAll().entrySet()) {
            String key = entry.getKey();
            int split = key.indexOf('|');
            if (split < 0 || !(entry.getValue() instanceof String)) {
                continue;
            }
            HttpUrl url = HttpUrl.parse(key.substring(0, split));
            Cookie cookie = url == null ? null : Cookie.parse(url, (String) entry.getValue());
            if (cookie != null) {
                cookies.add(cookie);
            }
        }
        return cookies;
    }

    @Override
    public void saveAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = mPrefs.edit();
        for (Cookie cookie : cookies) {
            editor.putString(key(cookie), cookie.toString());
        }
        editor.apply();
    }

    @Override
    public void removeAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = mPrefs.edit();
        for (Cookie cookie : cookies) {
            editor.remove(key(cookie));
        }
        editor.apply();
    }

    @Override
    public void clear() {
        mPrefs.edit().clear().apply();
    }

    /** The URL part lets Cookie.parse rebuild the domain and path; the name keeps keys unique. */
    private static String key(Cookie cookie) {
        return (cookie.secure() ? "https" : "http") + "://" + cookie.domain() + cookie.path() + "|" + cookie.name();
    }
}
