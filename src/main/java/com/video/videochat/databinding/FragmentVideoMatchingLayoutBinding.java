/*
 * Holds typed references to the seven child views of the video matching screen, so callers avoid
 * repeated id lookups. Both inflate overloads build the tree from
 * R.layout.fragment_video_matching_layout and hand it to bind, which can also wrap a tree that
 * already exists. bind looks up each child by id in a fixed order and calls the private
 * constructor only when all seven are present; otherwise it throws, naming the first missing id.
 */
package com.video.videochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.videochat.R;
import com.video.videochat.home.view.VideoMatchAnchorLikeView;
import com.video.videochat.home.view.VideoMatchPromotionalItemsView;
import com.video.videochat.home.view.VideoMatchingStateView;
import com.video.videochat.home.view.VideoMatchingView;
import com.video.videochat.view.CommonTitleBarView;

public final class FragmentVideoMatchingLayoutBinding implements ViewBinding {
  /**
   * The top of the inflated tree, reachable only through getRoot; it is the same view whose
   * descendants bind searched.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flFreezeContainer;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final VideoMatchPromotionalItemsView promotionalItems;

  @NonNull
  public final CommonTitleBarView titleLayout;

  @NonNull
  public final VideoMatchAnchorLikeView videoMatchAnchorLike;

  @NonNull
  public final VideoMatchingView videoMatchView;

  @NonNull
  public final VideoMatchingStateView videoMatchingStateView;

  /**
   * Private, so instances come only from bind, which has already rejected every null view before
   * calling here.
   */
  private FragmentVideoMatchingLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flFreezeContainer, @NonNull ImageView ivHistory,
      @NonNull VideoMatchPromotionalItemsView promotionalItems,
      @NonNull CommonTitleBarView titleLayout, @NonNull VideoMatchAnchorLikeView videoMatchAnchorLike,
      @NonNull VideoMatchingView videoMatchView, @NonNull VideoMatchingStateView videoMatchingStateView) {
    this.rootView = rootView;
    this.flFreezeContainer = flFreezeContainer;
    this.ivHistory = ivHistory;
    this.promotionalItems = promotionalItems;
    this.titleLayout = titleLayout;
    this.videoMatchAnchorLike = videoMatchAnchorLike;
    this.videoMatchView = videoMatchView;
    this.videoMatchingStateView = videoMatchingStateView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoMatchingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater gives the root no layout params from a container, and the root
    // stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoMatchingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it;
    // attaching is left to addView below, so bind always receives the layout's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.fragment_video_matching_layout, parent, false);
    // The parent is used directly on this branch, so a parent must be supplied whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoMatchingLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // findChildViewById searches only below rootView, and lookups run in this order; if both
      // fl_freeze_container and iv_history are absent, the error names fl_freeze_container.
      id = R.id.fl_freeze_container;
      FrameLayout flFreezeContainer = ViewBindings.findChildViewById(rootView, id);
      if (flFreezeContainer == null) {
        break missingId;
      }

      id = R.id.iv_history;
      ImageView ivHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
        break missingId;
      }

      id = R.id.promotional_items;
      VideoMatchPromotionalItemsView promotionalItems = ViewBindings.findChildViewById(rootView, id);
      if (promotionalItems == null) {
        break missingId;
      }

      id = R.id.title_layout;
      CommonTitleBarView titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.video_match_anchor_like;
      VideoMatchAnchorLikeView videoMatchAnchorLike = ViewBindings.findChildViewById(rootView, id);
      if (videoMatchAnchorLike == null) {
        break missingId;
      }

      id = R.id.video_match_view;
      VideoMatchingView videoMatchView = ViewBindings.findChildViewById(rootView, id);
      if (videoMatchView == null) {
        break missingId;
      }

      id = R.id.video_matching_state_view;
      VideoMatchingStateView videoMatchingStateView = ViewBindings.findChildViewById(rootView, id);
      if (videoMatchingStateView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root throws
      // ClassCastException here even though every child was found.
      return new FragmentVideoMatchingLayoutBinding((ConstraintLayout) rootView, flFreezeContainer,
          ivHistory, promotionalItems, titleLayout, videoMatchAnchorLike, videoMatchView,
          videoMatchingStateView);
    }
    // getResourceName turns the int id into a readable resource name, for example one ending in
    // id/iv_history, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
