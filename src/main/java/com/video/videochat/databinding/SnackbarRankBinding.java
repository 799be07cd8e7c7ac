/*
 * Gives typed access to the avatar ImageView and nickname TextView of the snackbar_rank layout,
 * rooted at a ConstraintLayout. inflate creates the view tree and passes its root to bind. bind
 * finds both children by id and either returns a fully populated binding or throws, so no field is
 * ever null.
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

public final class SnackbarRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAnchorAvatar;

  @NonNull
  public final TextView tvAnchorNick;

  private SnackbarRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAnchorAvatar, @NonNull TextView tvAnchorNick) {
    this.rootView = rootView;
    this.ivAnchorAvatar = ivAnchorAvatar;
    this.tvAnchorNick = tvAnchorNick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnackbarRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnackbarRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets it shape the LayoutParams without attaching. The
    // explicit addView below needs parent to be non-null.
    View root = inflater.inflate(R.layout.snackbar_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnackbarRankBinding bind(@NonNull View rootView) {
    int id;
    // The two lookups run in order. If iv_anchor_avatar is absent, the tv_anchor_nick lookup is
    // skipped and the error names iv_anchor_avatar.
    missingId: {
      id = R.id.iv_anchor_avatar;
      ImageView ivAnchorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchorAvatar == null) {
        break missingId;
      }

      id = R.id.tv_anchor_nick;
      TextView tvAnchorNick = ViewBindings.findChildViewById(rootView, id);
      if (tvAnchorNick == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout.
      return new SnackbarRankBinding((ConstraintLayout) rootView, ivAnchorAvatar, tvAnchorNick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
