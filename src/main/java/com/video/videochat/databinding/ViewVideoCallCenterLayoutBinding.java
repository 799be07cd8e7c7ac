/*
 * Binds the view_video_call_center_layout layout, whose ConstraintLayout root contains eight
 * required children. Among them are two FrameLayouts, a RoundRelativeLayout, and the
 * EmptyControlVideo and WaveView types from com.video.videochat.view. Both inflating and binding
 * an existing root funnel into bind, which checks the ids in a fixed order and builds the object
 * only when every lookup succeeds. The fields are final, so binding a newly inflated tree needs a
 * new instance.
 */
package com.video.videochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.videochat.R;
import com.video.videochat.view.EmptyControlVideo;
import com.video.videochat.view.WaveView;

import net.csdn.roundview.RoundRelativeLayout;

public final class ViewVideoCallCenterLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCallVideoAnswer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivVideoMask;

  @NonNull
  public final FrameLayout videoCallBtnLayout;

  @NonNull
  public final RoundRelativeLayout videoCallLayout;

  @NonNull
  public final EmptyControlVideo videoPlayer;

  @NonNull
  public final FrameLayout videoPlayerLayout;

  @NonNull
  public final WaveView waveView;

  /**
   * Private, and only bind calls it, passing the views in field order. Several parameters share
   * the ImageView and FrameLayout types, so swapped arguments would still compile.
   */
  private ViewVideoCallCenterLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCallVideoAnswer, @NonNull ImageView ivClose,
      @NonNull ImageView ivVideoMask, @NonNull FrameLayout videoCallBtnLayout,
      @NonNull RoundRelativeLayout videoCallLayout, @NonNull EmptyControlVideo videoPlayer,
      @NonNull FrameLayout videoPlayerLayout, @NonNull WaveView waveView) {
    this.rootView = rootView;
    this.ivCallVideoAnswer = ivCallVideoAnswer;
    this.ivClose = ivClose;
    this.ivVideoMask = ivVideoMask;
    this.videoCallBtnLayout = videoCallBtnLayout;
    this.videoCallLayout = videoCallLayout;
    this.videoPlayer = videoPlayer;
    this.videoPlayerLayout = videoPlayerLayout;
    this.waveView = waveView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoCallCenterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoCallCenterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only to resolve the root's layout params. Passing false keeps the
    // inflater from attaching, so it returns the layout root that bind needs; parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.view_video_call_center_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoCallCenterLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_call_video_answer;
      ImageView ivCallVideoAnswer = ViewBindings.findChildViewById(rootView, id);
      if (ivCallVideoAnswer == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_video_mask;
      ImageView ivVideoMask = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoMask == null) {
        break missingId;
      }

      id = R.id.video_call_btn_layout;
      FrameLayout videoCallBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoCallBtnLayout == null) {
        break missingId;
      }

      id = R.id.video_call_layout;
      RoundRelativeLayout videoCallLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoCallLayout == null) {
        break missingId;
      }

      // A view under video_player that is not an EmptyControlVideo passes the null check but fails
      // with a ClassCastException at this assignment.
      id = R.id.video_player;
      EmptyControlVideo videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.video_player_layout;
      FrameLayout videoPlayerLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerLayout == null) {
        break missingId;
      }

      id = R.id.wave_view;
      WaveView waveView = ViewBindings.findChildViewById(rootView, id);
      if (waveView == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups have succeeded.
      return new ViewVideoCallCenterLayoutBinding((ConstraintLayout) rootView, ivCallVideoAnswer,
          ivClose, ivVideoMask, videoCallBtnLayout, videoCallLayout, videoPlayer, videoPlayerLayout,
          waveView);
    }
    // Example: if only wave_view is missing, the seven earlier lookups succeed and id ends as
    // R.id.wave_view. The message then names it in package:id/wave_view form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
