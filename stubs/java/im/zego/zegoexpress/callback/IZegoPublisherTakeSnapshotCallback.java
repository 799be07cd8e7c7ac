// Stand-in for the ZEGO Express video-call SDK.
package im.zego.zegoexpress.callback;

import android.graphics.Bitmap;

public interface IZegoPublisherTakeSnapshotCallback {
    void onPublisherTakeSnapshotResult(int errorCode, Bitmap image);
}
