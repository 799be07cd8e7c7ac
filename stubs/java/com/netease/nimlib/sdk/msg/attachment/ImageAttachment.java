// Stand-in for the NetEase IM SDK (NIM): in-memory, see stubs.im.ImServer.
package com.netease.nimlib.sdk.msg.attachment;

/** A local image file; url stays null because nothing is uploaded. */
public class ImageAttachment implements MsgAttachment {
    private final String path;
    private final String url;
    private final int width;
    private final int height;

    public ImageAttachment(String path, String url, int width, int height) {
        this.path = path;
        this.url = url;
        this.width = width;
        this.height = height;
    }

    public String getPath() {
        return path;
    }

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
