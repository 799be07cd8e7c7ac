// Stand-in for AWS Translate: no translation service here; the request keeps the text and the
// target language for the stand-in client.
package com.amazonaws.services.translate.model;

public class TranslateTextRequest {
    private String text;
    private String targetLanguageCode;

    public TranslateTextRequest withText(String text) {
        this.text = text;
        return this;
    }

    /**
     * The source language is dropped here, unlike the SDK request, which keeps it.
     */
    public TranslateTextRequest withSourceLanguageCode(String sourceLanguageCode) {
        return this;
    }

    public TranslateTextRequest withTargetLanguageCode(String targetLanguageCode) {
        this.targetLanguageCode = targetLanguageCode;
        return this;
    }

    public String getText() {
        return text;
    }

    public String getTargetLanguageCode() {
        return targetLanguageCode;
    }
}
