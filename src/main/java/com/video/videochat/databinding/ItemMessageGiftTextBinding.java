/*
 * Wraps the item_message_gift_text layout: inflate funnels into bind, which takes the root
 * ConstraintLayout as clItem and finds eight descendants by ID, among them the avatar, gift image,
 * send progress bar, failure icon and an IMMsgErrorTipsView. A single absent view aborts binding
 * with a NullPointerException that names its resource. The resulting object exposes each view as a
 * final field, so callers can set content and send state without searching the tree again.
 */
package com.video.videochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.videochat.R;
import com.video.videochat.view.IMMsgErrorTipsView;

/**
 * Holds references into one inflated tree; a different tree needs its own bind call.
 */
public final class ItemMessageGiftTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, exposed publicly under the root's own ID.
   */
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ConstraintLayout clMessageItem;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivMessageFail;

  /**
   * Despite its prefix this is a ConstraintLayout, and it is a child found by ID rather than the
   * root.
   */
  @NonNull
  public final ConstraintLayout llItem;

  @NonNull
  public final IMMsgErrorTipsView llMessageError;

  @NonNull
  public final ProgressBar pbMessageSend;

  @NonNull
  public final TextView tvMessageTime;

  private ItemMessageGiftTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull ConstraintLayout clMessageItem,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivGift, @NonNull ImageView ivMessageFail,
      @NonNull ConstraintLayout llItem, @NonNull IMMsgErrorTipsView llMessageError,
      @NonNull ProgressBar pbMessageSend, @NonNull TextView tvMessageTime) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.clMessageItem = clMessageItem;
    this.ivAvatar = ivAvatar;
    this.ivGift = ivGift;
    this.ivMessageFail = ivMessageFail;
    this.llItem = llItem;
    this.llMessageError = llMessageError;
    this.pbMessageSend = pbMessageSend;
    this.tvMessageTime = tvMessageTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageGiftTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageGiftTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root, which bind expects; parent only
    // supplies layout params, and attaching happens afterwards through addView.
    View root = inflater.inflate(R.layout.item_message_gift_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageGiftTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block lands on the throw below, with id still set to the lookup that
    // failed.
    missingId: {
      // The root is the clItem view itself, so it needs no lookup; a root of another type throws
      // ClassCastException before any lookup runs.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      id = R.id.cl_message_item;
      ConstraintLayout clMessageItem = ViewBindings.findChildViewById(rootView, id);
      if (clMessageItem == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_message_fail;
      ImageView ivMessageFail = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageFail == null) {
        break missingId;
      }

      // ll_item names a nested ConstraintLayout here, not the root, so it is found like the other
      // children.
      id = R.id.ll_item;
      ConstraintLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.ll_message_error;
      // The result is assigned to IMMsgErrorTipsView, so the element with this ID must be that
      // type or a subclass, or a ClassCastException is thrown.
      IMMsgErrorTipsView llMessageError = ViewBindings.findChildViewById(rootView, id);
      if (llMessageError == null) {
        break missingId;
      }

      id = R.id.pb_message_send;
      ProgressBar pbMessageSend = ViewBindings.findChildViewById(rootView, id);
      if (pbMessageSend == null) {
        break missingId;
      }

      id = R.id.tv_message_time;
      TextView tvMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTime == null) {
        break missingId;
      }

      return new ItemMessageGiftTextBinding((ConstraintLayout) rootView, clItem, clMessageItem,
          ivAvatar, ivGift, ivMessageFail, llItem, llMessageError, pbMessageSend, tvMessageTime);
    }
    // Example: with pb_message_send absent, the checks up to ll_message_error pass, id is left at
    // R.id.pb_message_send, and the message ends in id/pb_message_send.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
