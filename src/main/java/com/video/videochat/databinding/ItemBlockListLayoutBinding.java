/*
 * Gives typed access to a list row whose ConstraintLayout root holds an image, three text views, a
 * FlagCommonView and an OnlineStateView. inflate creates the row from its layout and passes it to
 * bind. bind looks up six children by ID in a fixed order and stops at the first one that is
 * missing, throwing a NullPointerException that names it. The root is exposed twice, through
 * getRoot and itemFollowListLayout, and no field changes after construction.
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

public final class ItemBlockListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarUrl;

  @NonNull
  public final TextView countryTv;

  @NonNull
  public final FlagCommonView flagView;

  /**
   * Same object as rootView. bind takes it from the root itself, not from a child lookup.
   */
  @NonNull
  public final ConstraintLayout itemFollowListLayout;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final OnlineStateView onlineStateView;

  @NonNull
  public final TextView remove;

  private ItemBlockListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatarUrl, @NonNull TextView countryTv, @NonNull FlagCommonView flagView,
      @NonNull ConstraintLayout itemFollowListLayout, @NonNull TextView nickname,
      @NonNull OnlineStateView onlineStateView, @NonNull TextView remove) {
    this.rootView = rootView;
    this.avatarUrl = avatarUrl;
    this.countryTv = countryTv;
    this.flagView = flagView;
    this.itemFollowListLayout = itemFollowListLayout;
    this.nickname = nickname;
    this.onlineStateView = onlineStateView;
    this.remove = remove;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlockListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlockListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes parent a source of layout parameters only. The addView below does the
    // attaching, so the row is never added twice.
    View root = inflater.inflate(R.layout.item_block_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlockListLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the absent
    // view. For example, if avatar_url and country_tv are found but flag_view is not, the message
    // names flag_view and the later views are never searched.
    missingId: {
      id = R.id.avatar_url;
      ImageView avatarUrl = ViewBindings.findChildViewById(rootView, id);
      if (avatarUrl == null) {
        break missingId;
      }

      id = R.id.country_tv;
      TextView countryTv = ViewBindings.findChildViewById(rootView, id);
      if (countryTv == null) {
        break missingId;
      }

      id = R.id.flag_view;
      FlagCommonView flagView = ViewBindings.findChildViewById(rootView, id);
      if (flagView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout. It runs before
      // nickname is searched.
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

      id = R.id.remove;
      TextView remove = ViewBindings.findChildViewById(rootView, id);
      if (remove == null) {
        break missingId;
      }

      return new ItemBlockListLayoutBinding((ConstraintLayout) rootView, avatarUrl, countryTv,
          flagView, itemFollowListLayout, nickname, onlineStateView, remove);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
