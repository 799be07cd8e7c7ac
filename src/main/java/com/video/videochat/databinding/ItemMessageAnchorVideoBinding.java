/*
 * Binds the anchor video message item: avatar, text, time label, send progress bar and failure
 * icon, plus the root layout exposed as clItem. Both inflate overloads end in bind, which casts
 * the root and then resolves six children by id in order. The first missing child ends bind with
 * an exception naming it. The resulting binding is immutable and tied to the root it was built
 * from.
 */
package com.video.videochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.videochat.R;

public final class ItemMessageAnchorVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the root view itself, not a child, so it always equals getRoot().
   */
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivMessageFail;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final ProgressBar pbMessageSend;

  @NonNull
  public final TextView tvMessageTime;

  @NonNull
  public final TextView tvText;

  private ItemMessageAnchorVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivMessageFail, @NonNull LinearLayout llItem,
      @NonNull ProgressBar pbMessageSend, @NonNull TextView tvMessageTime,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.ivAvatar = ivAvatar;
    this.ivMessageFail = ivMessageFail;
    this.llItem = llItem;
    this.pbMessageSend = pbMessageSend;
    this.tvMessageTime = tvMessageTime;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageAnchorVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageAnchorVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below and depends only on attachToParent, which needs a
    // non-null parent when true.
    View root = inflater.inflate(R.layout.item_message_anchor_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageAnchorVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A break from this block carries the failed lookup's id to the throw. For example, a missing
    // ll_item stops there, so pb_message_send and later ids are never looked up.
    missingId: {
      // The cast happens before the first lookup, so a root that is not a ConstraintLayout fails
      // with ClassCastException rather than a missing-view message.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_message_fail;
      ImageView ivMessageFail = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageFail == null) {
        break missingId;
      }

      id = R.id.ll_item;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.pb_message_send;
      // The assignment casts the found view. An element with this id that is not a ProgressBar
      // throws ClassCastException.
      ProgressBar pbMessageSend = ViewBindings.findChildViewById(rootView, id);
      if (pbMessageSend == null) {
        break missingId;
      }

      id = R.id.tv_message_time;
      TextView tvMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTime == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The constructor is reached only when all six lookups succeed, and it receives the root as
      // both rootView and clItem.
      return new ItemMessageAnchorVideoBinding((ConstraintLayout) rootView, clItem, ivAvatar,
          ivMessageFail, llItem, pbMessageSend, tvMessageTime, tvText);
    }
    // id is always set here because this point is only reached by a break after an assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
