/*
 * Gives typed access to the three required child views of the gift list item layout. Both inflate
 * overloads funnel into bind, which resolves each child by id in a fixed order. bind throws on the
 * first one that is missing, so a returned binding never holds a null field.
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

public final class ItemGiftListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final View roundView;

  @NonNull
  public final TextView tvNumber;

  private ItemGiftListLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGift,
      @NonNull View roundView, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.ivGift = ivGift;
    this.roundView = roundView;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view. The explicit addView below does
    // that only when asked, and it needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.item_gift_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftListLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The first failed lookup breaks out with id naming that view. Later ids are never checked, so
    // only one missing view is reported per call.
    missingId: {
      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.round_view;
      // This is typed as a plain View, so any widget carrying round_view satisfies the lookup.
      View roundView = ViewBindings.findChildViewById(rootView, id);
      if (roundView == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // lookups have already succeeded.
      return new ItemGiftListLayoutBinding((ConstraintLayout) rootView, ivGift, roundView,
          tvNumber);
    }
    // This is reached only through a break, so id always holds a real lookup target.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
