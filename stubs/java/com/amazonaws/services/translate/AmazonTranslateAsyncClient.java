// Stand-in for AWS Translate: there is no network here, so every request fails.
package com.amazonaws.services.translate;

import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.handlers.AsyncHandler;
import com.amazonaws.services.translate.model.TranslateTextRequest;
import com.amazonaws.services.translate.model.TranslateTextResult;
import java.io.IOException;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public class AmazonTranslateAsyncClient {
    public AmazonTranslateAsyncClient(AWSCredentialsProvider credentialsProvider) {
    }

    /** The handler's onError gets "no network" at once; the returned future has failed the same way. */
    public Future<TranslateTextResult> translateTextAsync(TranslateTextRequest request,
                                                         AsyncHandler<TranslateTextRequest, TranslateTextResult> handler) {
        IOException error = new IOException("no network");
        FutureTask<TranslateTextResult> future = new FutureTask<>(() -> {
            throw error;
        });
        future.run();
        handler.onError(error);
        return future;
    }
}
