// Stand-in for AWS Translate: there is no network here, so every request fails.
package com.amazonaws.services.translate.model;

/** Never produced: every request fails. */
public class TranslateTextResult {
    private TranslateTextResult() {}

    public String getTranslatedText() {
        return null;
    }
}
