/*
 * Binds a text-and-image story card: a rounded root holding a shared title include, a cover
 * background image, a shared like-and-comment include and a nine-image grid. bind looks up the ids
 * in a fixed order, and for the two include ids it wraps the found view in that include's own
 * binding class, so callers reach the nested views through commonTitle and likeComment. The first
 * id that is not found stops the lookups and is named in a NullPointerException.
 */
package com.video.videochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.videochat.R;
import com.video.videochat.view.ninegrid.NineGridView;

import net.csdn.roundview.RoundConstraintLayout;

public final class ItemDynamicStoryListTextAndImageBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  /**
   * A nested binding over the view with id common_title, not the view itself.
   */
  @NonNull
  public final IncludeItemDynamicStoryListCommonBinding commonTitle;

  @NonNull
  public final ImageView ivCoverBg;

  @NonNull
  public final IncludeItemDynamicStoryListCommonCommentBinding likeComment;

  @NonNull
  public final NineGridView nineGridView;

  private ItemDynamicStoryListTextAndImageBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull IncludeItemDynamicStoryListCommonBinding commonTitle, @NonNull ImageView ivCoverBg,
      @NonNull IncludeItemDynamicStoryListCommonCommentBinding likeComment,
      @NonNull NineGridView nineGridView) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.ivCoverBg = ivCoverBg;
    this.likeComment = likeComment;
    this.nineGridView = nineGridView;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicStoryListTextAndImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicStoryListTextAndImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_dynamic_story_list_text_and_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicStoryListTextAndImageBinding bind(@NonNull View rootView) {
    // Any missing child view jumps out with its id for the error message.
    int id;
    missingId: {
      id = R.id.common_title;
      View commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }
      // The include is bound right after its null check, so anything thrown by that nested bind
      // surfaces before iv_cover_bg is looked up.
      IncludeItemDynamicStoryListCommonBinding binding_commonTitle = IncludeItemDynamicStoryListCommonBinding.bind(commonTitle);

      id = R.id.iv_cover_bg;
      ImageView ivCoverBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverBg == null) {
        break missingId;
      }

      id = R.id.like_comment;
      View likeComment = ViewBindings.findChildViewById(rootView, id);
      if (likeComment == null) {
        break missingId;
      }
      // Same pattern as the title: the found like_comment view is handed to its own binding class.
      IncludeItemDynamicStoryListCommonCommentBinding binding_likeComment = IncludeItemDynamicStoryListCommonCommentBinding.bind(likeComment);

      id = R.id.nine_grid_view;
      NineGridView nineGridView = ViewBindings.findChildViewById(rootView, id);
      if (nineGridView == null) {
        break missingId;
      }

      return new ItemDynamicStoryListTextAndImageBinding((RoundConstraintLayout) rootView,
          binding_commonTitle, ivCoverBg, binding_likeComment, nineGridView);
    }
    // For example, if like_comment is absent, id still holds its value, nine_grid_view is never
    // searched, and the message names like_comment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
