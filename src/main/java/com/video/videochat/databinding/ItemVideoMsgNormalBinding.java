/*
 * Binds the normal message row: a ConstraintLayout root containing a heart image, a follow text
 * view and a LinearLayout named video_chat_attention_msg_layout. bind resolves those three
 * children in sequence and hands them, with the cast root, to the private constructor, so the
 * fields are set once and never null. Both inflate overloads inflate detached and finish through
 * bind.
 */
package com.video.videochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.videochat.R;

public final class ItemVideoMsgNormalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAttentionHeart;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final LinearLayout videoChatAttentionMsgLayout;

  private ItemVideoMsgNormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAttentionHeart, @NonNull TextView tvFollow,
      @NonNull LinearLayout videoChatAttentionMsgLayout) {
    this.rootView = rootView;
    this.ivAttentionHeart = ivAttentionHeart;
    this.tvFollow = tvFollow;
    this.videoChatAttentionMsgLayout = videoChatAttentionMsgLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoMsgNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoMsgNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated row rather than parent because attachToRoot is false; a true flag needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_video_msg_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoMsgNormalBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // If iv_attention_heart and tv_follow are found but the layout is not, id is
    // R.id.video_chat_attention_msg_layout when control falls to the throw.
    missingId: {
      id = R.id.iv_attention_heart;
      ImageView ivAttentionHeart = ViewBindings.findChildViewById(rootView, id);
      if (ivAttentionHeart == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.video_chat_attention_msg_layout;
      // The declared LinearLayout type relies on the view with this ID being one; a mismatch
      // throws ClassCastException on assignment.
      LinearLayout videoChatAttentionMsgLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoChatAttentionMsgLayout == null) {
        break missingId;
      }

      return new ItemVideoMsgNormalBinding((ConstraintLayout) rootView, ivAttentionHeart, tvFollow,
          videoChatAttentionMsgLayout);
    }
    // The thrown text names the view by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
