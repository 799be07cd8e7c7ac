/*
 * Inflates fragment_dynamic_story_list_layout and binds its ConstraintLayout root, a
 * PageRefreshLayout and a DynamicStoryView exposed as recyclerview. bind checks page first and
 * recyclerview second, and only builds the instance when both are present.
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

import com.drake.brv.PageRefreshLayout;
import com.video.videochat.R;
import com.video.videochat.home.view.DynamicStoryView;

public final class FragmentDynamicStoryListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PageRefreshLayout page;

  /**
   * The generic lookup is cast to DynamicStoryView on assignment, so a view of another class under
   * this id throws ClassCastException in bind.
   */
  @NonNull
  public final DynamicStoryView recyclerview;

  private FragmentDynamicStoryListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull PageRefreshLayout page, @NonNull DynamicStoryView recyclerview) {
    this.rootView = rootView;
    this.page = page;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDynamicStoryListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDynamicStoryListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the inflated root; parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dynamic_story_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamicStoryListLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.page;
      PageRefreshLayout page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      DynamicStoryView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      return new FragmentDynamicStoryListLayoutBinding((ConstraintLayout) rootView, page,
          recyclerview);
    }
    // Example: if page is found but recyclerview is not, id is R.id.recyclerview here and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
