/*
 * Binds the gift row layout: a ConstraintLayout root holding a gift image, a nested text layout
 * and a message text view, each exposed as a non-null field. inflate produces the root view and
 * hands it to bind, which resolves the three children in order and constructs the object only when
 * all are present.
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

public final class ItemVideoGiftLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ConstraintLayout textLayout;

  @NonNull
  public final TextView tvMessage;

  private ItemVideoGiftLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGift,
      @NonNull ConstraintLayout textLayout, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.ivGift = ivGift;
    this.textLayout = textLayout;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoGiftLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoGiftLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind sees this layout's root even when a parent is given;
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_video_gift_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoGiftLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Lookups run iv_gift, text_layout, tv_message; if text_layout is absent, id holds
    // R.id.text_layout when the break reaches the throw.
    missingId: {
      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.text_layout;
      ConstraintLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // Casting assumes a ConstraintLayout root, matching getRoot's return type.
      return new ItemVideoGiftLayoutBinding((ConstraintLayout) rootView, ivGift, textLayout,
          tvMessage);
    }
    // The exception text carries the resolved resource name, not the raw int ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
