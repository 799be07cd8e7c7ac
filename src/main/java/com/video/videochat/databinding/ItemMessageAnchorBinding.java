/*
 * Wraps the anchor message item layout, whose root is its only bound view. inflate creates the
 * layout and passes it to bind, which just checks and casts the root without searching for any
 * child.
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

public final class ItemMessageAnchorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemMessageAnchorBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens through addView below, only when requested, and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_message_anchor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageAnchorBinding bind(@NonNull View rootView) {
    // An explicit check is needed here because no child lookup would fail on a null root. It turns
    // a null root into an NPE naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than ConstraintLayout throws ClassCastException here.
    return new ItemMessageAnchorBinding((ConstraintLayout) rootView);
  }
}
