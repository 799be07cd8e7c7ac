/*
 * Binds the activity_fake_video_layout layout to typed fields: four ImageViews, a TextView, an
 * EmptyControlVideo, a FrameLayout and a WaveView. inflate loads the layout and delegates to bind,
 * which resolves the eight ids in order. bind stops at the first missing view with a
 * NullPointerException naming it, and otherwise constructs the binding around the ConstraintLayout
 * root. The binding only holds references and sets no view state.
 */
package com.video.videochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.videochat.R;
import com.video.videochat.view.EmptyControlVideo;
import com.video.videochat.view.WaveView;

/**
 * Fields are final and assigned once in the private constructor, so each instance stays tied to
 * the hierarchy passed to bind.
 */
public final class ActivityFakeVideoLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCallVideoAnswer;

  @NonNull
  public final ImageView ivCallVideoHangUp;

  @NonNull
  public final ImageView ivHeadAvatar;

  @NonNull
  public final ImageView ivVideoConnectBg;

  @NonNull
  public final TextView tvAnchorName;

  @NonNull
  public final EmptyControlVideo videoPlayer;

  @NonNull
  public final FrameLayout videoPlayerLayout;

  @NonNull
  public final WaveView waveView;

  private ActivityFakeVideoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCallVideoAnswer, @NonNull ImageView ivCallVideoHangUp,
      @NonNull ImageView ivHeadAvatar, @NonNull ImageView ivVideoConnectBg,
      @NonNull TextView tvAnchorName, @NonNull EmptyControlVideo videoPlayer,
      @NonNull FrameLayout videoPlayerLayout, @NonNull WaveView waveView) {
    this.rootView = rootView;
    this.ivCallVideoAnswer = ivCallVideoAnswer;
    this.ivCallVideoHangUp = ivCallVideoHangUp;
    this.ivHeadAvatar = ivHeadAvatar;
    this.ivVideoConnectBg = ivVideoConnectBg;
    this.tvAnchorName = tvAnchorName;
    this.videoPlayer = videoPlayer;
    this.videoPlayerLayout = videoPlayerLayout;
    this.waveView = waveView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have nothing to resolve against
   * until it is placed in a container.
   */
  @NonNull
  public static ActivityFakeVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFakeVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for LayoutParams here; whether the view is added is decided by
    // attachToParent.
    View root = inflater.inflate(R.layout.activity_fake_video_layout, parent, false);
    // True attachToParent requires a non-null parent, because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if both call buttons and the avatar resolve but iv_video_connect_bg is missing, id is
   * R.id.iv_video_connect_bg at the break and the exception names it; tv_anchor_name and the rest
   * are never looked up.
   */
  @NonNull
  public static ActivityFakeVideoLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_call_video_answer;
      ImageView ivCallVideoAnswer = ViewBindings.findChildViewById(rootView, id);
      if (ivCallVideoAnswer == null) {
        break missingId;
      }

      id = R.id.iv_call_video_hang_up;
      ImageView ivCallVideoHangUp = ViewBindings.findChildViewById(rootView, id);
      if (ivCallVideoHangUp == null) {
        break missingId;
      }

      id = R.id.iv_head_avatar;
      ImageView ivHeadAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadAvatar == null) {
        break missingId;
      }

      id = R.id.iv_video_connect_bg;
      ImageView ivVideoConnectBg = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoConnectBg == null) {
        break missingId;
      }

      id = R.id.tv_anchor_name;
      TextView tvAnchorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAnchorName == null) {
        break missingId;
      }

      id = R.id.video_player;
      // The video_player view must be an EmptyControlVideo or subclass; otherwise this assignment
      // throws ClassCastException.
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

      // Reached only after all eight views are found; the cast requires a ConstraintLayout root.
      return new ActivityFakeVideoLayoutBinding((ConstraintLayout) rootView, ivCallVideoAnswer,
          ivCallVideoHangUp, ivHeadAvatar, ivVideoConnectBg, tvAnchorName, videoPlayer,
          videoPlayerLayout, waveView);
    }
    // The id left from the failed lookup becomes a package:type/name string via getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
