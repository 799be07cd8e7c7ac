// Stand-in for Tencent MMKV (a native key-value store): each mmap ID is one SharedPreferences file;
// byte arrays are kept as Base64 strings.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.util.HashMap;
import java.util.Map;

public class MMKV {

    private static final String DEFAULT_MMAP_ID = "mmkv.default";
    private static Context appContext;
    private static final Map<String, MMKV> instances = new HashMap<>();

    private final SharedPreferences preferences;

    private MMKV(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /** Must be called (from Application.onCreate) before any store is opened; returns the root dir. */
    public static String initialize(Context context) {
        Context application = context.getApplicationContext();
        appContext = application != null ? application : context;
        // Only the path is built: this stub never creates or uses that directory, while MMKV keeps
        // its memory-mapped files under it.
        return appContext.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    public static synchronized MMKV mmkvWithID(String mmapID) {
        if (appContext == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        MMKV kv = instances.get(mmapID);
        if (kv == null) {
            kv = new MMKV(appContext.getSharedPreferences(mmapID, Context.MODE_PRIVATE));
            instances.put(mmapID, kv);
        }
        return kv;
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID(DEFAULT_MMAP_ID);
    }

    public boolean containsKey(String key) {
        return preferences.contains(key);
    }

    public boolean encode(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
        // Always true here, and apply() writes later in the background; MMKV writes at once and
        // returns false when the write fails.
        return true;
    }

    public boolean encode(String key, int value) {
        preferences.edit().putInt(key, value).apply();
        return true;
    }

    public boolean encode(String key, long value) {
        preferences.edit().putLong(key, value).apply();
        return true;
    }

    public boolean encode(String key, String value) {
        preferences.edit().putString(key, value).apply();
        return true;
    }

    public boolean encode(String key, byte[] value) {
        return encode(key, value == null ? null : Base64.encodeToString(value, Base64.NO_WRAP));
    }

    public boolean decodeBool(String key) {
        return preferences.getBoolean(key, false);
    }

    public int decodeInt(String key) {
        return preferences.getInt(key, 0);
    }

    public long decodeLong(String key) {
        return preferences.getLong(key, 0L);
    }

    public String decodeString(String key) {
        return preferences.getString(key, null);
    }

    public byte[] decodeBytes(String key) {
        String value = preferences.getString(key, null);
        return value == null ? null : Base64.decode(value, Base64.NO_WRAP);
    }

    public void removeValueForKey(String key) {
        preferences.edit().remove(key).apply();
    }

    public void clearAll() {
        preferences.edit().clear().apply();
    }
}
