/*
 * Wraps the view tree of the layout activity_video_matching_success_layout so its named
 * descendants are reachable through public final fields instead of separate lookups. A caller
 * either uses an inflate overload, which builds the tree and passes it to bind, or calls bind on a
 * tree it already has. bind resolves each required id in a fixed order and constructs the object
 * only after every lookup has succeeded. The first id it cannot find ends binding with a
 * NullPointerException naming that resource, so a partly bound instance is never returned.
 */
package com.video.videochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.videochat.R;
import com.video.videochat.home.view.MatchingSuccessMsgTipsView;
import com.video.videochat.view.WaveView;

import net.csdn.roundview.RoundConstraintLayout;
import net.csdn.roundview.RoundImageView;
import net.csdn.roundview.RoundLinearLayout;

/**
 * The constructor is private, so instances come only from bind, and every field therefore refers
 * to a view that was actually found.
 */
public final class ActivityVideoMatchingSuccessLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object that the public rootLayout field exposes.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundConstraintLayout callVideoLayout;

  @NonNull
  public final ImageView ivAvatarBg;

  @NonNull
  public final ImageView ivCallVideo;

  @NonNull
  public final ImageView ivCallVideoAnswer;

  @NonNull
  public final ImageView ivCallVideoHangUp;

  @NonNull
  public final ImageView ivCongratulations;

  @NonNull
  public final ImageView ivHeart;

  @NonNull
  public final RoundImageView ivMineSideAvatar;

  @NonNull
  public final RoundImageView ivOtherSideAvatar;

  /**
   * ivStar1 to ivStar6 use six separate ids, each checked on its own, so a layout lacking any one
   * of them fails to bind.
   */
  @NonNull
  public final ImageView ivStar1;

  @NonNull
  public final ImageView ivStar2;

  @NonNull
  public final ImageView ivStar3;

  @NonNull
  public final ImageView ivStar4;

  @NonNull
  public final ImageView ivStar5;

  @NonNull
  public final ImageView ivStar6;

  @NonNull
  public final ImageView ivSunshine;

  @NonNull
  public final RoundLinearLayout matchSuccessMsgLayout;

  @NonNull
  public final MatchingSuccessMsgTipsView matchingMsgSendSuccess;

  /**
   * Not found by id: bind fills it by casting the root view itself, so it always equals getRoot().
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvCallVideoTop;

  @NonNull
  public final TextView tvMatchSuccessMessageApplaud;

  @NonNull
  public final TextView tvMatchSuccessMessageCelebrate;

  @NonNull
  public final TextView tvMatchSuccessMessageColor;

  @NonNull
  public final TextView tvMatchSuccessMessageLove;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvOtherInviteChat;

  @NonNull
  public final TextView tvVideoMatchingSuccessTips;

  /**
   * Looked up by id like the other children, so it is a descendant and a different view from
   * rootLayout, although both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout videoMatchingLayout;

  @NonNull
  public final WaveView waveView;

  /**
   * Does no checks of its own and only stores the references, relying on bind to pass non-null
   * views.
   */
  private ActivityVideoMatchingSuccessLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundConstraintLayout callVideoLayout, @NonNull ImageView ivAvatarBg,
      @NonNull ImageView ivCallVideo, @NonNull ImageView ivCallVideoAnswer,
      @NonNull ImageView ivCallVideoHangUp, @NonNull ImageView ivCongratulations,
      @NonNull ImageView ivHeart, @NonNull RoundImageView ivMineSideAvatar,
      @NonNull RoundImageView ivOtherSideAvatar, @NonNull ImageView ivStar1,
      @NonNull ImageView ivStar2, @NonNull ImageView ivStar3, @NonNull ImageView ivStar4,
      @NonNull ImageView ivStar5, @NonNull ImageView ivStar6, @NonNull ImageView ivSunshine,
      @NonNull RoundLinearLayout matchSuccessMsgLayout,
      @NonNull MatchingSuccessMsgTipsView matchingMsgSendSuccess,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView tvCallVideoTop,
      @NonNull TextView tvMatchSuccessMessageApplaud,
      @NonNull TextView tvMatchSuccessMessageCelebrate,
      @NonNull TextView tvMatchSuccessMessageColor, @NonNull TextView tvMatchSuccessMessageLove,
      @NonNull TextView tvNext, @NonNull TextView tvOtherInviteChat,
      @NonNull TextView tvVideoMatchingSuccessTips,
      @NonNull ConstraintLayout videoMatchingLayout, @NonNull WaveView waveView) {
    this.rootView = rootView;
    this.callVideoLayout = callVideoLayout;
    this.ivAvatarBg = ivAvatarBg;
    this.ivCallVideo = ivCallVideo;
    this.ivCallVideoAnswer = ivCallVideoAnswer;
    this.ivCallVideoHangUp = ivCallVideoHangUp;
    this.ivCongratulations = ivCongratulations;
    this.ivHeart = ivHeart;
    this.ivMineSideAvatar = ivMineSideAvatar;
    this.ivOtherSideAvatar = ivOtherSideAvatar;
    this.ivStar1 = ivStar1;
    this.ivStar2 = ivStar2;
    this.ivStar3 = ivStar3;
    this.ivStar4 = ivStar4;
    this.ivStar5 = ivStar5;
    this.ivStar6 = ivStar6;
    this.ivSunshine = ivSunshine;
    this.matchSuccessMsgLayout = matchSuccessMsgLayout;
    this.matchingMsgSendSuccess = matchingMsgSendSuccess;
    this.rootLayout = rootLayout;
    this.tvCallVideoTop = tvCallVideoTop;
    this.tvMatchSuccessMessageApplaud = tvMatchSuccessMessageApplaud;
    this.tvMatchSuccessMessageCelebrate = tvMatchSuccessMessageCelebrate;
    this.tvMatchSuccessMessageColor = tvMatchSuccessMessageColor;
    this.tvMatchSuccessMessageLove = tvMatchSuccessMessageLove;
    this.tvNext = tvNext;
    this.tvOtherInviteChat = tvOtherInviteChat;
    this.tvVideoMatchingSuccessTips = tvVideoMatchingSuccessTips;
    this.videoMatchingLayout = videoMatchingLayout;
    this.waveView = waveView;
  }

  /**
   * Typed as ConstraintLayout rather than View because bind cast the root to that type before
   * constructing.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing, so the root's own layout parameters are not
   * applied until a caller adds it to a container.
   */
  @NonNull
  public static ActivityVideoMatchingSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null because it is dereferenced for addView; if
   * it is false, parent may be null and only shapes inflation.
   */
  @NonNull
  public static ActivityVideoMatchingSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // parent, while a non-null parent still supplies matching layout parameters.
    View root = inflater.inflate(R.layout.activity_video_matching_success_layout, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps the value passed to bind pointing at the inflated root
      // rather than at parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked from call_video_layout to wave_view in the order below. If both iv_heart and
   * tv_next are absent, binding stops at iv_heart and the exception names it; tv_next is never
   * searched.
   */
  @NonNull
  public static ActivityVideoMatchingSuccessLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the code after a break still knows which lookup
    // failed.
    int id;
    // Every failed lookup leaves this block through break, and the only exit that does not is the
    // return at its end, so falling out of it always means a view was missing.
    missingId: {
      id = R.id.call_video_layout;
      // A null result means no view with this id was found under rootView; that leads straight to
      // the missing-id exception.
      RoundConstraintLayout callVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (callVideoLayout == null) {
        break missingId;
      }

      id = R.id.iv_avatar_bg;
      ImageView ivAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarBg == null) {
        break missingId;
      }

      id = R.id.iv_call_video;
      ImageView ivCallVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivCallVideo == null) {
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

      id = R.id.iv_congratulations;
      ImageView ivCongratulations = ViewBindings.findChildViewById(rootView, id);
      if (ivCongratulations == null) {
        break missingId;
      }

      id = R.id.iv_heart;
      ImageView ivHeart = ViewBindings.findChildViewById(rootView, id);
      if (ivHeart == null) {
        break missingId;
      }

      id = R.id.iv_mine_side_avatar;
      RoundImageView ivMineSideAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMineSideAvatar == null) {
        break missingId;
      }

      id = R.id.iv_other_side_avatar;
      RoundImageView ivOtherSideAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherSideAvatar == null) {
        break missingId;
      }

      id = R.id.iv_star_1;
      ImageView ivStar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar1 == null) {
        break missingId;
      }

      id = R.id.iv_star_2;
      ImageView ivStar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar2 == null) {
        break missingId;
      }

      id = R.id.iv_star_3;
      ImageView ivStar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar3 == null) {
        break missingId;
      }

      id = R.id.iv_star_4;
      ImageView ivStar4 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar4 == null) {
        break missingId;
      }

      id = R.id.iv_star_5;
      ImageView ivStar5 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar5 == null) {
        break missingId;
      }

      id = R.id.iv_star_6;
      ImageView ivStar6 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar6 == null) {
        break missingId;
      }

      id = R.id.iv_sunshine;
      ImageView ivSunshine = ViewBindings.findChildViewById(rootView, id);
      if (ivSunshine == null) {
        break missingId;
      }

      id = R.id.match_success_msg_layout;
      RoundLinearLayout matchSuccessMsgLayout = ViewBindings.findChildViewById(rootView, id);
      if (matchSuccessMsgLayout == null) {
        break missingId;
      }

      id = R.id.matching_msg_send_success;
      // The view under this id must be a MatchingSuccessMsgTipsView; a view of another class makes
      // the typed assignment throw ClassCastException instead of reaching the null check.
      MatchingSuccessMsgTipsView matchingMsgSendSuccess = ViewBindings.findChildViewById(rootView, id);
      if (matchingMsgSendSuccess == null) {
        break missingId;
      }

      // No id check happens for the root; a root that is not a ConstraintLayout throws
      // ClassCastException here, after the earlier lookups have already run.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tv_call_video_top;
      TextView tvCallVideoTop = ViewBindings.findChildViewById(rootView, id);
      if (tvCallVideoTop == null) {
        break missingId;
      }

      id = R.id.tv_match_success_message_applaud;
      TextView tvMatchSuccessMessageApplaud = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchSuccessMessageApplaud == null) {
        break missingId;
      }

      id = R.id.tv_match_success_message_celebrate;
      TextView tvMatchSuccessMessageCelebrate = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchSuccessMessageCelebrate == null) {
        break missingId;
      }

      id = R.id.tv_match_success_message_color;
      TextView tvMatchSuccessMessageColor = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchSuccessMessageColor == null) {
        break missingId;
      }

      id = R.id.tv_match_success_message_love;
      TextView tvMatchSuccessMessageLove = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchSuccessMessageLove == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_other_invite_chat;
      TextView tvOtherInviteChat = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherInviteChat == null) {
        break missingId;
      }

      id = R.id.tv_video_matching_success_tips;
      TextView tvVideoMatchingSuccessTips = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoMatchingSuccessTips == null) {
        break missingId;
      }

      id = R.id.video_matching_layout;
      ConstraintLayout videoMatchingLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoMatchingLayout == null) {
        break missingId;
      }

      id = R.id.wave_view;
      WaveView waveView = ViewBindings.findChildViewById(rootView, id);
      if (waveView == null) {
        break missingId;
      }

      // The root is cast a second time for the private field, so rootView and rootLayout hold the
      // same reference.
      return new ActivityVideoMatchingSuccessLayoutBinding((ConstraintLayout) rootView,
          callVideoLayout, ivAvatarBg, ivCallVideo, ivCallVideoAnswer, ivCallVideoHangUp,
          ivCongratulations, ivHeart, ivMineSideAvatar, ivOtherSideAvatar, ivStar1, ivStar2, ivStar3,
          ivStar4, ivStar5, ivStar6, ivSunshine, matchSuccessMsgLayout, matchingMsgSendSuccess,
          rootLayout, tvCallVideoTop, tvMatchSuccessMessageApplaud, tvMatchSuccessMessageCelebrate,
          tvMatchSuccessMessageColor, tvMatchSuccessMessageLove, tvNext, tvOtherInviteChat,
          tvVideoMatchingSuccessTips, videoMatchingLayout, waveView);
    }
    // getResourceName turns the failed integer id into its full package:type/entry name, so the
    // message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
