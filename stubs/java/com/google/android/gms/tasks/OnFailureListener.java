// Stand-in for Google Play services Tasks: an already finished result; listeners run on the main Looper.
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
