/*
 * Binds the fragment_video_matching_freeze_layout tree, a ConstraintLayout root with an ImageView,
 * a PageRefreshLayout, a RecyclerView and a CommonTitleBarView, into final fields. inflate builds
 * the tree, optionally attaches it, and then calls bind. bind resolves the four ids in order and
 * constructs the binding only when all are present; otherwise it throws with the first missing
 * id's name.
 */
package com.video.videochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.video.videochat.R;
import com.video.videochat.view.CommonTitleBarView;

public final class FragmentVideoMatchingFreezeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final PageRefreshLayout pageLayout;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final CommonTitleBarView titleLayout;

  /**
   * Private so instances come only from bind, after each argument has passed its null check.
   */
  private FragmentVideoMatchingFreezeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHistory, @NonNull PageRefreshLayout pageLayout,
      @NonNull RecyclerView recyclerview, @NonNull CommonTitleBarView titleLayout) {
    this.rootView = rootView;
    this.ivHistory = ivHistory;
    this.pageLayout = pageLayout;
    this.recyclerview = recyclerview;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoMatchingFreezeLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoMatchingFreezeLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params; attaching is done
    // explicitly so that the layout root, not the parent, is returned and bound.
    View root = inflater.inflate(R.layout.fragment_video_matching_freeze_layout, parent, false);
    // The parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoMatchingFreezeLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Checks run iv_history, page_layout, recyclerview, title_layout. If only recyclerview and
    // title_layout are absent, recyclerview is reported.
    missingId: {
      id = R.id.iv_history;
      ImageView ivHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
        break missingId;
      }

      id = R.id.page_layout;
      PageRefreshLayout pageLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageLayout == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.title_layout;
      CommonTitleBarView titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new FragmentVideoMatchingFreezeLayoutBinding((ConstraintLayout) rootView, ivHistory,
          pageLayout, recyclerview, titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the readable resource name, for example one ending in id/page_layout, so
    // a missing view can be traced to the layout file.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
