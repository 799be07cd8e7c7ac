// Stand-in for the ZEGO Express video-call SDK: a room in this JVM that gives the room, publisher and
// player callbacks on the main Looper; nothing is captured, sent or drawn.
package im.zego.zegoexpress;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import im.zego.zegoexpress.callback.IZegoApiCalledEventHandler;
import im.zego.zegoexpress.callback.IZegoCustomVideoProcessHandler;
import im.zego.zegoexpress.callback.IZegoDestroyCompletionCallback;
import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.callback.IZegoPlayerTakeSnapshotCallback;
import im.zego.zegoexpress.callback.IZegoPublisherTakeSnapshotCallback;
import im.zego.zegoexpress.constants.ZegoPlayerState;
import im.zego.zegoexpress.constants.ZegoPublishChannel;
import im.zego.zegoexpress.constants.ZegoPublisherState;
import im.zego.zegoexpress.constants.ZegoRoomState;
import im.zego.zegoexpress.constants.ZegoRoomStateChangedReason;
import im.zego.zegoexpress.constants.ZegoTrafficControlMinVideoBitrateMode;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.entity.ZegoCanvas;
import im.zego.zegoexpress.entity.ZegoEngineProfile;
import im.zego.zegoexpress.entity.ZegoRoomConfig;
import im.zego.zegoexpress.entity.ZegoStream;
import im.zego.zegoexpress.entity.ZegoUser;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;
import org.json.JSONObject;

public final class ZegoExpressEngine {
    private static final int ERROR_NOT_IN_ROOM = 1003001;
    private static final int ERROR_NOT_STREAMING = 1004001;
    private static ZegoExpressEngine engine;
    /** The other users whose stream is in the room: userID to streamID (see peerStream). */
    private static final Map<String, String> peers = new LinkedHashMap<>();

    private IZegoEventHandler handler;
    private String roomID;
    private boolean userStatusNotify;
    private String publishingStreamID;
    private final Set<String> playingStreamIDs = new HashSet<>();
    private boolean cameraEnabled = true;

    private ZegoExpressEngine(IZegoEventHandler handler) {
        this.handler = handler;
    }

    public static ZegoExpressEngine createEngine(ZegoEngineProfile profile, IZegoEventHandler handler) {
        if (engine == null) {
            engine = new ZegoExpressEngine(handler);
        }
        return engine;
    }

    public static ZegoExpressEngine getEngine() {
        return engine;
    }

    public static void destroyEngine(IZegoDestroyCompletionCallback callback) {
        if (engine != null) {
            engine.handler = null;
            engine.logoutRoom();
            engine = null;
        }
        if (callback != null) {
            post(callback::onDestroyCompletion);
        }
    }

    /**
     * Ignored here, so no API result is ever reported, unlike ZEGO Express, which calls this
     * handler after each API call.
     */
    public static void setApiCalledCallback(IZegoApiCalledEventHandler callback) {
    }

    /**
     * Test entry: the other user's stream arrives in the room (added) or leaves it. In the room,
     * the handler gets the user and stream updates, and the first frames when that stream is
     * being played. Before loginRoom it is kept and reported at login. Runs on the main Looper.
     */
    public static void peerStream(String userID, String streamID, boolean added) {
        post(() -> {
            if (added) {
                peers.put(userID, streamID);
            } else {
                peers.remove(userID);
            }
            if (engine == null || engine.roomID == null) {
                return;
            }
            ZegoExpressEngine current = engine;
            String room = current.roomID;
            ArrayList<ZegoUser> users = new ArrayList<>();
            users.add(new ZegoUser(userID));
            ArrayList<ZegoStream> streams = new ArrayList<>();
            streams.add(new ZegoStream(new ZegoUser(userID), streamID));
            ZegoUpdateType type = added ? ZegoUpdateType.ADD : ZegoUpdateType.DELETE;
            if (!added) {
                current.emit(h -> h.onRoomStreamUpdate(room, type, streams, new JSONObject()));
            }
            if (current.userStatusNotify) {
                current.emit(h -> h.onRoomUserUpdate(room, type, users));
            }
            if (added) {
                current.emit(h -> h.onRoomStreamUpdate(room, type, streams, new JSONObject()));
                if (current.playingStreamIDs.contains(streamID)) {
                    current.firstFrames(streamID);
                }
            }
        });
    }

    public void setEventHandler(IZegoEventHandler eventHandler) {
        handler = eventHandler;
    }

    public void loginRoom(String roomID, ZegoUser user, ZegoRoomConfig config) {
        if (roomID == null) {
            return;
        }
        this.roomID = roomID;
        userStatusNotify = config != null && config.isUserStatusNotify;
        // Login always succeeds here with error 0 and no network or token check, while ZEGO
        // Express can report failure through these same callbacks.
        emit(h -> h.onRoomStateChanged(roomID, ZegoRoomStateChangedReason.LOGINING, 0, new JSONObject()));
        emit(h -> h.onRoomStateUpdate(roomID, ZegoRoomState.CONNECTING, 0, new JSONObject()));
        emit(h -> h.onRoomStateChanged(roomID, ZegoRoomStateChangedReason.LOGINED, 0, new JSONObject()));
        emit(h -> h.onRoomStateUpdate(roomID, ZegoRoomState.CONNECTED, 0, new JSONObject()));
        if (!peers.isEmpty()) {
            ArrayList<ZegoUser> users = new ArrayList<>();
            ArrayList<ZegoStream> streams = new ArrayList<>();
            for (Map.Entry<String, String> peer : peers.entrySet()) {
                users.add(new ZegoUser(peer.getKey()));
                streams.add(new ZegoStream(new ZegoUser(peer.getKey()), peer.getValue()));
            }
            if (userStatusNotify) {
                emit(h -> h.onRoomUserUpdate(roomID, ZegoUpdateType.ADD, users));
            }
            emit(h -> h.onRoomStreamUpdate(roomID, ZegoUpdateType.ADD, streams, new JSONObject()));
        }
    }

