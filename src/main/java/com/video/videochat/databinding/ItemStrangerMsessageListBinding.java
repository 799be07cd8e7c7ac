/*
 * Wraps the item_stranger_msessage_list layout, exposing only its ConstraintLayout root; no child
 * views are bound.
 */
package com.video.videochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.video.videochat.R;

public final class ItemStrangerMsessageListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemStrangerMsessageListBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStrangerMsessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStrangerMsessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root goes straight to bind, which performs no id lookups, so this path cannot raise a
    // missing-view error.
    View root = inflater.inflate(R.layout.item_stranger_msessage_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStrangerMsessageListBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView". A non-null root that is not a
    // ConstraintLayout fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemStrangerMsessageListBinding((ConstraintLayout) rootView);
  }
}
