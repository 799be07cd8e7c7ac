// Stand-in for the NetEase IM SDK (NIM): in-memory, see stubs.im.ImServer.
package com.netease.nimlib.sdk.msg;

import android.graphics.BitmapFactory;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import java.io.File;
import stubs.im.ImServer;

/** Outgoing messages from the logged-in account (status sending, time now). */
public final class MessageBuilder {
    private MessageBuilder() {}

    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum sessionType, String text) {
        return create(sessionId, sessionType, MsgTypeEnum.text, text, null);
    }

    public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum sessionType, String content, MsgAttachment attachment) {
        return create(sessionId, sessionType, MsgTypeEnum.custom, content, attachment);
    }

    public static IMMessage createImageMessage(String sessionId, SessionTypeEnum sessionType, File file, String displayName) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), bounds);
        // displayName is ignored here, while the NIM SDK keeps it as the attachment's display
        // name.
        ImageAttachment attachment = new ImageAttachment(file.getPath(), null, Math.max(bounds.outWidth, 0), Math.max(bounds.outHeight, 0));
        return create(sessionId, sessionType, MsgTypeEnum.image, null, attachment);
    }

    public static IMMessage createAudioMessage(String sessionId, SessionTypeEnum sessionType, File file, long duration) {
        return create(sessionId, sessionType, MsgTypeEnum.audio, null, new AudioAttachment(file.getPath(), null, duration));
    }

    /** Only an anchor for queryMessageListEx: nothing in the session, at the given time. */
    public static IMMessage createEmptyMessage(String sessionId, SessionTypeEnum sessionType, long time) {
        IMMessage message = create(sessionId, sessionType, MsgTypeEnum.undef, null, null);
        message.setTime(time);
        return message;
    }

    private static IMMessage create(String sessionId, SessionTypeEnum sessionType, MsgTypeEnum type, String content, MsgAttachment attachment) {
        return new IMMessage(sessionId, sessionType, ImServer.get().account(), null, type, content, attachment);
    }
}
