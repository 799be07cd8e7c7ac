// Stand-in for ML Kit language identification: no model here, so every text is "und" (undetermined).
package com.google.mlkit.nl.languageid;

public final class LanguageIdentification {
    private LanguageIdentification() {}

    public static LanguageIdentifier getClient() {
        return new LanguageIdentifier();
    }
}
