// Stand-in for the ZEGO Express video-call SDK.
package im.zego.zegoexpress.entity;

import android.view.View;
import im.zego.zegoexpress.constants.ZegoViewMode;

/** Where a stream would be drawn; nothing is drawn here. */
public class ZegoCanvas {
    public View view;
    public ZegoViewMode viewMode = ZegoViewMode.ASPECT_FIT;

    public ZegoCanvas(View view) {
        this.view = view;
    }
}
