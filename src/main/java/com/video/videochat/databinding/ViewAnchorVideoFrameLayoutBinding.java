/*
 * Binds the anchor's video-call overlay layout, a ConstraintLayout root holding the chat input,
 * message list, gift animation, avatar, the action icons and the call time, intimacy and nickname
 * labels, to typed fields. Callers either inflate, which creates the views and then hands them to
 * bind, or call bind on a view tree they already have. bind looks up 20 child views by id in a
 * fixed order and stops at the first absent one. It throws instead of returning a partial object,
 * so a binding that exists has every public field set. Fields are final and never change after
 * construction.
 */
package com.video.videochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.video.videochat.R;
import com.video.videochat.video.view.MarqueeRoomTipsView;
import com.video.videochat.video.view.SimpleChatInputView;
import com.video.videochat.video.view.VideoCallIMView;

import net.csdn.roundview.RoundImageView;
import net.csdn.roundview.RoundTextView;

/**
 * A view binding for the layout file {@code res/layout/view_anchor_video_frame_layout.xml}.
 */
public final class ViewAnchorVideoFrameLayoutBinding implements ViewBinding {
  /**
   * The inflated layout itself, reached through getRoot; the public fields are descendants found
   * beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is assigned once by the constructor from a view that bind has already
   * checked for null, so readers never need a null check.
   */
  @NonNull
  public final ConstraintLayout anchorBasicInfo;

  @NonNull
  public final SimpleChatInputView chatInputView;

  @NonNull
  public final View chatMessageEndView;

  @NonNull
  public final VideoCallIMView chatMessageView;

  @NonNull
  public final LinearLayout chatMsgView;

  @NonNull
  public final SVGAImageView giftImgSvga;

  @NonNull
  public final RoundImageView ivAvatar;

  @NonNull
  public final ImageView ivCloseView;

  @NonNull
  public final ImageView ivCoinView;

  @NonNull
  public final ImageView ivFollowBtn;

  @NonNull
  public final ImageView ivGiftView;

  @NonNull
  public final ImageView ivHeadFrame;

  @NonNull
  public final ImageView ivMessageView;

  @NonNull
  public final ImageView ivSettingView;

  @NonNull
  public final ImageView ivShowVip;

  @NonNull
  public final MarqueeRoomTipsView marqueeView;

  @NonNull
  public final RoundTextView tvCallTime;

  @NonNull
  public final TextView tvIntimacy;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final View viewInputTop;

