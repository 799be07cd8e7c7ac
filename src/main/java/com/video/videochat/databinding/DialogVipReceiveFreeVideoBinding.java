/*
 * Binds the dialog_vip_receive_free_video resource, resolving three TextViews under a
 * ConstraintLayout root into public final fields. The inflate overloads produce the view tree and
 * hand it to bind. bind returns a binding only when all three IDs are found, and otherwise throws
 * a NullPointerException naming the first missing one.
 */
package com.video.videochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.videochat.R;

public final class DialogVipReceiveFreeVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvFreeCallTime;

  @NonNull
  public final TextView tvFreeCallTips;

  @NonNull
  public final TextView tvReceiveFreeVideo;

  private DialogVipReceiveFreeVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvFreeCallTime, @NonNull TextView tvFreeCallTips,
      @NonNull TextView tvReceiveFreeVideo) {
    this.rootView = rootView;
    this.tvFreeCallTime = tvFreeCallTime;
    this.tvFreeCallTips = tvFreeCallTips;
    this.tvReceiveFreeVideo = tvReceiveFreeVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipReceiveFreeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipReceiveFreeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done with addView after inflation, so the parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_vip_receive_free_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipReceiveFreeVideoBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search so the shared error path knows which lookup failed. If
    // tv_free_call_tips is absent, id is R.id.tv_free_call_tips and tv_receive_free_video is not
    // searched.
    missingId: {
      id = R.id.tv_free_call_time;
      TextView tvFreeCallTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeCallTime == null) {
        break missingId;
      }

      id = R.id.tv_free_call_tips;
      TextView tvFreeCallTips = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeCallTips == null) {
        break missingId;
      }

      id = R.id.tv_receive_free_video;
      TextView tvReceiveFreeVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveFreeVideo == null) {
        break missingId;
      }

      return new DialogVipReceiveFreeVideoBinding((ConstraintLayout) rootView, tvFreeCallTime,
          tvFreeCallTips, tvReceiveFreeVideo);
    }
    // Reached only through a break; getResourceName gives the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
