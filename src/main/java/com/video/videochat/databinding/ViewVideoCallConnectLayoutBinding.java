/*
 * Binds the view_video_call_connect_layout resource to typed view references. inflate creates the
 * view tree and hands its root to bind. bind looks up nine children by id and either returns an
 * instance holding them or throws a NullPointerException naming the first id it could not find.
 * Every field is set once in the private constructor, so callers read views straight from the
 * instance instead of searching the tree again. The root must be a ConstraintLayout, because bind
 * casts it to that type.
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
import com.video.videochat.view.WaveView;

public final class ViewVideoCallConnectLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; all nine public fields are views found beneath
   * it.
   */
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final FrameLayout callVideoAnswerLayout;

  @NonNull public final ImageView ivCallVideoAnswer;

  @NonNull public final ImageView ivCallVideoHangUp;

  @NonNull public final ImageView ivHeadAvatar;

  @NonNull public final ImageView ivHeadAvatarFrame;

  @NonNull public final ImageView ivVideoConnectBg;

  @NonNull public final FrameLayout ivVideoConnectBgContainer;

  @NonNull public final TextView tvAnchorName;

  /**
   * bind requires the child with id wave_view to be of this type.
   */
  @NonNull public final WaveView waveView;

  /**
   * Private so that instances come only from bind, which has already checked that every view is
   * non-null.
   */
  private ViewVideoCallConnectLayoutBinding(
          @NonNull ConstraintLayout rootView,
          @NonNull FrameLayout callVideoAnswerLayout,
          @NonNull ImageView ivCallVideoAnswer,
          @NonNull ImageView ivCallVideoHangUp,
          @NonNull ImageView ivHeadAvatar,
          @NonNull ImageView ivHeadAvatarFrame,
          @NonNull ImageView ivVideoConnectBg,
          @NonNull FrameLayout ivVideoConnectBgContainer,
          @NonNull TextView tvAnchorName,
          @NonNull WaveView waveView) {
    this.rootView = rootView;
    this.callVideoAnswerLayout = callVideoAnswerLayout;
    this.ivCallVideoAnswer = ivCallVideoAnswer;
    this.ivCallVideoHangUp = ivCallVideoHangUp;
    this.ivHeadAvatar = ivHeadAvatar;
    this.ivHeadAvatarFrame = ivHeadAvatarFrame;
    this.ivVideoConnectBg = ivVideoConnectBg;
    this.ivVideoConnectBgContainer = ivVideoConnectBgContainer;
    this.tvAnchorName = tvAnchorName;
    this.waveView = waveView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoCallConnectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and stays detached; the
    // caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoCallConnectLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies the root's
    // layout params. The addView below does the attaching, and both cases reach bind with the same
    // root.
    View root = inflater.inflate(R.layout.view_video_call_connect_layout, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoCallConnectLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then names it in the error.
    int id;
    missingId: {
      id = R.id.call_video_answer_layout;
      // findChildViewById searches below rootView. Its generic result is cast on assignment, so a
      // child of another type throws ClassCastException here instead of yielding null.
      FrameLayout callVideoAnswerLayout = ViewBindings.findChildViewById(rootView, id);
      if (callVideoAnswerLayout == null) {
        break missingId;
      }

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

      id = R.id.iv_head_avatar_frame;
      ImageView ivHeadAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadAvatarFrame == null) {
        break missingId;
      }

      id = R.id.iv_video_connect_bg;
      ImageView ivVideoConnectBg = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoConnectBg == null) {
        break missingId;
      }

      id = R.id.iv_video_connect_bg_container;
      FrameLayout ivVideoConnectBgContainer = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoConnectBgContainer == null) {
        break missingId;
      }

      id = R.id.tv_anchor_name;
      TextView tvAnchorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAnchorName == null) {
        break missingId;
      }

      id = R.id.wave_view;
      WaveView waveView = ViewBindings.findChildViewById(rootView, id);
      if (waveView == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast throws ClassCastException if the
      // root passed in is not a ConstraintLayout.
      return new ViewVideoCallConnectLayoutBinding((ConstraintLayout) rootView, callVideoAnswerLayout,
              ivCallVideoAnswer, ivCallVideoHangUp, ivHeadAvatar, ivHeadAvatarFrame, ivVideoConnectBg,
              ivVideoConnectBgContainer, tvAnchorName, waveView);
    }
    // Runs only after a break. For example, if tv_anchor_name is absent, id is R.id.tv_anchor_name
    // and getResourceName turns it into a string ending ":id/tv_anchor_name" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
