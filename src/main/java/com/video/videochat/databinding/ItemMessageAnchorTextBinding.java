/*
 * Binds the anchor text message item: avatar, message text with two translation labels, time
 * label, and send progress and failure indicators. inflate or a direct call to bind both yield a
 * binding whose clItem field is the root view itself. Every other field comes from a child lookup.
 * bind checks children in a fixed order and throws on the first absent one, so a binding never has
 * null fields.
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

public final class ItemMessageAnchorTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as getRoot(), because bind casts the root instead of searching for a
   * child with this id.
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

  @NonNull
  public final TextView tvTranslation;

  @NonNull
  public final TextView tvTranslationView;

  private ItemMessageAnchorTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivMessageFail, @NonNull LinearLayout llItem,
      @NonNull ProgressBar pbMessageSend, @NonNull TextView tvMessageTime,
      @NonNull TextView tvText, @NonNull TextView tvTranslation,
      @NonNull TextView tvTranslationView) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.ivAvatar = ivAvatar;
    this.ivMessageFail = ivMessageFail;
    this.llItem = llItem;
    this.pbMessageSend = pbMessageSend;
    this.tvMessageTime = tvMessageTime;
    this.tvText = tvText;
    this.tvTranslation = tvTranslation;
    this.tvTranslationView = tvTranslationView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageAnchorTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageAnchorTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached by the inflater. It is added explicitly only when attachToParent is
    // true, and a null parent then fails at addView.
    View root = inflater.inflate(R.layout.item_message_anchor_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageAnchorTextBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out with id set to that view. For example, a missing tv_translation
    // leaves id at R.id.tv_translation and skips the tv_translation_view check.
    missingId: {
      // This cast runs before any id is assigned. A non-ConstraintLayout root throws
      // ClassCastException immediately, never reaching the missing-view path.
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
      // tv_text, tv_translation and tv_translation_view are three separate required ids, so the
      // layout must contain all of them.
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_translation;
      TextView tvTranslation = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslation == null) {
        break missingId;
      }

      id = R.id.tv_translation_view;
      TextView tvTranslationView = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslationView == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as clItem, so both fields point to one view.
      return new ItemMessageAnchorTextBinding((ConstraintLayout) rootView, clItem, ivAvatar,
          ivMessageFail, llItem, pbMessageSend, tvMessageTime, tvText, tvTranslation,
          tvTranslationView);
    }
    // The full package:type/entry name of the missing id goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
