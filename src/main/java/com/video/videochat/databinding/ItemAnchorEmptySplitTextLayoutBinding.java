/*
 * Wraps the item_anchor_empty_split_text_layout resource, whose only bound view is its
 * ConstraintLayout root, either freshly inflated or an existing view passed to bind.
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

public final class ItemAnchorEmptySplitTextLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemAnchorEmptySplitTextLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnchorEmptySplitTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnchorEmptySplitTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The parent only supplies layout params here; inflate returns the new root, and addView
    // attaches it by hand, so parent must be non-null when attachToRoot is true.
    View root = inflater.inflate(R.layout.item_anchor_empty_split_text_layout, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnchorEmptySplitTextLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookups are made; the view must be a ConstraintLayout or this cast throws
    // ClassCastException.
    return new ItemAnchorEmptySplitTextLayoutBinding((ConstraintLayout) rootView);
  }
}
