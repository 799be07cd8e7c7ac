/*
 * Binds the view_video_matching_view layout to typed fields so callers reach its child views
 * without looking each one up. Either inflate overload inflates the layout, optionally adds it to
 * a parent, and hands the root to bind. bind looks up each of 33 required children by id in a
 * fixed order. When all are found, the private constructor stores them with the root in final
 * fields, and getRoot returns that root. The first child that cannot be found stops bind with a
 * NullPointerException naming its resource, and the object is never changed after construction.
 */
package com.video.videochat.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.videochat.R;
import com.video.videochat.view.EmptyControlVideo;
import com.video.videochat.view.FlagCommonView;
import com.video.videochat.view.VipLevelView;

import net.csdn.roundview.RoundConstraintLayout;
import net.csdn.roundview.RoundImageView;
import net.csdn.roundview.RoundLinearLayout;
import net.csdn.roundview.RoundTextView;

import org.libpag.PAGImageView;

public final class ViewVideoMatchingViewBinding implements ViewBinding {
  /**
   * Private so the root is read only through getRoot(); bind fills it by casting the view it
   * receives, so that view must itself be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field here is final and assigned once in the constructor; bind returns only after
   * each lookup succeeds, so none is null on a returned binding.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final LinearLayout cameraLoadingView;

  /**
   * bind checks only that a view with the matching id exists and casts it to FlagCommonView; the
   * same holds for the VipLevelView and EmptyControlVideo fields.
   */
  @NonNull
  public final FlagCommonView flagView;

  @NonNull
  public final ImageView ivAnchorAvatar;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivFollowBtn;

  @NonNull
  public final ImageView ivMineSideCamera;

  @NonNull
  public final ImageView ivOtherSideCamera;

  @NonNull
  public final ImageView ivSheLikeYou;

  @NonNull
  public final RoundImageView ivStartOrVipLogo;

  @NonNull
  public final ImageView ivVideoMatchingHeart;

  @NonNull
  public final ImageView ivVideoMatchingSunshine;

  @NonNull
  public final ImageView ivYouLikeHer;

  /**
   * mineSideView and otherSideView share one type, so only their distinct ids keep them apart; if
   * the ids were swapped in the layout, bind would not notice.
   */
  @NonNull
  public final RoundConstraintLayout mineSideView;

  @NonNull
  public final RoundConstraintLayout otherSideView;

  @NonNull
  public final PAGImageView pagHeart;

  @NonNull
  public final PAGImageView pagMineSizeLove;

  @NonNull
  public final PAGImageView pagOtherSizeLove;

  @NonNull
  public final LinearLayout pbContainer;

  /**
   * The left and right SeekBars are told apart only by id, as with the two side views above.
   */
  @NonNull
  public final SeekBar sbVideoMatchingLeft;

  @NonNull
  public final SeekBar sbVideoMatchingRight;

  /**
   * Declared as TextureView, so if the view under this id is some other class, bind fails with a
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final TextureView textureMineSide;

  @NonNull
  public final TextView tvMineSideCamera;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvOtherSideCamera;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final RoundTextView tvToAuthorize;

  @NonNull
  public final RoundConstraintLayout userInfoLayout;

  @NonNull
  public final RoundLinearLayout userInfoLoadingLayout;

  @NonNull
  public final ConstraintLayout videoMatchingHeartLayout;

  @NonNull
  public final EmptyControlVideo videoPlayer;

  /**
   * Typed as plain View, so a view of any class carrying view_heart_anchor passes the lookup.
   */
  @NonNull
  public final View viewHeartAnchor;

  @NonNull
  public final VipLevelView vipLevelView;

