/*
 * Inflates or wraps the picture preview item layout and holds typed references to its two rounded
 * image views and its tag image view. Both inflate overloads end in bind, which looks up each
 * child by id under the root. It then either builds the holder or throws an exception naming the
 * first id it could not find.
 */
package com.video.videochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.videochat.R;

import net.csdn.roundview.RoundImageView;

public final class ItemPicHorPreviewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView ivPreview;

  @NonNull
  public final RoundImageView ivPreviewCover;

  @NonNull
  public final ImageView ivTag;

  /**
   * Private, and bind is its only caller, so every instance comes from bind after all three
   * children were found non-null.
   */
  private ItemPicHorPreviewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView ivPreview, @NonNull RoundImageView ivPreviewCover,
      @NonNull ImageView ivTag) {
    this.rootView = rootView;
    this.ivPreview = ivPreview;
    this.ivPreviewCover = ivPreviewCover;
    this.ivTag = ivTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPicHorPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPicHorPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can supply layout parameters for the root, but attaching is left
    // to the next step. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_pic_hor_preview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPicHorPreviewLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.iv_preview;
      RoundImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.iv_preview_cover;
      RoundImageView ivPreviewCover = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviewCover == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; a root of any other type
      // throws ClassCastException here.
      return new ItemPicHorPreviewLayoutBinding((ConstraintLayout) rootView, ivPreview,
          ivPreviewCover, ivTag);
    }
    // getResourceName turns the int id into its full resource name. If iv_preview_cover is the
    // first child not found, for example, the message names iv_preview_cover.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
