/*
 * Binds the dialog_upload_avatar resource by resolving eight child views of a ConstraintLayout
 * root into public final fields: ImageViews, a TextView, a RoundImageView, a RoundRelativeLayout,
 * a RoundLinearLayout and a RoundButton. Either inflate overload builds the tree, optionally adds
 * it to a parent, and passes it to bind. Only bind does the lookups, so an existing view can be
 * wrapped by calling bind directly.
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

import net.csdn.roundview.RoundButton;
import net.csdn.roundview.RoundImageView;
import net.csdn.roundview.RoundLinearLayout;
import net.csdn.roundview.RoundRelativeLayout;

public final class DialogUploadAvatarBinding implements ViewBinding {
  /**
   * Returned by getRoot; every other field is found by searching under this view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarAdd;

  @NonNull
  public final RoundImageView avatarCover;

  @NonNull
  public final RoundRelativeLayout avatarLayout;

  @NonNull
  public final TextView avatarStatus;

  @NonNull
  public final ImageView avatarStatusIcon;

  @NonNull
  public final RoundLinearLayout avatarStatusLayout;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RoundButton reUpload;

  /**
   * Private, so instances come only from bind, after every reference has been checked for null.
   */
  private DialogUploadAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatarAdd, @NonNull RoundImageView avatarCover,
      @NonNull RoundRelativeLayout avatarLayout, @NonNull TextView avatarStatus,
      @NonNull ImageView avatarStatusIcon, @NonNull RoundLinearLayout avatarStatusLayout,
      @NonNull ImageView close, @NonNull RoundButton reUpload) {
    this.rootView = rootView;
    this.avatarAdd = avatarAdd;
    this.avatarCover = avatarCover;
    this.avatarLayout = avatarLayout;
    this.avatarStatus = avatarStatus;
    this.avatarStatusIcon = avatarStatusIcon;
    this.avatarStatusLayout = avatarStatusLayout;
    this.close = close;
    this.reUpload = reUpload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUploadAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no generated layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUploadAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.dialog_upload_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUploadAvatarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical ID order, and each one sets id first. If the first seven views
    // are found but re_upload is not, id is R.id.re_upload at the break and the error names it.
    missingId: {
      id = R.id.avatar_add;
      ImageView avatarAdd = ViewBindings.findChildViewById(rootView, id);
      if (avatarAdd == null) {
        break missingId;
      }

      id = R.id.avatar_cover;
      RoundImageView avatarCover = ViewBindings.findChildViewById(rootView, id);
      if (avatarCover == null) {
        break missingId;
      }

      id = R.id.avatar_layout;
      RoundRelativeLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.avatar_status;
      TextView avatarStatus = ViewBindings.findChildViewById(rootView, id);
      if (avatarStatus == null) {
        break missingId;
      }

      id = R.id.avatar_status_icon;
      ImageView avatarStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (avatarStatusIcon == null) {
        break missingId;
      }

      id = R.id.avatar_status_layout;
      RoundLinearLayout avatarStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarStatusLayout == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.re_upload;
      RoundButton reUpload = ViewBindings.findChildViewById(rootView, id);
      if (reUpload == null) {
        break missingId;
      }

      // Constructed only after all eight lookups succeed. The cast requires the root passed to
      // bind to be a ConstraintLayout.
      return new DialogUploadAvatarBinding((ConstraintLayout) rootView, avatarAdd, avatarCover,
          avatarLayout, avatarStatus, avatarStatusIcon, avatarStatusLayout, close, reUpload);
    }
    // getResourceName maps the numeric ID to its name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
