/*
 * Gives typed access to the image-message row built from R.layout.item_message_user_image. The
 * inflate overloads create the view tree and pass its root to bind, which looks up ten descendants
 * by ID and hands them, with the root, to the private constructor. Every field is set once there
 * and never reassigned, so a binding always reflects the tree it was made from. bind needs a root
 * that is a ConstraintLayout whose descendants carry every required ID; otherwise it throws
 * instead of returning a partly filled binding.
 */
package com.video.videochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.videochat.R;
import com.video.videochat.view.IMMsgErrorTipsView;

import net.csdn.roundview.RoundImageView;

/**
 * ViewBinding class for item_message_user_image.xml.
 *
 * 该文件由 ViewBinding 自动生成，请勿手动修改。
 */
public final class ItemMessageUserImageBinding implements ViewBinding {
  /**
   * Root of the inflated row, kept private and exposed only through getRoot. It is the same object
   * passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMessageItem;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivMessageFail;

  @NonNull
  public final RoundImageView ivPic;

  @NonNull
  public final ImageView ivVideoPlay;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final IMMsgErrorTipsView llMessageError;

  @NonNull
  public final ProgressBar pbMessageSend;

  @NonNull
  public final RelativeLayout rlChatPhotoLayout;

  @NonNull
  public final TextView tvMessageTime;

  /**
   * Stores views that bind has already checked for null. Code outside this class cannot call it,
   * so every instance comes from bind.
   */
  private ItemMessageUserImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMessageItem, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivMessageFail, @NonNull RoundImageView ivPic,
      @NonNull ImageView ivVideoPlay, @NonNull LinearLayout llItem,
      @NonNull IMMsgErrorTipsView llMessageError, @NonNull ProgressBar pbMessageSend,
      @NonNull RelativeLayout rlChatPhotoLayout, @NonNull TextView tvMessageTime) {
    this.rootView = rootView;
    this.clMessageItem = clMessageItem;
    this.ivAvatar = ivAvatar;
    this.ivMessageFail = ivMessageFail;
    this.ivPic = ivPic;
    this.ivVideoPlay = ivVideoPlay;
    this.llItem = llItem;
    this.llMessageError = llMessageError;
    this.pbMessageSend = pbMessageSend;
    this.rlChatPhotoLayout = rlChatPhotoLayout;
    this.tvMessageTime = tvMessageTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no LayoutParams from a container.
   */
  @NonNull
  public static ItemMessageUserImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageUserImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while asking not to attach lets the inflater build LayoutParams for the
    // parent's type without adding the view. Attachment, if wanted, happens separately, so bind
    // always receives the row root rather than the parent.
    View root = inflater.inflate(R.layout.item_message_user_image, parent, false);
    if (attachToParent) {
      // When attachToParent is true and parent is null, this call throws a NullPointerException,
      // so callers that attach must supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first required ID that cannot be found, in the order the lookups appear below.
   */
  @NonNull
  public static ItemMessageUserImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each lookup. When a lookup returns null and the break leaves this
    // block, id still names the view that was missing.
    missingId: {
      id = R.id.cl_message_item;
      // findChildViewById searches beneath rootView's children and returns null when no descendant
      // has the ID.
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

      id = R.id.iv_pic;
      RoundImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_video_play;
      ImageView ivVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPlay == null) {
        break missingId;
      }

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

      id = R.id.pb_message_send;
      ProgressBar pbMessageSend = ViewBindings.findChildViewById(rootView, id);
      if (pbMessageSend == null) {
        break missingId;
      }

      id = R.id.rl_chat_photo_layout;
      RelativeLayout rlChatPhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlChatPhotoLayout == null) {
        break missingId;
      }

      id = R.id.tv_message_time;
      TextView tvMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTime == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ItemMessageUserImageBinding((ConstraintLayout) rootView, clMessageItem, ivAvatar,
          ivMessageFail, ivPic, ivVideoPlay, llItem, llMessageError, pbMessageSend,
          rlChatPhotoLayout, tvMessageTime);
    }
    // Turns the failing ID into its full resource name. For example, a missing iv_pic gives a
    // message ending in the form package:id/iv_pic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
