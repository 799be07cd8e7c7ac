// Stand-in for the ZEGO Express video-call SDK.
package im.zego.zegoexpress.callback;

import im.zego.zegoexpress.constants.ZegoPlayerState;
import im.zego.zegoexpress.constants.ZegoPublishChannel;
import im.zego.zegoexpress.constants.ZegoPublisherState;
import im.zego.zegoexpress.constants.ZegoRemoteDeviceState;
import im.zego.zegoexpress.constants.ZegoRoomState;
import im.zego.zegoexpress.constants.ZegoRoomStateChangedReason;
import im.zego.zegoexpress.constants.ZegoStreamQualityLevel;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.entity.ZegoPlayStreamQuality;
import im.zego.zegoexpress.entity.ZegoPublishStreamQuality;
import im.zego.zegoexpress.entity.ZegoStream;
import im.zego.zegoexpress.entity.ZegoUser;
import java.util.ArrayList;
import org.json.JSONObject;

/** The engine's callbacks; every one does nothing unless overridden. */
public abstract class IZegoEventHandler {
    public void onRoomStreamUpdate(String roomID, ZegoUpdateType updateType, ArrayList<ZegoStream> streamList, JSONObject extendedData) {
    }

    public void onRoomStateUpdate(String roomID, ZegoRoomState state, int errorCode, JSONObject extendedData) {
    }

    public void onRoomUserUpdate(String roomID, ZegoUpdateType updateType, ArrayList<ZegoUser> userList) {
    }

    public void onRoomStateChanged(String roomID, ZegoRoomStateChangedReason reason, int errorCode, JSONObject extendedData) {
    }

    public void onPublisherStateUpdate(String streamID, ZegoPublisherState state, int errorCode, JSONObject extendedData) {
    }

    public void onPlayerStateUpdate(String streamID, ZegoPlayerState state, int errorCode, JSONObject extendedData) {
    }

    public void onNetworkQuality(String userID, ZegoStreamQualityLevel upstreamQuality, ZegoStreamQualityLevel downstreamQuality) {
    }

    public void onPlayerRecvVideoFirstFrame(String streamID) {
    }

    public void onPlayerRecvAudioFirstFrame(String streamID) {
    }

    public void onPublisherSendVideoFirstFrame(ZegoPublishChannel channel) {
    }

    public void onPublisherQualityUpdate(String streamID, ZegoPublishStreamQuality quality) {
    }

    public void onPlayerQualityUpdate(String streamID, ZegoPlayStreamQuality quality) {
    }

    public void onPublisherCapturedAudioFirstFrame() {
    }

    public void onRemoteCameraStateUpdate(String streamID, ZegoRemoteDeviceState state) {
    }

    public void onRemoteMicStateUpdate(String streamID, ZegoRemoteDeviceState state) {
    }

    public void onRemoteSpeakerStateUpdate(String streamID, ZegoRemoteDeviceState state) {
    }
}
