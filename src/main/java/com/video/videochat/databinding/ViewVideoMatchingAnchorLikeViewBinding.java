/*
 * Resolves the views of a layout that holds a video player, caller and anchor avatars, call and
 * hang-up buttons, two seek bars, name and price text, a country info view and a wave view into
 * typed fields. inflate creates the layout and hands its root to bind. bind looks up fourteen ids
 * one after another and constructs the binding only if all of them exist. A missing id stops at
 * the first failure and throws with that id's resource name, so callers never receive a partly
 * filled binding.
 */
package com.video.videochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.videochat.R;
import com.video.videochat.view.CountryInfoView;
import com.video.videochat.view.EmptyControlVideo;
import com.video.videochat.view.WaveView;

import net.csdn.roundview.RoundConstraintLayout;
import net.csdn.roundview.RoundImageView;

public final class ViewVideoMatchingAnchorLikeViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; it holds the exact view given to bind, so callers that attach or remove
   * the layout work on this object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CountryInfoView civInfo;

  @NonNull
  public final RoundConstraintLayout consVideoLayout;

  @NonNull
  public final ImageView ivAnchorAvatar;

  @NonNull
  public final RoundImageView ivAvatar;

  @NonNull
  public final ImageView ivCallVideo;

  @NonNull
  public final ImageView ivHangUpVideo;

  @NonNull
  public final ImageView ivSuperLikeYou;

  @NonNull
  public final LinearLayout pbContainer;

  @NonNull
  public final SeekBar sbVideoMatchingLeft;

  @NonNull
  public final SeekBar sbVideoMatchingRight;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final EmptyControlVideo videoPlayer;

  @NonNull
  public final WaveView waveView;

  /**
   * Only bind calls this constructor, and only once every lookup has returned a view, which keeps
   * each public field non-null.
   */
  private ViewVideoMatchingAnchorLikeViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CountryInfoView civInfo, @NonNull RoundConstraintLayout consVideoLayout,
      @NonNull ImageView ivAnchorAvatar, @NonNull RoundImageView ivAvatar,
      @NonNull ImageView ivCallVideo, @NonNull ImageView ivHangUpVideo,
      @NonNull ImageView ivSuperLikeYou, @NonNull LinearLayout pbContainer,
      @NonNull SeekBar sbVideoMatchingLeft, @NonNull SeekBar sbVideoMatchingRight,
      @NonNull TextView tvName, @NonNull TextView tvPrice, @NonNull EmptyControlVideo videoPlayer,
      @NonNull WaveView waveView) {
    this.rootView = rootView;
    this.civInfo = civInfo;
    this.consVideoLayout = consVideoLayout;
    this.ivAnchorAvatar = ivAnchorAvatar;
    this.ivAvatar = ivAvatar;
    this.ivCallVideo = ivCallVideo;
    this.ivHangUpVideo = ivHangUpVideo;
    this.ivSuperLikeYou = ivSuperLikeYou;
    this.pbContainer = pbContainer;
    this.sbVideoMatchingLeft = sbVideoMatchingLeft;
    this.sbVideoMatchingRight = sbVideoMatchingRight;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.videoPlayer = videoPlayer;
    this.waveView = waveView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoMatchingAnchorLikeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoMatchingAnchorLikeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, even when a parent is given; the parent only
    // supplies layout parameters here.
    View root = inflater.inflate(R.layout.view_video_matching_anchor_like_view, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoMatchingAnchorLikeViewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    // Breaking out of this labeled block bypasses the return, so reaching the code after it always
    // means a lookup failed.
    missingId: {
      id = R.id.civ_info;
      // The lookup searches only below rootView; a view carrying civ_info as the root itself would
      // not be found and would count as missing.
      CountryInfoView civInfo = ViewBindings.findChildViewById(rootView, id);
      if (civInfo == null) {
        break missingId;
      }

      id = R.id.cons_video_layout;
      RoundConstraintLayout consVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (consVideoLayout == null) {
        break missingId;
      }

      id = R.id.iv_anchor_avatar;
      ImageView ivAnchorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchorAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_call_video;
      ImageView ivCallVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivCallVideo == null) {
        break missingId;
      }

      id = R.id.iv_hang_up_video;
      ImageView ivHangUpVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivHangUpVideo == null) {
        break missingId;
      }

      id = R.id.iv_super_like_you;
      ImageView ivSuperLikeYou = ViewBindings.findChildViewById(rootView, id);
      if (ivSuperLikeYou == null) {
        break missingId;
      }

      id = R.id.pb_container;
      LinearLayout pbContainer = ViewBindings.findChildViewById(rootView, id);
      if (pbContainer == null) {
        break missingId;
      }

      id = R.id.sb_video_matching_left;
      SeekBar sbVideoMatchingLeft = ViewBindings.findChildViewById(rootView, id);
      if (sbVideoMatchingLeft == null) {
        break missingId;
      }

      id = R.id.sb_video_matching_right;
      SeekBar sbVideoMatchingRight = ViewBindings.findChildViewById(rootView, id);
      if (sbVideoMatchingRight == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.video_player;
      // findChildViewById returns whatever type the assignment expects, so a view of another class
      // at video_player fails with ClassCastException here rather than with the missing-view
      // error.
      EmptyControlVideo videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.wave_view;
      WaveView waveView = ViewBindings.findChildViewById(rootView, id);
      if (waveView == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the root must be a ConstraintLayout or the
      // cast throws.
      return new ViewVideoMatchingAnchorLikeViewBinding((ConstraintLayout) rootView, civInfo,
          consVideoLayout, ivAnchorAvatar, ivAvatar, ivCallVideo, ivHangUpVideo, ivSuperLikeYou,
          pbContainer, sbVideoMatchingLeft, sbVideoMatchingRight, tvName, tvPrice, videoPlayer,
          waveView);
    }
    // id still holds the first id that failed, for example video_player when the player and the
    // wave view are both absent, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