    /** Leaves the room: publishing and playing stop, and the room's peers are forgotten. */
    public void logoutRoom() {
        if (roomID == null) {
            return;
        }
        String room = roomID;
        roomID = null;
        publishingStreamID = null;
        playingStreamIDs.clear();
        peers.clear();
        emit(h -> h.onRoomStateChanged(room, ZegoRoomStateChangedReason.LOGOUT, 0, new JSONObject()));
        emit(h -> h.onRoomStateUpdate(room, ZegoRoomState.DISCONNECTED, 0, new JSONObject()));
    }

    public void startPublishingStream(String streamID) {
        if (streamID == null) {
            return;
        }
        if (roomID == null) {
            emit(h -> h.onPublisherStateUpdate(streamID, ZegoPublisherState.NO_PUBLISH, ERROR_NOT_IN_ROOM, new JSONObject()));
            return;
        }
        publishingStreamID = streamID;
        emit(h -> h.onPublisherStateUpdate(streamID, ZegoPublisherState.PUBLISH_REQUESTING, 0, new JSONObject()));
        emit(h -> h.onPublisherStateUpdate(streamID, ZegoPublisherState.PUBLISHING, 0, new JSONObject()));
        emit(IZegoEventHandler::onPublisherCapturedAudioFirstFrame);
        if (cameraEnabled) {
            emit(h -> h.onPublisherSendVideoFirstFrame(ZegoPublishChannel.MAIN));
        }
    }

    public void stopPublishingStream() {
        String streamID = publishingStreamID;
        if (streamID != null) {
            publishingStreamID = null;
            emit(h -> h.onPublisherStateUpdate(streamID, ZegoPublisherState.NO_PUBLISH, 0, new JSONObject()));
        }
    }

    public void startPlayingStream(String streamID, ZegoCanvas canvas) {
        if (streamID == null) {
            return;
        }
        // Playing starts even outside a room in this stub; ZEGO Express needs loginRoom first.
        playingStreamIDs.add(streamID);
        emit(h -> h.onPlayerStateUpdate(streamID, ZegoPlayerState.PLAY_REQUESTING, 0, new JSONObject()));
        emit(h -> h.onPlayerStateUpdate(streamID, ZegoPlayerState.PLAYING, 0, new JSONObject()));
        if (roomID != null && peers.containsValue(streamID)) {
            firstFrames(streamID);
        }
    }

    public void stopPlayingStream(String streamID) {
        if (playingStreamIDs.remove(streamID)) {
            emit(h -> h.onPlayerStateUpdate(streamID, ZegoPlayerState.NO_PLAY, 0, new JSONObject()));
        }
    }

    /**
     * Empty here, like startPreview and stopPreview below: no view is ever drawn, while ZEGO
     * Express renders the stream or the local preview into the canvas's view.
     */
    public void updatePlayingCanvas(String streamID, ZegoCanvas canvas) {
    }

    public void startPreview(ZegoCanvas canvas) {
    }

    public void stopPreview() {
    }

    public void enableCamera(boolean enable) {
        // Only decides whether a later startPublishingStream reports a first video frame; ZEGO
        // Express turns the camera capture itself on or off.
        cameraEnabled = enable;
    }

    public void muteMicrophone(boolean mute) {
    }

    public void muteSpeaker(boolean mute) {
    }

    public void useFrontCamera(boolean enable) {
    }

    public void mutePlayStreamVideo(String streamID, boolean mute) {
    }

    /**
     * Ignored: this handler never gets frames, unlike ZEGO Express, which passes captured frames
     * to it once custom video processing is enabled.
     */
    public void setCustomVideoProcessHandler(IZegoCustomVideoProcessHandler processHandler) {
    }

    public void enableTrafficControl(boolean enable, int property) {
    }

    public void setMinVideoBitrateForTrafficControl(int bitrate, ZegoTrafficControlMinVideoBitrateMode mode) {
    }

    public void uploadLog() {
    }

    /** A plain grey frame while the stream is being played; an error and no image otherwise. */
    public void takePlayStreamSnapshot(String streamID, IZegoPlayerTakeSnapshotCallback callback) {
        boolean playing = playingStreamIDs.contains(streamID);
        Bitmap image = playing ? frame() : null;
        post(() -> callback.onPlayerTakeSnapshotResult(playing ? 0 : ERROR_NOT_STREAMING, image));
    }

    /** A plain grey frame while publishing; an error and no image otherwise. */
    public void takePublishStreamSnapshot(IZegoPublisherTakeSnapshotCallback callback) {
        boolean publishing = publishingStreamID != null;
        Bitmap image = publishing ? frame() : null;
        post(() -> callback.onPublisherTakeSnapshotResult(publishing ? 0 : ERROR_NOT_STREAMING, image));
    }

    private void firstFrames(String streamID) {
        emit(h -> h.onPlayerRecvAudioFirstFrame(streamID));
        emit(h -> h.onPlayerRecvVideoFirstFrame(streamID));
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static Bitmap frame() {
        Bitmap bitmap = Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.DKGRAY);
        return bitmap;
    }

    /** Calls the handler set at delivery time, on the main Looper, in the order emitted. */
    private void emit(Consumer<IZegoEventHandler> event) {
        post(() -> {
            IZegoEventHandler current = handler;
            if (current != null) {
                event.accept(current);
            }
        });
    }
}
