// Stand-in for Google Play services Tasks: an already finished result; listeners run on the main Looper.
package com.google.android.gms.tasks;

/** Thrown by getResult() of a failed Task; the cause is the failure. */
public class RuntimeExecutionException extends RuntimeException {
    public RuntimeExecutionException(Throwable cause) {
        super(cause);
    }
}
