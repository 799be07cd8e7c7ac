/*
 * Typed access to the recommend-follow list item layout. It exposes star, flag and online-state
 * custom views, an avatar image, country, ranking-index and star-count text, and a rounded follow
 * view. Both inflate overloads feed the inflated root into bind. bind resolves nine children by id
 * and reuses the root as itemView. A failed lookup ends bind with an exception naming that id.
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

public final class ItemRecommendFollowListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AnchorStarView anchorStar;

  @NonNull
  public final ConstraintLayout avatarLayout;

  @NonNull
  public final FlagCommonView flagView;

  /**
   * Refers to the root view, not a separate child, so changing its visibility or padding affects
   * the whole item.
   */
  @NonNull
  public final ConstraintLayout itemView;

  @NonNull
  public final ImageView ivHeadAvatar;

  @NonNull
  public final OnlineStateView onlineStateView;

  @NonNull
  public final TextView tvCountryName;

  @NonNull
  public final RoundTextView tvFollow;

  @NonNull
  public final TextView tvRankingIndex;

  @NonNull
  public final TextView tvStarCount;

  /**
   * Parameter order must match the call in bind, where rootView and itemView receive the same
   * object.
   */
  private ItemRecommendFollowListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnchorStarView anchorStar, @NonNull ConstraintLayout avatarLayout,
      @NonNull FlagCommonView flagView, @NonNull ConstraintLayout itemView,
      @NonNull ImageView ivHeadAvatar, @NonNull OnlineStateView onlineStateView,
      @NonNull TextView tvCountryName, @NonNull RoundTextView tvFollow,
      @NonNull TextView tvRankingIndex, @NonNull TextView tvStarCount) {
    this.rootView = rootView;
    this.anchorStar = anchorStar;
    this.avatarLayout = avatarLayout;
    this.flagView = flagView;
    this.itemView = itemView;
    this.ivHeadAvatar = ivHeadAvatar;
    this.onlineStateView = onlineStateView;
    this.tvCountryName = tvCountryName;
    this.tvFollow = tvFollow;
    this.tvRankingIndex = tvRankingIndex;
    this.tvStarCount = tvStarCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendFollowListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent supplies layout parameters and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendFollowListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate never attaches here; attaching is done below by addView. addView needs a non-null
    // parent when attachToParent is true, otherwise it throws NullPointerException.
    View root = inflater.inflate(R.layout.item_recommend_follow_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendFollowListLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    // Nine ids are checked in a fixed order, anchor_star first and tv_star_count last. The first
    // one that resolves to null decides which id the error reports.
    missingId: {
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

      // Taken from the root without a lookup, so it never triggers the missing-view break. The
      // cast does require a ConstraintLayout root.
      ConstraintLayout itemView = (ConstraintLayout) rootView;

      id = R.id.iv_head_avatar;
      ImageView ivHeadAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadAvatar == null) {
        break missingId;
      }

      id = R.id.online_state_view;
      OnlineStateView onlineStateView = ViewBindings.findChildViewById(rootView, id);
      if (onlineStateView == null) {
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

      id = R.id.tv_ranking_index;
      TextView tvRankingIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvRankingIndex == null) {
        break missingId;
      }

      id = R.id.tv_star_count;
      TextView tvStarCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStarCount == null) {
        break missingId;
      }

      return new ItemRecommendFollowListLayoutBinding((ConstraintLayout) rootView, anchorStar,
          avatarLayout, flagView, itemView, ivHeadAvatar, onlineStateView, tvCountryName, tvFollow,
          tvRankingIndex, tvStarCount);
    }
    // Example: if only tv_ranking_index is absent, the seven lookups before it succeed and id
    // equals R.id.tv_ranking_index. getResourceName then turns it into the readable name used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
