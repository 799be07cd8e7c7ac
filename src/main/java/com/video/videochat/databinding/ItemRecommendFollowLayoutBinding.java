/*
 * Holds references to the recommended-follow item layout. Its twelve public fields cover
 * containers, custom star, flag and online-state views, avatar and ranking images, text views and
 * a rounded follow view. inflate builds the view tree and hands the root to bind, which fills the
 * fields in one pass. itemView is not looked up but is the root itself, so itemView and getRoot()
 * return the same object. Any required child that cannot be found stops bind with an exception
 * naming its id.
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
import com.video.videochat.view.AnchorStarView;
import com.video.videochat.view.FlagCommonView;
import com.video.videochat.view.OnlineStateView;

import net.csdn.roundview.RoundTextView;

public final class ItemRecommendFollowLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout addressInfo;

  @NonNull
  public final AnchorStarView anchorStar;

  @NonNull
  public final ConstraintLayout avatarLayout;

  @NonNull
  public final FlagCommonView flagView;

  /**
   * Same object as rootView, set from the cast root in bind rather than from an id lookup.
   */
  @NonNull
  public final ConstraintLayout itemView;

  @NonNull
  public final ImageView ivHeadAvatar;

  @NonNull
  public final ImageView ivRankingLogo;

  @NonNull
  public final OnlineStateView onlineStateView;

  @NonNull
  public final TextView tvAnchorName;

  @NonNull
  public final TextView tvCountryName;

  @NonNull
  public final RoundTextView tvFollow;

  @NonNull
  public final TextView tvStarCount;

  /**
   * Private; bind is the only caller, and it passes the same ConstraintLayout as both rootView and
   * itemView.
   */
  private ItemRecommendFollowLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addressInfo, @NonNull AnchorStarView anchorStar,
      @NonNull ConstraintLayout avatarLayout, @NonNull FlagCommonView flagView,
      @NonNull ConstraintLayout itemView, @NonNull ImageView ivHeadAvatar,
      @NonNull ImageView ivRankingLogo, @NonNull OnlineStateView onlineStateView,
      @NonNull TextView tvAnchorName, @NonNull TextView tvCountryName,
      @NonNull RoundTextView tvFollow, @NonNull TextView tvStarCount) {
    this.rootView = rootView;
    this.addressInfo = addressInfo;
    this.anchorStar = anchorStar;
    this.avatarLayout = avatarLayout;
    this.flagView = flagView;
    this.itemView = itemView;
    this.ivHeadAvatar = ivHeadAvatar;
    this.ivRankingLogo = ivRankingLogo;
    this.onlineStateView = onlineStateView;
    this.tvAnchorName = tvAnchorName;
    this.tvCountryName = tvCountryName;
    this.tvFollow = tvFollow;
    this.tvStarCount = tvStarCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendFollowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendFollowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false on every path here. When attachToParent is true, the view is
    // added by addView instead, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_recommend_follow_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendFollowLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    // Eleven ids are checked in declaration order, from address_info to tv_star_count. id is
    // overwritten before each lookup, so the break leaves it holding exactly the id that failed.
    missingId: {
      id = R.id.address_info;
      ConstraintLayout addressInfo = ViewBindings.findChildViewById(rootView, id);
      if (addressInfo == null) {
        break missingId;
      }

      id = R.id.anchor_star;
      AnchorStarView anchorStar = ViewBindings.findChildViewById(rootView, id);
      if (anchorStar == null) {
        break missingId;
      }

      id = R.id.avatar_layout;
      ConstraintLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.flag_view;
      FlagCommonView flagView = ViewBindings.findChildViewById(rootView, id);
      if (flagView == null) {
        break missingId;
      }

      // There is no lookup and no null check here: the root itself serves as itemView, so this
      // step cannot trigger the missing-view break. A root that is not a ConstraintLayout throws
      // ClassCastException here, before the remaining lookups run.
      ConstraintLayout itemView = (ConstraintLayout) rootView;

      id = R.id.iv_head_avatar;
      ImageView ivHeadAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadAvatar == null) {
        break missingId;
      }

      id = R.id.iv_ranking_logo;
      ImageView ivRankingLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivRankingLogo == null) {
        break missingId;
      }

      id = R.id.online_state_view;
      OnlineStateView onlineStateView = ViewBindings.findChildViewById(rootView, id);
      if (onlineStateView == null) {
        break missingId;
      }

      id = R.id.tv_anchor_name;
      TextView tvAnchorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAnchorName == null) {
        break missingId;
      }

      id = R.id.tv_country_name;
      TextView tvCountryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryName == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      RoundTextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_star_count;
      TextView tvStarCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStarCount == null) {
        break missingId;
      }

      // All eleven lookups succeeded. The root is cast a second time for the rootView parameter,
      // giving the same reference as itemView.
      return new ItemRecommendFollowLayoutBinding((ConstraintLayout) rootView, addressInfo,
          anchorStar, avatarLayout, flagView, itemView, ivHeadAvatar, ivRankingLogo,
          onlineStateView, tvAnchorName, tvCountryName, tvFollow, tvStarCount);
    }
    // For instance, if tv_follow is absent while every earlier view exists, id holds
    // R.id.tv_follow. The message then ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
