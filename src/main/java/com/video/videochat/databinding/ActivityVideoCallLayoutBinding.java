/*
 * Binds the activity_video_call_layout layout, whose root is a RelativeLayout holding four custom
 * video call views plus a plain View named topLineBg. inflate creates the tree, and bind resolves
 * those five children by id in alphabetical order of their field names. The binding is built only
 * when all five are found; otherwise bind throws a NullPointerException with the name of the first
 * missing id. Callers then reach each view directly through the final fields.
 */
package com.video.videochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.videochat.R;
import com.video.videochat.video.view.AnchorVideoFrameView;
import com.video.videochat.video.view.VideoCallConnectView;
import com.video.videochat.video.view.VideoCallSettingView;
import com.video.videochat.video.view.VideoCallVideoView;

public final class ActivityVideoCallLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VideoCallConnectView connectingView;

  @NonNull
  public final AnchorVideoFrameView frameView;

  @NonNull
  public final VideoCallSettingView settingView;

  /**
   * Declared as a plain View, so any view class with this id satisfies bind; only the other four
   * children must match their custom types.
   */
  @NonNull
  public final View topLineBg;

  @NonNull
  public final VideoCallVideoView videoView;

  private ActivityVideoCallLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull VideoCallConnectView connectingView, @NonNull AnchorVideoFrameView frameView,
      @NonNull VideoCallSettingView settingView, @NonNull View topLineBg,
      @NonNull VideoCallVideoView videoView) {
    this.rootView = rootView;
    this.connectingView = connectingView;
    this.frameView = frameView;
    this.settingView = settingView;
    this.topLineBg = topLineBg;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoCallLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given: the root's layout parameters are not resolved against a container, and
    // the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoCallLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the attachToParent flag is honoured by hand on the next
    // lines, which require a non-null parent when it is true.
    View root = inflater.inflate(R.layout.activity_video_call_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoCallLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each assignment to id comes before its lookup, so a break leaves id on the failed view; even
    // when several are absent, only one id is ever reported.
    missingId: {
      id = R.id.connecting_view;
      VideoCallConnectView connectingView = ViewBindings.findChildViewById(rootView, id);
      if (connectingView == null) {
        break missingId;
      }

      id = R.id.frame_view;
      AnchorVideoFrameView frameView = ViewBindings.findChildViewById(rootView, id);
      if (frameView == null) {
        break missingId;
      }

      id = R.id.setting_view;
      VideoCallSettingView settingView = ViewBindings.findChildViewById(rootView, id);
      if (settingView == null) {
        break missingId;
      }

      id = R.id.top_line_bg;
      View topLineBg = ViewBindings.findChildViewById(rootView, id);
      if (topLineBg == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoCallVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The RelativeLayout cast is the last check, so a root of another type throws
      // ClassCastException even after all five children were found.
      return new ActivityVideoCallLayoutBinding((RelativeLayout) rootView, connectingView,
          frameView, settingView, topLineBg, videoView);
    }
    // The message reads "Missing required view with ID: " followed by the resource name, for
    // example ending in id/setting_view when that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
