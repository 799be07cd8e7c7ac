/*
 * Binds the item_message_user_audio layout, a ConstraintLayout root around an avatar, a voice row
 * with a play icon and duration text, a send progress bar, a failure icon, an IMMsgErrorTipsView
 * and a time label. Every public field, llItem included, is a descendant found by ID; only
 * rootView comes from the root itself. bind runs ten lookups in order and throws a
 * NullPointerException naming the first missing ID, so a returned object always has every field
 * set.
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
import com.video.videochat.view.IMMsgErrorTipsView;

/**
 * Instances keep references into a single inflated tree and are built only by bind.
 */
public final class ItemMessageUserAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMessageItem;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivMessageFail;

  @NonNull
  public final ImageView ivVoicePlay;

  /**
   * A LinearLayout child found by ID; the root is a ConstraintLayout and is reachable only through
   * getRoot.
   */
  @NonNull
  public final LinearLayout llItem;

  /**
   * The element with this ID must be an IMMsgErrorTipsView or a subclass, since the lookup result
   * is assigned to that type.
   */
  @NonNull
  public final IMMsgErrorTipsView llMessageError;

  @NonNull
  public final LinearLayout llVoice;

  @NonNull
  public final ProgressBar pbMessageSend;

  @NonNull
  public final TextView tvMessageTime;

  @NonNull
  public final TextView tvVoiceTime;

  private ItemMessageUserAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMessageItem, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivMessageFail, @NonNull ImageView ivVoicePlay,
      @NonNull LinearLayout llItem, @NonNull IMMsgErrorTipsView llMessageError,
      @NonNull LinearLayout llVoice, @NonNull ProgressBar pbMessageSend,
      @NonNull TextView tvMessageTime, @NonNull TextView tvVoiceTime) {
    this.rootView = rootView;
    this.clMessageItem = clMessageItem;
    this.ivAvatar = ivAvatar;
    this.ivMessageFail = ivMessageFail;
    this.ivVoicePlay = ivVoicePlay;
    this.llItem = llItem;
    this.llMessageError = llMessageError;
    this.llVoice = llVoice;
    this.pbMessageSend = pbMessageSend;
    this.tvMessageTime = tvMessageTime;
    this.tvVoiceTime = tvVoiceTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageUserAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageUserAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout root; parent is used for layout
    // params, and addView attaches on request.
    View root = inflater.inflate(R.layout.item_message_user_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageUserAudioBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out skips the constructor call and falls through to the throw, with id set to the
    // failed lookup.
    missingId: {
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

      id = R.id.iv_message_fail;
      ImageView ivMessageFail = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageFail == null) {
        break missingId;
      }

      id = R.id.iv_voice_play;
      ImageView ivVoicePlay = ViewBindings.findChildViewById(rootView, id);
      if (ivVoicePlay == null) {
        break missingId;
      }

      // Here ll_item names a child, so it is found by lookup rather than taken from the root.
      id = R.id.ll_item;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.ll_message_error;
      IMMsgErrorTipsView llMessageError = ViewBindings.findChildViewById(rootView, id);
      if (llMessageError == null) {
        break missingId;
      }

      id = R.id.ll_voice;
      LinearLayout llVoice = ViewBindings.findChildViewById(rootView, id);
      if (llVoice == null) {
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

      // Last lookup; reaching the return means all ten views were found.
      id = R.id.tv_voice_time;
      TextView tvVoiceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceTime == null) {
        break missingId;
      }

      // The root is cast only here, after the lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException only once every view has been found.
      return new ItemMessageUserAudioBinding((ConstraintLayout) rootView, clMessageItem, ivAvatar,
          ivMessageFail, ivVoicePlay, llItem, llMessageError, llVoice, pbMessageSend, tvMessageTime,
          tvVoiceTime);
    }
    // getResourceName yields the package:id/name form; for example, a missing iv_voice_play gives
    // a message ending in id/iv_voice_play.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