  /**
   * Private, so the only way in is bind, which reaches this constructor only after every lookup
   * has succeeded; the argument order must match the field order in bind's final call.
   */
  private ViewAnchorVideoFrameLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout anchorBasicInfo, @NonNull SimpleChatInputView chatInputView,
      @NonNull View chatMessageEndView, @NonNull VideoCallIMView chatMessageView,
      @NonNull LinearLayout chatMsgView, @NonNull SVGAImageView giftImgSvga,
      @NonNull RoundImageView ivAvatar, @NonNull ImageView ivCloseView,
      @NonNull ImageView ivCoinView, @NonNull ImageView ivFollowBtn, @NonNull ImageView ivGiftView,
      @NonNull ImageView ivHeadFrame, @NonNull ImageView ivMessageView,
      @NonNull ImageView ivSettingView, @NonNull ImageView ivShowVip,
      @NonNull MarqueeRoomTipsView marqueeView, @NonNull RoundTextView tvCallTime,
      @NonNull TextView tvIntimacy, @NonNull TextView tvNickName, @NonNull View viewInputTop) {
    this.rootView = rootView;
    this.anchorBasicInfo = anchorBasicInfo;
    this.chatInputView = chatInputView;
    this.chatMessageEndView = chatMessageEndView;
    this.chatMessageView = chatMessageView;
    this.chatMsgView = chatMsgView;
    this.giftImgSvga = giftImgSvga;
    this.ivAvatar = ivAvatar;
    this.ivCloseView = ivCloseView;
    this.ivCoinView = ivCoinView;
    this.ivFollowBtn = ivFollowBtn;
    this.ivGiftView = ivGiftView;
    this.ivHeadFrame = ivHeadFrame;
    this.ivMessageView = ivMessageView;
    this.ivSettingView = ivSettingView;
    this.ivShowVip = ivShowVip;
    this.marqueeView = marqueeView;
    this.tvCallTime = tvCallTime;
    this.tvIntimacy = tvIntimacy;
    this.tvNickName = tvNickName;
    this.viewInputTop = viewInputTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same instance on each call; no view is created here.
    return rootView;
  }

  @NonNull
  public static ViewAnchorVideoFrameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and the caller must add
    // getRoot to a view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAnchorVideoFrameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the parent's layout params be built for the root's layout
    // attributes without attaching it, so the root stays the returned view.
    View root = inflater.inflate(R.layout.view_anchor_video_frame_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated tree goes through the same checks as a caller-supplied one.
    return bind(root);
  }

  @NonNull
  public static ViewAnchorVideoFrameLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    // Leaving this block by break skips the return, so control reaches the error report only when
    // a lookup has failed.
    missingId: {
      // id is set before each lookup so that after a break it still names the view that failed; if
      // iv_avatar is absent, for example, id holds R.id.iv_avatar and the message names that
      // entry.
      id = R.id.anchor_basic_info;
      // findChildViewById searches beneath rootView but not rootView itself, and returns null for
      // a root that is not a ViewGroup, so such a root fails on this first id.
      ConstraintLayout anchorBasicInfo = ViewBindings.findChildViewById(rootView, id);
      if (anchorBasicInfo == null) {
        break missingId;
      }

      id = R.id.chat_input_view;
      SimpleChatInputView chatInputView = ViewBindings.findChildViewById(rootView, id);
      if (chatInputView == null) {
        break missingId;
      }

      id = R.id.chat_message_end_view;
      View chatMessageEndView = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageEndView == null) {
        break missingId;
      }

      id = R.id.chat_message_view;
      VideoCallIMView chatMessageView = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageView == null) {
        break missingId;
      }

      id = R.id.chat_msg_view;
      LinearLayout chatMsgView = ViewBindings.findChildViewById(rootView, id);
      if (chatMsgView == null) {
        break missingId;
      }

      id = R.id.gift_img_svga;
      SVGAImageView giftImgSvga = ViewBindings.findChildViewById(rootView, id);
      if (giftImgSvga == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_close_view;
      ImageView ivCloseView = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseView == null) {
        break missingId;
      }

      id = R.id.iv_coin_view;
      ImageView ivCoinView = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinView == null) {
        break missingId;
      }

      id = R.id.iv_follow_btn;
      ImageView ivFollowBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivFollowBtn == null) {
        break missingId;
      }

      id = R.id.iv_gift_view;
      ImageView ivGiftView = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftView == null) {
        break missingId;
      }

      id = R.id.iv_head_frame;
      ImageView ivHeadFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadFrame == null) {
        break missingId;
      }

      id = R.id.iv_message_view;
      ImageView ivMessageView = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageView == null) {
        break missingId;
      }

      id = R.id.iv_setting_view;
      ImageView ivSettingView = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingView == null) {
        break missingId;
      }

      id = R.id.iv_show_vip;
      ImageView ivShowVip = ViewBindings.findChildViewById(rootView, id);
      if (ivShowVip == null) {
        break missingId;
      }

      id = R.id.marqueeView;
      MarqueeRoomTipsView marqueeView = ViewBindings.findChildViewById(rootView, id);
      if (marqueeView == null) {
        break missingId;
      }

      id = R.id.tv_call_time;
      RoundTextView tvCallTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCallTime == null) {
        break missingId;
      }

      id = R.id.tv_intimacy;
      TextView tvIntimacy = ViewBindings.findChildViewById(rootView, id);
      if (tvIntimacy == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.view_input_top;
      View viewInputTop = ViewBindings.findChildViewById(rootView, id);
      if (viewInputTop == null) {
        break missingId;
      }

      // The root is cast only after all 20 lookups pass; a root of another class throws
      // ClassCastException here rather than the missing-view exception.
      return new ViewAnchorVideoFrameLayoutBinding((ConstraintLayout) rootView, anchorBasicInfo,
          chatInputView, chatMessageEndView, chatMessageView, chatMsgView, giftImgSvga, ivAvatar,
          ivCloseView, ivCoinView, ivFollowBtn, ivGiftView, ivHeadFrame, ivMessageView,
          ivSettingView, ivShowVip, marqueeView, tvCallTime, tvIntimacy, tvNickName, viewInputTop);
    }
    // getResourceName gives the package:type/entry form, so the message reads as the id's name,
    // not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown in place of a null return, so callers receive either a fully bound object or nothing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
