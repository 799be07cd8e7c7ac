/*
 * Binds item_anchor_gallery_item_layout: a ConstraintLayout root holding a RoundConstraintLayout
 * and an included layout that is wrapped in its own AnchorShowItemLayoutBinding. bind checks
 * anchor_item_view, binds the included view through that nested binding, and only then checks
 * root_layout, so the nested binding is built before root_layout is known to exist.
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

import net.csdn.roundview.RoundConstraintLayout;

public final class ItemAnchorGalleryItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AnchorShowItemLayoutBinding anchorItemView;

  @NonNull
  public final RoundConstraintLayout rootLayout;

  private ItemAnchorGalleryItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnchorShowItemLayoutBinding anchorItemView,
      @NonNull RoundConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.anchorItemView = anchorItemView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnchorGalleryItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnchorGalleryItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The new root is returned rather than the parent; it is attached by addView only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_anchor_gallery_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnchorGalleryItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so the error below names anchor_item_view when the include is
    // absent and root_layout otherwise.
    missingId: {
      id = R.id.anchor_item_view;
      View anchorItemView = ViewBindings.findChildViewById(rootView, id);
      if (anchorItemView == null) {
        break missingId;
      }
      // The view found under anchor_item_view becomes the root handed to the nested binding, whose
      // own child lookups run at this point.
      AnchorShowItemLayoutBinding binding_anchorItemView = AnchorShowItemLayoutBinding.bind(anchorItemView);

      id = R.id.root_layout;
      RoundConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout for this cast; rootLayout is a descendant found by
      // lookup, a separate object from the root.
      return new ItemAnchorGalleryItemLayoutBinding((ConstraintLayout) rootView,
          binding_anchorItemView, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
