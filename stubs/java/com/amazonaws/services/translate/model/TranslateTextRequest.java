// Stand-in for AWS Translate: there is no network here, so every request fails.
package com.amazonaws.services.translate.model;

public class TranslateTextRequest {
    public TranslateTextRequest withText(String text) {
        return this;
    }

    public TranslateTextRequest withSourceLanguageCode(String sourceLanguageCode) {
        return this;
    }

    public TranslateTextRequest withTargetLanguageCode(String targetLanguageCode) {
        return this;
    }
}
