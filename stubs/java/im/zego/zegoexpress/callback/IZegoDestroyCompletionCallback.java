// Stand-in for the ZEGO Express video-call SDK.
package im.zego.zegoexpress.callback;

public interface IZegoDestroyCompletionCallback {
    void onDestroyCompletion();
}
