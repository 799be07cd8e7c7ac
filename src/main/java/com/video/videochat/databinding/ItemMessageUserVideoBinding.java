/*
 * Gives typed access to the video-message row from R.layout.item_message_user_video, using the
 * same inflate-then-bind flow as the other row bindings. inflate creates the tree, and bind
 * resolves seven descendants and pairs them with the root in final fields. The top-level
 * ConstraintLayout is bound twice, as the private rootView and as clItem. Unlike the text row,
 * this binding has no llMessageError field.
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

/**
 * ViewBinding class for item_message_user_video.xml.
 *
 * 该文件由 ViewBinding 自动生成，请勿手动修改。
 */
public final class ItemMessageUserVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root itself, taken by cast in bind rather than found by ID.
   */
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ConstraintLayout clMessageItem;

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

  /**
   * Only bind calls this, after checking that each view is non-null.
   */
  private ItemMessageUserVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull ConstraintLayout clMessageItem,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivMessageFail, @NonNull LinearLayout llItem,
      @NonNull ProgressBar pbMessageSend, @NonNull TextView tvMessageTime,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.clMessageItem = clMessageItem;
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

  /**
   * Equivalent to inflating with a null parent and no attachment.
   */
  @NonNull
  public static ItemMessageUserVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageUserVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the return value is the row root that bind needs. The parent only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.item_message_user_video, parent, false);
    if (attachToParent) {
      // A null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageUserVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup sets id first, so a break leaves id pointing at the missing view.
    missingId: {
      // The cast happens before the lookups, so a root of another type fails with
      // ClassCastException rather than a missing-view message.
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
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Reaching this point means all seven lookups returned non-null.
      return new ItemMessageUserVideoBinding((ConstraintLayout) rootView, clItem, clMessageItem,
          ivAvatar, ivMessageFail, llItem, pbMessageSend, tvMessageTime, tvText);
    }
    // For example, if tv_text is absent, the message ends with the resource name for id/tv_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
