// Stand-in for MultiLanguages: keeps the app's chosen locale in SharedPreferences and applies it
// to contexts and resources through Configuration.
package com.hjq.language;

import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;

import java.util.Locale;

public final class MultiLanguages {

    private static final String PREFS_NAME = "multi_languages";
    private static final String KEY_LANGUAGE = "language";
    private static final String KEY_COUNTRY = "country";
    private static final String KEY_VARIANT = "variant";

    private static Application sApplication;
    private static OnLanguageListener sListener;
    private static Locale sSystemLocale;

    private MultiLanguages() {
    }

    public static void init(Application application) {
        sApplication = application;
        sSystemLocale = getSystemLanguage(application);
        application.registerComponentCallbacks(new ComponentCallbacks() {
            @Override
            public void onConfigurationChanged(Configuration newConfig) {
                Locale oldLocale = sSystemLocale;
                Locale newLocale = getSystemLanguage(application);
                sSystemLocale = newLocale;
                if (getSavedLocale(application) != null) {
                    // The system change must not override the locale the user picked.
                    applyLocale(application.getResources(), getSavedLocale(application));
                }
                if (sListener != null && !newLocale.equals(oldLocale)) {
                    sListener.onSystemLocaleChange(oldLocale, newLocale);
                }
            }

            @Override
            public void onLowMemory() {
            }
        });
        Locale saved = getSavedLocale(application);
        if (saved != null) {
            applyLocale(application.getResources(), saved);
        }
    }

    /** Returns the context to use as a base context: wrapped in the chosen locale, if any. */
    public static Context attach(Context context) {
        Locale saved = getSavedLocale(context);
        if (saved == null) {
            return context;
        }
        Configuration config = new Configuration(context.getResources().getConfiguration());
        setLocale(config, saved);
        return context.createConfigurationContext(config);
    }

    public static void setAppLanguage(Context context, Locale newLocale) {
        Locale oldLocale = getAppLanguage(context);
        prefs(context).edit()
                .putString(KEY_LANGUAGE, newLocale.getLanguage())
                .putString(KEY_COUNTRY, newLocale.getCountry())
                .putString(KEY_VARIANT, newLocale.getVariant())
                .apply();
        applyLocale(context.getResources(), newLocale);
        if (sApplication != null) {
            applyLocale(sApplication.getResources(), newLocale);
        }
        if (sListener != null && !newLocale.equals(oldLocale)) {
            sListener.onAppLocaleChange(oldLocale, newLocale);
        }
    }

    public static Locale getAppLanguage(Context context) {
        Locale saved = getSavedLocale(context);
        return saved != null ? saved : getSystemLanguage(context);
    }

    public static Locale getSystemLanguage(Context context) {
        LocaleList locales = Resources.getSystem().getConfiguration().getLocales();
        return locales.isEmpty() ? Locale.getDefault() : locales.get(0);
    }

    public static void setOnLanguageListener(OnLanguageListener listener) {
        sListener = listener;
    }

    private static Locale getSavedLocale(Context context) {
        SharedPreferences prefs = prefs(context);
        String language = prefs.getString(KEY_LANGUAGE, null);
        if (language == null) {
            return null;
        }
        return new Locale(language, prefs.getString(KEY_COUNTRY, ""), prefs.getString(KEY_VARIANT, ""));
    }

    private static SharedPreferences prefs(Context context) {
        Context appContext = context.getApplicationContext();
        // attach() runs before the application context exists.
        return (appContext != null ? appContext : context).getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    @SuppressWarnings("deprecation")
    private static void applyLocale(Resources resources, Locale locale) {
        Configuration config = new Configuration(resources.getConfiguration());
        setLocale(config, locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    private static void setLocale(Configuration config, Locale locale) {
        config.setLocale(locale);
        config.setLocales(new LocaleList(locale));
    }
}
