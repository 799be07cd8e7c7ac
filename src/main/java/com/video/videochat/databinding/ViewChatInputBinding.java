/*
 * Binds the chat input bar, a FrameLayout root holding a text field, a send button, audio, gift,
 * picture and translation icons, and a label, to typed fields. inflate builds the views and passes
 * them to bind, which looks up the seven children by id in a fixed order. The first absent child
 * ends the lookup and is reported by name in a thrown exception, so a binding that exists has
 * every field set. Fields are final, so callers keep the same view references for as long as they
 * hold the binding.
 */
package com.video.videochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.videochat.R;

/**
 * A view binding for the layout file {@code res/layout/view_chat_input.xml}.
 */
public final class ViewChatInputBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * etText is the only editable field in this binding; the remaining six public fields hold image
   * or text views.
   */
  @NonNull
  public final EditText etText;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final ImageView ivTranslation;

  @NonNull
  public final TextView tvAudioSay;

  /**
   * The parameter order matches the order of the lookups in bind, and the call at its end must
   * follow it.
   */
  private ViewChatInputBinding(@NonNull FrameLayout rootView, @NonNull EditText etText,
      @NonNull ImageView ivAudio, @NonNull ImageView ivGift, @NonNull ImageView ivPic,
      @NonNull ImageView ivSend, @NonNull ImageView ivTranslation, @NonNull TextView tvAudioSay) {
    this.rootView = rootView;
    this.etText = etText;
    this.ivAudio = ivAudio;
    this.ivGift = ivGift;
    this.ivPic = ivPic;
    this.ivSend = ivSend;
    this.ivTranslation = ivTranslation;
    this.tvAudioSay = tvAudioSay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built with the parent's layout params but not attached; attaching, if asked,
    // happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_chat_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatInputBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    // Statements after a break in this block are skipped, so the return below runs only when all
    // seven lookups succeed.
    missingId: {
      id = R.id.et_text;
      // A root that is not a ViewGroup makes every lookup return null, so et_text is reported
      // first.
      EditText etText = ViewBindings.findChildViewById(rootView, id);
      if (etText == null) {
        break missingId;
      }

      id = R.id.iv_audio;
      ImageView ivAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_send;
      ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.iv_translation;
      ImageView ivTranslation = ViewBindings.findChildViewById(rootView, id);
      if (ivTranslation == null) {
        break missingId;
      }

      id = R.id.tv_audio_say;
      TextView tvAudioSay = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioSay == null) {
        break missingId;
      }

      // The FrameLayout cast comes after all lookups; a root of another class throws
      // ClassCastException at this point.
      return new ViewChatInputBinding((FrameLayout) rootView, etText, ivAudio, ivGift, ivPic,
          ivSend, ivTranslation, tvAudioSay);
    }
    // If both iv_send and iv_pic are absent, iv_pic is named, because its lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
