/*
 * Gives typed access to the three RoundImageView and two TextView children of the snackbar_gift
 * layout, rooted at a ConstraintLayout. Inflation goes through the three-argument inflate, which
 * inflates detached, optionally adds the root to parent, and then calls bind. bind resolves each
 * child in order, and the first missing one aborts construction with an exception.
 */
package com.video.videochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.videochat.R;

import net.csdn.roundview.RoundImageView;

public final class SnackbarGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView ivAnchorAvatar;

  @NonNull
  public final RoundImageView ivGift;

  @NonNull
  public final RoundImageView ivUserAvatar;

  @NonNull
  public final TextView tvAnchorNick;

  @NonNull
  public final TextView tvUserNick;

  /**
   * Reached only from bind, after all five children were found non-null.
   */
  private SnackbarGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView ivAnchorAvatar, @NonNull RoundImageView ivGift,
      @NonNull RoundImageView ivUserAvatar, @NonNull TextView tvAnchorNick,
      @NonNull TextView tvUserNick) {
    this.rootView = rootView;
    this.ivAnchorAvatar = ivAnchorAvatar;
    this.ivGift = ivGift;
    this.ivUserAvatar = ivUserAvatar;
    this.tvAnchorNick = tvAnchorNick;
    this.tvUserNick = tvUserNick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnackbarGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnackbarGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView gives the same tree as attaching during
    // inflation, but the call returns the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.snackbar_gift, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnackbarGiftBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and lands on the throw, with id left at
    // the view that failed. For instance, a layout lacking iv_gift reports iv_gift even if later
    // ids are also absent.
    missingId: {
      id = R.id.iv_anchor_avatar;
      RoundImageView ivAnchorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchorAvatar == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      RoundImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      RoundImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.tv_anchor_nick;
      TextView tvAnchorNick = ViewBindings.findChildViewById(rootView, id);
      if (tvAnchorNick == null) {
        break missingId;
      }

      id = R.id.tv_user_nick;
      TextView tvUserNick = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNick == null) {
        break missingId;
      }

      return new SnackbarGiftBinding((ConstraintLayout) rootView, ivAnchorAvatar, ivGift,
          ivUserAvatar, tvAnchorNick, tvUserNick);
    }
    // Converts the numeric id into its package:type/name resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
