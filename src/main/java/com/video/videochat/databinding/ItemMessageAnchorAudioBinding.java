/*
 * Binds the views of the anchor audio message item: avatar, failure icon, play icon, the two
 * layouts, the send progress bar and the two time labels. inflate creates the layout and hands it
 * to bind, or callers pass an existing root to bind directly. bind requires all eight children and
 * stops at the first one absent, reporting its resource name. The returned binding holds final
 * references into that single view tree, so it can be kept alongside the view and reused without
 * further lookups.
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

public final class ItemMessageAnchorAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivMessageFail;

  @NonNull
  public final ImageView ivVoicePlay;

  /**
   * Unlike the root-backed fields in other bindings here, this is a separate child found by
   * R.id.ll_item, not the root itself.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final LinearLayout llVoice;

  @NonNull
  public final ProgressBar pbMessageSend;

  @NonNull
  public final TextView tvMessageTime;

  @NonNull
  public final TextView tvVoiceTime;

  private ItemMessageAnchorAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivMessageFail,
      @NonNull ImageView ivVoicePlay, @NonNull LinearLayout llItem, @NonNull LinearLayout llVoice,
      @NonNull ProgressBar pbMessageSend, @NonNull TextView tvMessageTime,
      @NonNull TextView tvVoiceTime) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivMessageFail = ivMessageFail;
    this.ivVoicePlay = ivVoicePlay;
    this.llItem = llItem;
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
  public static ItemMessageAnchorAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageAnchorAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. attachToParent decides whether the view is
    // added below, and true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_message_anchor_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageAnchorAudioBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The lookups run in field order. If, say, pb_message_send is absent, the first five lookups
    // succeed, id is set to R.id.pb_message_send, and the break sends control to the throw with
    // that name.
    missingId: {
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

      id = R.id.ll_item;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.ll_voice;
      LinearLayout llVoice = ViewBindings.findChildViewById(rootView, id);
      if (llVoice == null) {
        break missingId;
      }

      id = R.id.pb_message_send;
      // The generic return is cast at this assignment. A view with this id that is not a
      // ProgressBar throws ClassCastException rather than breaking out.
      ProgressBar pbMessageSend = ViewBindings.findChildViewById(rootView, id);
      if (pbMessageSend == null) {
        break missingId;
      }

      id = R.id.tv_message_time;
      TextView tvMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTime == null) {
        break missingId;
      }

      id = R.id.tv_voice_time;
      TextView tvVoiceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceTime == null) {
        break missingId;
      }

      // The constructor runs only once all eight lookups are non-null. The root cast requires a
      // ConstraintLayout.
      return new ItemMessageAnchorAudioBinding((ConstraintLayout) rootView, ivAvatar, ivMessageFail,
          ivVoicePlay, llItem, llVoice, pbMessageSend, tvMessageTime, tvVoiceTime);
    }
    // The message carries the full resource name of the first missing view, not just its numeric
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
