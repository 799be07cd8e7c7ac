/*
 * Binds item_anchor_show_list_layout, a ConstraintLayout root whose one child binding is the
 * included layout under anchor_item_view. That layout is exposed as an
 * AnchorShowItemLayoutBinding, so callers reach its views through anchorItemView rather than
 * through fields here.
 */
package com.video.videochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.videochat.R;

public final class ItemAnchorShowListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AnchorShowItemLayoutBinding anchorItemView;

  private ItemAnchorShowListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnchorShowItemLayoutBinding anchorItemView) {
    this.rootView = rootView;
    this.anchorItemView = anchorItemView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnchorShowListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnchorShowListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the new root is returned; addView attaches it only when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_anchor_show_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnchorShowListLayoutBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only ID this block can report as missing is anchor_item_view.
    missingId: {
      id = R.id.anchor_item_view;
      View anchorItemView = ViewBindings.findChildViewById(rootView, id);
      if (anchorItemView == null) {
        break missingId;
      }
      // The found view is the root passed to the nested binding, which performs its own child
      // lookups before this binding is built.
      AnchorShowItemLayoutBinding binding_anchorItemView = AnchorShowItemLayoutBinding.bind(anchorItemView);

      return new ItemAnchorShowListLayoutBinding((ConstraintLayout) rootView,
          binding_anchorItemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
