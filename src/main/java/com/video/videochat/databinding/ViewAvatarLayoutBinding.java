/*
 * Binds an avatar layout, a FrameLayout root holding a rounded avatar image and a second image
 * beside it, to two typed fields. inflate creates the views and hands them to bind, which finds
 * both children in order and throws with the absent id's name when one is missing. A returned
 * binding always has both fields set.
 */
package com.video.videochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.videochat.R;

import net.csdn.roundview.RoundImageView;

/**
 * A view binding for the layout file {@code res/layout/view_avatar_layout.xml}.
 */
public final class ViewAvatarLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Both public fields are non-null once constructed, since bind checks each before calling the
   * constructor.
   */
  @NonNull
  public final RoundImageView avatarIv;

  @NonNull
  public final ImageView avatarVipIv;

  private ViewAvatarLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull RoundImageView avatarIv, @NonNull ImageView avatarVipIv) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.avatarVipIv = avatarVipIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAvatarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAvatarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_avatar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAvatarLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.avatar_iv;
      // Only views beneath rootView are searched; an avatar_iv set on the root itself would not be
      // found and would be reported missing.
      RoundImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.avatar_vip_iv;
      ImageView avatarVipIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarVipIv == null) {
        break missingId;
      }

      // The FrameLayout cast follows both lookups, so a root of another class gives
      // ClassCastException rather than the missing-view exception.
      return new ViewAvatarLayoutBinding((FrameLayout) rootView, avatarIv, avatarVipIv);
    }
    // The name comes from the id of the first lookup that failed; if both are absent, avatar_iv is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
