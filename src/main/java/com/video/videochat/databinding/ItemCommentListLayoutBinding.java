/*
 * Wraps a comment row so callers get typed references to its avatar, name, time and content views.
 * Either inflate overload inflates the layout, attaches it to the parent only when asked, and
 * passes the root to bind. bind looks up each child by id in a fixed order and stops at the first
 * one it cannot find, throwing a NullPointerException that names that id. Every reference is final
 * and set once, so the binding stays tied to the one view tree it was built from.
 */
package com.video.videochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.videochat.R;

import net.csdn.roundview.RoundImageView;

public final class ItemCommentListLayoutBinding implements ViewBinding {
  /**
   * Same object as commentRootLayout, since bind casts the one root view into both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout commentRootLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RoundImageView ivAvatar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private ItemCommentListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout commentRootLayout, @NonNull LinearLayout contentLayout,
      @NonNull RoundImageView ivAvatar, @NonNull TextView tvContent, @NonNull TextView tvName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.commentRootLayout = commentRootLayout;
    this.contentLayout = contentLayout;
    this.ivAvatar = ivAvatar;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent type to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater create layout params matching the parent's type
    // while leaving attachment to the check below; attachToParent true with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.item_comment_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentListLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view jumps out with its id for the error message.
    int id;
    missingId: {
      // The root itself is the comment root layout, so this cast throws ClassCastException if the
      // layout's top element is not a ConstraintLayout.
      ConstraintLayout commentRootLayout = (ConstraintLayout) rootView;

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemCommentListLayoutBinding((ConstraintLayout) rootView, commentRootLayout,
          contentLayout, ivAvatar, tvContent, tvName, tvTime);
    }
    // id still holds the last id tried; for example, a missing tv_name gives a message ending in
    // id/tv_name, and tv_time is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
