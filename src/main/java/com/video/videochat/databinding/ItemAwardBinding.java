/*
 * Binds item_award, a LinearLayout root with a nested LinearLayout cl_free, two ImageViews and
 * three TextViews. bind searches cl_free, ic_received, iv_pic, tv_count, tv_sign_status and
 * tv_sign_title in that order and stops at the first one absent. clItem is not searched for: it is
 * the root itself, so rootView and clItem refer to one object.
 */
package com.video.videochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.videochat.R;

public final class ItemAwardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clFree;

  /**
   * Same object as rootView; bind fills it from a cast of the root, so changes made through either
   * reference affect the same view.
   */
  @NonNull
  public final LinearLayout clItem;

  @NonNull
  public final ImageView icReceived;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvSignStatus;

  @NonNull
  public final TextView tvSignTitle;

  private ItemAwardBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clFree,
      @NonNull LinearLayout clItem, @NonNull ImageView icReceived, @NonNull ImageView ivPic,
      @NonNull TextView tvCount, @NonNull TextView tvSignStatus, @NonNull TextView tvSignTitle) {
    this.rootView = rootView;
    this.clFree = clFree;
    this.clItem = clItem;
    this.icReceived = icReceived;
    this.ivPic = ivPic;
    this.tvCount = tvCount;
    this.tvSignStatus = tvSignStatus;
    this.tvSignTitle = tvSignTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the returned root is attached by addView when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_award, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAwardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break always reports the view that failed.
    // Example: with cl_free and ic_received present but iv_pic absent, the message names iv_pic
    // and the three text lookups never run.
    missingId: {
      id = R.id.cl_free;
      LinearLayout clFree = ViewBindings.findChildViewById(rootView, id);
      if (clFree == null) {
        break missingId;
      }

      // The root is cast without a lookup; a root that is not a LinearLayout throws
      // ClassCastException here, after cl_free has been checked but before ic_received is
      // searched.
      LinearLayout clItem = (LinearLayout) rootView;

      id = R.id.ic_received;
      ImageView icReceived = ViewBindings.findChildViewById(rootView, id);
      if (icReceived == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_sign_status;
      TextView tvSignStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSignStatus == null) {
        break missingId;
      }

      id = R.id.tv_sign_title;
      TextView tvSignTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSignTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the root is passed twice, once as
      // rootView and once as clItem.
      return new ItemAwardBinding((LinearLayout) rootView, clFree, clItem, icReceived, ivPic,
          tvCount, tvSignStatus, tvSignTitle);
    }
    // The ID left in id becomes a package:id/entry name, so the message shows which of the six
    // lookups failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
