/*
 * Binds an empty-state layout whose only reference is its LinearLayout root; inflate creates the
 * view and bind checks it for null and casts it.
 */
package com.video.videochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.video.videochat.R;

public final class ItemDynamicStoryEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemDynamicStoryEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicStoryEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicStoryEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params; the attach step below is separate and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_dynamic_story_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicStoryEmptyBinding bind(@NonNull View rootView) {
    // Rejects a null root up front with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's top element is not a LinearLayout.
    return new ItemDynamicStoryEmptyBinding((LinearLayout) rootView);
  }
}
