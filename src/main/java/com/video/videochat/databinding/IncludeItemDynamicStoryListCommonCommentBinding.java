/*
 * Wraps the like-and-comment row layout, rooted in a LinearLayout, with typed references to its
 * six child views. The inflate overloads create the tree from
 * R.layout.include_item_dynamic_story_list_common_comment and route it through bind, which can
 * also be called on a tree already inflated. bind looks up comment_layout, iv_comment, iv_like,
 * like_layout, tv_comment_count and tv_like_count in that order. It builds the binding only when
 * all six exist, and otherwise throws for the first missing one.
 */
package com.video.videochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.videochat.R;

public final class IncludeItemDynamicStoryListCommonCommentBinding implements ViewBinding {
  /**
   * Unlike the other fields, this is not looked up but cast from the view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final LinearLayout likeLayout;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvLikeCount;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private IncludeItemDynamicStoryListCommonCommentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout commentLayout, @NonNull ImageView ivComment,
      @NonNull ImageView ivLike, @NonNull LinearLayout likeLayout,
      @NonNull TextView tvCommentCount, @NonNull TextView tvLikeCount) {
    this.rootView = rootView;
    this.commentLayout = commentLayout;
    this.ivComment = ivComment;
    this.ivLike = ivLike;
    this.likeLayout = likeLayout;
    this.tvCommentCount = tvCommentCount;
    this.tvLikeCount = tvLikeCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeItemDynamicStoryListCommonCommentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root has no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeItemDynamicStoryListCommonCommentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is consulted only for layout params; attaching is done below by addView, so bind
    // gets the layout's root and not the parent.
    View root = inflater.inflate(R.layout.include_item_dynamic_story_list_common_comment, parent, false);
    // A non-null parent is required on this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeItemDynamicStoryListCommonCommentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // If like_layout is the only view missing, the first three lookups succeed and the error
      // names like_layout.
      id = R.id.comment_layout;
      LinearLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.iv_comment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.like_layout;
      LinearLayout likeLayout = ViewBindings.findChildViewById(rootView, id);
      if (likeLayout == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root throws
      // ClassCastException here.
      return new IncludeItemDynamicStoryListCommonCommentBinding((LinearLayout) rootView,
          commentLayout, ivComment, ivLike, likeLayout, tvCommentCount, tvLikeCount);
    }
    // The failed id is turned into its resource name, such as one ending in id/tv_like_count, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
