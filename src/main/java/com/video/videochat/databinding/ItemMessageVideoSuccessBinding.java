/*
 * Gives typed access to the match-success row from R.layout.item_message_video_success: two
 * circular avatars, a heart image and two text views. inflate produces the tree and delegates to
 * bind. bind checks each of the five IDs in turn and builds the instance only if all are present;
 * otherwise it throws, naming the first absent ID. The root must be a ConstraintLayout.
 */
package com.video.videochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.videochat.R;

import net.csdn.roundview.CircleImageView;

/**
 * ViewBinding class for item_message_video_success.xml.
 *
 * 该文件由 ViewBinding 自动生成，请勿手动修改。
 */
public final class ItemMessageVideoSuccessBinding implements ViewBinding {
  /**
   * Private root returned by getRoot. It is not one of the looked-up views.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivAnchorAvatar;

  @NonNull
  public final ImageView ivHeart;

  @NonNull
  public final CircleImageView ivUserAvatar;

  @NonNull
  public final TextView tvMessageTime;

  @NonNull
  public final TextView tvVideoMatchingSuccess;

  /**
   * Called only from bind, with views already checked to be non-null.
   */
  private ItemMessageVideoSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivAnchorAvatar, @NonNull ImageView ivHeart,
      @NonNull CircleImageView ivUserAvatar, @NonNull TextView tvMessageTime,
      @NonNull TextView tvVideoMatchingSuccess) {
    this.rootView = rootView;
    this.ivAnchorAvatar = ivAnchorAvatar;
    this.ivHeart = ivHeart;
    this.ivUserAvatar = ivUserAvatar;
    this.tvMessageTime = tvMessageTime;
    this.tvVideoMatchingSuccess = tvVideoMatchingSuccess;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static ItemMessageVideoSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageVideoSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; the row is attached below when requested.
    View root = inflater.inflate(R.layout.item_message_video_success, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or it throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageVideoSuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id tracks the current lookup, so the thrown message names the one that failed.
    missingId: {
      id = R.id.iv_anchor_avatar;
      CircleImageView ivAnchorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchorAvatar == null) {
        break missingId;
      }

      id = R.id.iv_heart;
      ImageView ivHeart = ViewBindings.findChildViewById(rootView, id);
      if (ivHeart == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      CircleImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.tv_message_time;
      TextView tvMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTime == null) {
        break missingId;
      }

      id = R.id.tv_video_matching_success;
      TextView tvVideoMatchingSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoMatchingSuccess == null) {
        break missingId;
      }

      // The cast of the root to ConstraintLayout throws ClassCastException for any other root
      // type.
      return new ItemMessageVideoSuccessBinding((ConstraintLayout) rootView, ivAnchorAvatar, ivHeart,
          ivUserAvatar, tvMessageTime, tvVideoMatchingSuccess);
    }
    // For instance, a missing iv_heart yields "Missing required view with ID: " followed by its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