  private ViewVideoMatchingViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull LinearLayout cameraLoadingView,
      @NonNull FlagCommonView flagView, @NonNull ImageView ivAnchorAvatar,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivFollowBtn,
      @NonNull ImageView ivMineSideCamera, @NonNull ImageView ivOtherSideCamera,
      @NonNull ImageView ivSheLikeYou, @NonNull RoundImageView ivStartOrVipLogo,
      @NonNull ImageView ivVideoMatchingHeart, @NonNull ImageView ivVideoMatchingSunshine,
      @NonNull ImageView ivYouLikeHer, @NonNull RoundConstraintLayout mineSideView,
      @NonNull RoundConstraintLayout otherSideView, @NonNull PAGImageView pagHeart,
      @NonNull PAGImageView pagMineSizeLove, @NonNull PAGImageView pagOtherSizeLove,
      @NonNull LinearLayout pbContainer, @NonNull SeekBar sbVideoMatchingLeft,
      @NonNull SeekBar sbVideoMatchingRight, @NonNull TextureView textureMineSide,
      @NonNull TextView tvMineSideCamera, @NonNull TextView tvNickName,
      @NonNull TextView tvOtherSideCamera, @NonNull TextView tvSkip,
      @NonNull RoundTextView tvToAuthorize, @NonNull RoundConstraintLayout userInfoLayout,
      @NonNull RoundLinearLayout userInfoLoadingLayout,
      @NonNull ConstraintLayout videoMatchingHeartLayout, @NonNull EmptyControlVideo videoPlayer,
      @NonNull View viewHeartAnchor, @NonNull VipLevelView vipLevelView) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.cameraLoadingView = cameraLoadingView;
    this.flagView = flagView;
    this.ivAnchorAvatar = ivAnchorAvatar;
    this.ivAvatar = ivAvatar;
    this.ivFollowBtn = ivFollowBtn;
    this.ivMineSideCamera = ivMineSideCamera;
    this.ivOtherSideCamera = ivOtherSideCamera;
    this.ivSheLikeYou = ivSheLikeYou;
    this.ivStartOrVipLogo = ivStartOrVipLogo;
    this.ivVideoMatchingHeart = ivVideoMatchingHeart;
    this.ivVideoMatchingSunshine = ivVideoMatchingSunshine;
    this.ivYouLikeHer = ivYouLikeHer;
    this.mineSideView = mineSideView;
    this.otherSideView = otherSideView;
    this.pagHeart = pagHeart;
    this.pagMineSizeLove = pagMineSizeLove;
    this.pagOtherSizeLove = pagOtherSizeLove;
    this.pbContainer = pbContainer;
    this.sbVideoMatchingLeft = sbVideoMatchingLeft;
    this.sbVideoMatchingRight = sbVideoMatchingRight;
    this.textureMineSide = textureMineSide;
    this.tvMineSideCamera = tvMineSideCamera;
    this.tvNickName = tvNickName;
    this.tvOtherSideCamera = tvOtherSideCamera;
    this.tvSkip = tvSkip;
    this.tvToAuthorize = tvToAuthorize;
    this.userInfoLayout = userInfoLayout;
    this.userInfoLoadingLayout = userInfoLoadingLayout;
    this.videoMatchingHeartLayout = videoMatchingHeartLayout;
    this.videoPlayer = videoPlayer;
    this.viewHeartAnchor = viewHeartAnchor;
    this.vipLevelView = vipLevelView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object bind received, typed as ConstraintLayout rather than the plain View
    // that ViewBinding declares.
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has nothing to resolve the root's layout_ attributes against
   * and drops them; callers that will add the view to a container should use the three-argument
   * form.
   */
  @NonNull
  public static ViewVideoMatchingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoMatchingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the parent is used only to build matching layout params and root
    // stays the inflated layout rather than the parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.view_video_matching_view, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException, so a
    // parent is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing child is reported even though the view is already in
    // the parent.
    return bind(root);
  }

  @NonNull
  public static ViewVideoMatchingViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    // Each step sets id before its lookup, so when a break leaves the block, id still holds the
    // failing one; lookups after it are not attempted.
    missingId: {
      id = R.id.barrier;
      // findChildViewById searches the root's descendants and returns null when nothing has the
      // id. Its result is cast to the variable's type on assignment, so a view of the wrong class
      // throws ClassCastException here instead of breaking out.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.camera_loading_view;
      LinearLayout cameraLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (cameraLoadingView == null) {
        break missingId;
      }

      id = R.id.flag_view;
      FlagCommonView flagView = ViewBindings.findChildViewById(rootView, id);
      if (flagView == null) {
        break missingId;
      }

      id = R.id.iv_anchor_avatar;
      ImageView ivAnchorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchorAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        // Worked case: if barrier through iv_anchor_avatar are found but iv_avatar is not, this
        // break leaves id equal to R.id.iv_avatar, and the code after the block reports that name.
        break missingId;
      }

      id = R.id.iv_follow_btn;
      ImageView ivFollowBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivFollowBtn == null) {
        break missingId;
      }

      id = R.id.iv_mine_side_camera;
      ImageView ivMineSideCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivMineSideCamera == null) {
        break missingId;
      }

      id = R.id.iv_other_side_camera;
      ImageView ivOtherSideCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherSideCamera == null) {
        break missingId;
      }

      id = R.id.iv_she_like_you;
      ImageView ivSheLikeYou = ViewBindings.findChildViewById(rootView, id);
      if (ivSheLikeYou == null) {
        break missingId;
      }

      id = R.id.iv_start_or_vip_logo;
      RoundImageView ivStartOrVipLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivStartOrVipLogo == null) {
        break missingId;
      }

      id = R.id.iv_video_matching_heart;
      ImageView ivVideoMatchingHeart = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoMatchingHeart == null) {
        break missingId;
      }

      id = R.id.iv_video_matching_sunshine;
      ImageView ivVideoMatchingSunshine = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoMatchingSunshine == null) {
        break missingId;
      }

      id = R.id.iv_you_like_her;
      ImageView ivYouLikeHer = ViewBindings.findChildViewById(rootView, id);
      if (ivYouLikeHer == null) {
        break missingId;
      }

      id = R.id.mine_side_view;
      RoundConstraintLayout mineSideView = ViewBindings.findChildViewById(rootView, id);
      if (mineSideView == null) {
        break missingId;
      }

      id = R.id.other_side_view;
      RoundConstraintLayout otherSideView = ViewBindings.findChildViewById(rootView, id);
      if (otherSideView == null) {
        break missingId;
      }

      id = R.id.pag_heart;
      PAGImageView pagHeart = ViewBindings.findChildViewById(rootView, id);
      if (pagHeart == null) {
        break missingId;
      }

      id = R.id.pag_mine_size_love;
      PAGImageView pagMineSizeLove = ViewBindings.findChildViewById(rootView, id);
      if (pagMineSizeLove == null) {
        break missingId;
      }

      id = R.id.pag_other_size_love;
      PAGImageView pagOtherSizeLove = ViewBindings.findChildViewById(rootView, id);
      if (pagOtherSizeLove == null) {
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

      id = R.id.texture_mine_side;
      TextureView textureMineSide = ViewBindings.findChildViewById(rootView, id);
      if (textureMineSide == null) {
        break missingId;
      }

      id = R.id.tv_mine_side_camera;
      TextView tvMineSideCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvMineSideCamera == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_other_side_camera;
      TextView tvOtherSideCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherSideCamera == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tv_to_authorize;
      RoundTextView tvToAuthorize = ViewBindings.findChildViewById(rootView, id);
      if (tvToAuthorize == null) {
        break missingId;
      }

      id = R.id.user_info_layout;
      RoundConstraintLayout userInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayout == null) {
        break missingId;
      }

      id = R.id.user_info_loading_layout;
      RoundLinearLayout userInfoLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLoadingLayout == null) {
        break missingId;
      }

      id = R.id.video_matching_heart_layout;
      // This nested ConstraintLayout is a separate view from the root, found like any other child
      // even though both share the type.
      ConstraintLayout videoMatchingHeartLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoMatchingHeartLayout == null) {
        break missingId;
      }

      id = R.id.video_player;
      EmptyControlVideo videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.view_heart_anchor;
      View viewHeartAnchor = ViewBindings.findChildViewById(rootView, id);
      if (viewHeartAnchor == null) {
        break missingId;
      }

      id = R.id.vip_level_view;
      // Last lookup, so a layout missing only vip_level_view still runs all 32 earlier lookups
      // before failing.
      VipLevelView vipLevelView = ViewBindings.findChildViewById(rootView, id);
      if (vipLevelView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is cast only here, so a root of another
      // type fails with ClassCastException after the child checks, not before.
      return new ViewVideoMatchingViewBinding((ConstraintLayout) rootView, barrier,
          cameraLoadingView, flagView, ivAnchorAvatar, ivAvatar, ivFollowBtn, ivMineSideCamera,
          ivOtherSideCamera, ivSheLikeYou, ivStartOrVipLogo, ivVideoMatchingHeart,
          ivVideoMatchingSunshine, ivYouLikeHer, mineSideView, otherSideView, pagHeart,
          pagMineSizeLove, pagOtherSizeLove, pbContainer, sbVideoMatchingLeft, sbVideoMatchingRight,
          textureMineSide, tvMineSideCamera, tvNickName, tvOtherSideCamera, tvSkip, tvToAuthorize,
          userInfoLayout, userInfoLoadingLayout, videoMatchingHeartLayout, videoPlayer,
          viewHeartAnchor, vipLevelView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // ends in, for example, id/iv_avatar instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Outside the casts noted above, a missing required child is bind's only failure, and it is
    // signalled with this NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
