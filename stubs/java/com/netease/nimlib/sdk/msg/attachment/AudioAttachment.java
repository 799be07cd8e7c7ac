// Stand-in for the NetEase IM SDK (NIM): in-memory, see stubs.im.ImServer.
package com.netease.nimlib.sdk.msg.attachment;

/** A local audio file; duration in milliseconds; url stays null because nothing is uploaded. */
public class AudioAttachment implements MsgAttachment {
    private final String path;
    private final String url;
    private final long duration;

    public AudioAttachment(String path, String url, long duration) {
        this.path = path;
        this.url = url;
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    public String getUrl() {
        return url;
    }

    public long getDuration() {
        return duration;
    }
}
