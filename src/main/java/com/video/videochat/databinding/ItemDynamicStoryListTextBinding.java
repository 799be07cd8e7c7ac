/*
 * Binds a text-only story card whose RoundLinearLayout root holds a shared title include and a
 * shared like-and-comment include. bind finds common_title and then like_comment, and wraps each
 * in its own binding class. It then casts the root into rootLayout, so rootLayout and getRoot are
 * the same object. A missing include id is named in a NullPointerException.
 */
package com.video.videochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.videochat.R;

import net.csdn.roundview.RoundLinearLayout;

public final class ItemDynamicStoryListTextBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final IncludeItemDynamicStoryListCommonBinding commonTitle;

  @NonNull
  public final IncludeItemDynamicStoryListCommonCommentBinding likeComment;

  /**
   * Same instance as rootView; it is not looked up by id.
   */
  @NonNull
  public final RoundLinearLayout rootLayout;

  private ItemDynamicStoryListTextBinding(@NonNull RoundLinearLayout rootView,
      @NonNull IncludeItemDynamicStoryListCommonBinding commonTitle,
      @NonNull IncludeItemDynamicStoryListCommonCommentBinding likeComment,
      @NonNull RoundLinearLayout rootLayout) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.likeComment = likeComment;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicStoryListTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicStoryListTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.item_dynamic_story_list_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicStoryListTextBinding bind(@NonNull View rootView) {
    // Any missing child view jumps out with its id for the error message.
    int id;
    missingId: {
      id = R.id.common_title;
      View commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }
      // Bound right after the null check, so anything thrown by the nested bind comes before
      // like_comment is searched.
      IncludeItemDynamicStoryListCommonBinding binding_commonTitle = IncludeItemDynamicStoryListCommonBinding.bind(commonTitle);

      id = R.id.like_comment;
      View likeComment = ViewBindings.findChildViewById(rootView, id);
      if (likeComment == null) {
        break missingId;
      }
      IncludeItemDynamicStoryListCommonCommentBinding binding_likeComment = IncludeItemDynamicStoryListCommonCommentBinding.bind(likeComment);

      // A cast of the root rather than a lookup, so it never leads to a missing-id error, but it
      // throws ClassCastException if the root is not a RoundLinearLayout.
      RoundLinearLayout rootLayout = (RoundLinearLayout) rootView;

      return new ItemDynamicStoryListTextBinding((RoundLinearLayout) rootView, binding_commonTitle,
          binding_likeComment, rootLayout);
    }
    // Only the two include ids can reach here; if both are absent, common_title is named because
    // it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
