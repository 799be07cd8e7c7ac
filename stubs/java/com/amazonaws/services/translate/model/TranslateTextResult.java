// Stand-in for AWS Translate: the result of the stand-in client (see AmazonTranslateAsyncClient).
package com.amazonaws.services.translate.model;

public class TranslateTextResult {
    private String translatedText;

    public TranslateTextResult withTranslatedText(String translatedText) {
        this.translatedText = translatedText;
        return this;
    }

    public String getTranslatedText() {
        return translatedText;
    }
}
