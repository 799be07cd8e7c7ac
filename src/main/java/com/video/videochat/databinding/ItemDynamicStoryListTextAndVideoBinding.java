/*
 * Binds a text-and-video story card: a rounded root holding a shared title include, a cover
 * background, a rounded video cover image, a shared like-and-comment include and a frame for the
 * video. bind resolves the ids in the order common_title, iv_cover_bg, iv_video_cover,
 * like_comment and video_layout. The two include views are wrapped in their own binding classes as
 * they are found. The first missing id ends the lookups and is named in a NullPointerException.
 */
package com.video.videochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.videochat.R;

import net.csdn.roundview.RoundConstraintLayout;
import net.csdn.roundview.RoundImageView;

public final class ItemDynamicStoryListTextAndVideoBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  /**
   * A nested binding built from the common_title view, so title children are reached through it.
   */
  @NonNull
  public final IncludeItemDynamicStoryListCommonBinding commonTitle;

  @NonNull
  public final ImageView ivCoverBg;

  @NonNull
  public final RoundImageView ivVideoCover;

  /**
   * A nested binding built from the like_comment view.
   */
  @NonNull
  public final IncludeItemDynamicStoryListCommonCommentBinding likeComment;

  @NonNull
  public final FrameLayout videoLayout;

  private ItemDynamicStoryListTextAndVideoBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull IncludeItemDynamicStoryListCommonBinding commonTitle, @NonNull ImageView ivCoverBg,
      @NonNull RoundImageView ivVideoCover,
      @NonNull IncludeItemDynamicStoryListCommonCommentBinding likeComment,
      @NonNull FrameLayout videoLayout) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.ivCoverBg = ivCoverBg;
    this.ivVideoCover = ivVideoCover;
    this.likeComment = likeComment;
    this.videoLayout = videoLayout;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicStoryListTextAndVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicStoryListTextAndVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params; attachment is done separately below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_dynamic_story_list_text_and_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicStoryListTextAndVideoBinding bind(@NonNull View rootView) {
    // Any missing child view jumps out with its id for the error message.
    int id;
    missingId: {
      id = R.id.common_title;
      View commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }
      // Wrapped right after the null check, so a failure inside the nested bind happens before the
      // later ids are searched.
      IncludeItemDynamicStoryListCommonBinding binding_commonTitle = IncludeItemDynamicStoryListCommonBinding.bind(commonTitle);

      id = R.id.iv_cover_bg;
      ImageView ivCoverBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverBg == null) {
        break missingId;
      }

      id = R.id.iv_video_cover;
      RoundImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.like_comment;
      View likeComment = ViewBindings.findChildViewById(rootView, id);
      if (likeComment == null) {
        break missingId;
      }
      // The like_comment view gets its own binding before video_layout is looked up.
      IncludeItemDynamicStoryListCommonCommentBinding binding_likeComment = IncludeItemDynamicStoryListCommonCommentBinding.bind(likeComment);

      id = R.id.video_layout;
      FrameLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      return new ItemDynamicStoryListTextAndVideoBinding((RoundConstraintLayout) rootView,
          binding_commonTitle, ivCoverBg, ivVideoCover, binding_likeComment, videoLayout);
    }
    // For example, if both iv_video_cover and video_layout are absent, only iv_video_cover is
    // named, because the lookups stop at the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
