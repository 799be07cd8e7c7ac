/*
 * Binds a layout whose root element is itself a DynamicHeaderView and exposes that view both
 * through getRoot and as headerView. inflate creates it and bind checks it for null and casts it;
 * there are no child lookups, so no missing-id error can arise.
 */
package com.video.videochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.video.videochat.R;
import com.video.videochat.home.view.DynamicHeaderView;

public final class ItemDynamicStoryHeaderBinding implements ViewBinding {
  @NonNull
  private final DynamicHeaderView rootView;

  /**
   * Refers to the same instance as rootView, set from a single cast in bind.
   */
  @NonNull
  public final DynamicHeaderView headerView;

  private ItemDynamicStoryHeaderBinding(@NonNull DynamicHeaderView rootView,
      @NonNull DynamicHeaderView headerView) {
    this.rootView = rootView;
    this.headerView = headerView;
  }

  @Override
  @NonNull
  public DynamicHeaderView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicStoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicStoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; a true attachToParent with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.item_dynamic_story_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicStoryHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root element is not a DynamicHeaderView.
    DynamicHeaderView headerView = (DynamicHeaderView) rootView;

    return new ItemDynamicStoryHeaderBinding((DynamicHeaderView) rootView, headerView);
  }
}
