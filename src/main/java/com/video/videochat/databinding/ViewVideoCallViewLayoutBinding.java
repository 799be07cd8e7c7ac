/*
 * Binds view_video_call_view_layout to a mask image and two video surfaces found under a
 * ConstraintLayout root. One surface is a plain TextureView and the other a SmallTextureView from
 * the app's video view package. inflate creates the tree and passes it to bind, which fills the
 * fields or throws naming the first missing id.
 */
package com.video.videochat.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.videochat.R;
import com.video.videochat.video.view.SmallTextureView;

public final class ViewVideoCallViewLayoutBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final ImageView ivLargerMask;

  @NonNull public final TextureView textureLargerView;

  /**
   * The child with id texture_small_view must be a SmallTextureView; a view of another type under
   * that id fails with ClassCastException in bind.
   */
  @NonNull public final SmallTextureView textureSmallView;

  private ViewVideoCallViewLayoutBinding(
          @NonNull ConstraintLayout rootView,
          @NonNull ImageView ivLargerMask,
          @NonNull TextureView textureLargerView,
          @NonNull SmallTextureView textureSmallView) {
    this.rootView = rootView;
    this.ivLargerMask = ivLargerMask;
    this.textureLargerView = textureLargerView;
    this.textureSmallView = textureSmallView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoCallViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoCallViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching; parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.view_video_call_view_layout, parent, false);
    // A true flag requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoCallViewLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then names it in the error.
    int id;
    missingId: {
      id = R.id.iv_larger_mask;
      ImageView ivLargerMask = ViewBindings.findChildViewById(rootView, id);
      if (ivLargerMask == null) {
        break missingId;
      }

      // Checked only after iv_larger_mask was found, so with both ids absent the error names
      // iv_larger_mask.
      id = R.id.texture_larger_view;
      TextureView textureLargerView = ViewBindings.findChildViewById(rootView, id);
      if (textureLargerView == null) {
        break missingId;
      }

      id = R.id.texture_small_view;
      SmallTextureView textureSmallView = ViewBindings.findChildViewById(rootView, id);
      if (textureSmallView == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a ConstraintLayout.
      return new ViewVideoCallViewLayoutBinding((ConstraintLayout) rootView, ivLargerMask,
              textureLargerView, textureSmallView);
    }
    // id holds the first missing child's id; getResourceName gives its "package:id/name" form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
