// Stand-in for the AWS Android SDK async callback.
package com.amazonaws.handlers;

public interface AsyncHandler<REQUEST, RESULT> {
    void onError(Exception exception);

    void onSuccess(REQUEST request, RESULT result);
}
