/*
 * Binds a follow-list row: an avatar, a country flag view, country, follow, intimacy and nickname
 * texts, and an online-state view on a ConstraintLayout root. inflate creates the row and hands it
 * to bind. bind resolves the ids in the order avatar_url, country_flag, country_tv, follow,
 * intimacy_tv, nickname and online_state_view, then builds the binding. The first missing id ends
 * the lookups and is named in a NullPointerException. itemFollowListLayout and getRoot return the
 * same root object.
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
import com.video.videochat.view.FlagCommonView;
import com.video.videochat.view.OnlineStateView;

public final class ItemFollowListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarUrl;

  @NonNull
  public final FlagCommonView countryFlag;

  @NonNull
  public final TextView countryTv;

  @NonNull
  public final TextView follow;

  @NonNull
  public final TextView intimacyTv;

  /**
   * The root view cast once in bind, not a child found by id.
   */
  @NonNull
  public final ConstraintLayout itemFollowListLayout;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final OnlineStateView onlineStateView;

  private ItemFollowListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatarUrl, @NonNull FlagCommonView countryFlag,
      @NonNull TextView countryTv, @NonNull TextView follow, @NonNull TextView intimacyTv,
      @NonNull ConstraintLayout itemFollowListLayout, @NonNull TextView nickname,
      @NonNull OnlineStateView onlineStateView) {
    this.rootView = rootView;
    this.avatarUrl = avatarUrl;
    this.countryFlag = countryFlag;
    this.countryTv = countryTv;
    this.follow = follow;
    this.intimacyTv = intimacyTv;
    this.itemFollowListLayout = itemFollowListLayout;
    this.nickname = nickname;
    this.onlineStateView = onlineStateView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFollowListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFollowListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachment happens below and requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_follow_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFollowListLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view jumps out with its id for the error message.
    int id;
    missingId: {
      id = R.id.avatar_url;
      ImageView avatarUrl = ViewBindings.findChildViewById(rootView, id);
      if (avatarUrl == null) {
        break missingId;
      }

      id = R.id.country_flag;
      FlagCommonView countryFlag = ViewBindings.findChildViewById(rootView, id);
      if (countryFlag == null) {
        break missingId;
      }

      id = R.id.country_tv;
      TextView countryTv = ViewBindings.findChildViewById(rootView, id);
      if (countryTv == null) {
        break missingId;
      }

      id = R.id.follow;
      TextView follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.intimacy_tv;
      TextView intimacyTv = ViewBindings.findChildViewById(rootView, id);
      if (intimacyTv == null) {
        break missingId;
      }

      // A cast of the root placed between two lookups; it does not change id, so a later miss
      // still reports the id that failed, and it throws ClassCastException for a
      // non-ConstraintLayout root.
      ConstraintLayout itemFollowListLayout = (ConstraintLayout) rootView;

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.online_state_view;
      OnlineStateView onlineStateView = ViewBindings.findChildViewById(rootView, id);
      if (onlineStateView == null) {
        break missingId;
      }

      return new ItemFollowListLayoutBinding((ConstraintLayout) rootView, avatarUrl, countryFlag,
          countryTv, follow, intimacyTv, itemFollowListLayout, nickname, onlineStateView);
    }
    // For example, if nickname and online_state_view are both absent, id holds nickname's value
    // and only that id appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
