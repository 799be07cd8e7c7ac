// Stand-in for AWS Translate: there is no translation service here, so the "translation" is the
// text marked with the target language ("[es] Hello"), answered on a worker thread as the SDK does.
package com.amazonaws.services.translate;

import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.handlers.AsyncHandler;
import com.amazonaws.services.translate.model.TranslateTextRequest;
import com.amazonaws.services.translate.model.TranslateTextResult;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public class AmazonTranslateAsyncClient {
    /**
     * The credentials are never used here, unlike the SDK client, which signs each request with
     * them.
     */
    public AmazonTranslateAsyncClient(AWSCredentialsProvider credentialsProvider) {
    }

    /** The handler's onSuccess gets the marked text on a worker thread; the future holds the same result. */
    public Future<TranslateTextResult> translateTextAsync(TranslateTextRequest request,
                                                         AsyncHandler<TranslateTextRequest, TranslateTextResult> handler) {
        FutureTask<TranslateTextResult> future = new FutureTask<>(() -> {
            TranslateTextResult result = new TranslateTextResult()
                    .withTranslatedText("[" + request.getTargetLanguageCode() + "] " + request.getText());
            handler.onSuccess(request, result);
            return result;
        });
        Thread worker = new Thread(future, "translate");
        worker.setDaemon(true);
        worker.start();
        return future;
    }
}
