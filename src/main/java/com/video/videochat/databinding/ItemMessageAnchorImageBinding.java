/*
 * Binds the anchor image message item layout: the rounded picture and its play and lock overlays,
 * the price label, the button area, the avatar, and the send progress and failure indicators.
 * inflate builds the layout and forwards the root to bind. bind looks up eleven required children
 * in field order and throws on the first one missing, naming it. Because every field is final and
 * set once, a binding always reflects the view tree passed to bind and cannot be redirected to
 * another root.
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

import net.csdn.roundview.RoundConstraintLayout;
import net.csdn.roundview.RoundImageView;

public final class ItemMessageAnchorImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as the rounded constraint layout type, so the view with id cl_button must be that
   * class or a subclass.
   */
  @NonNull
  public final RoundConstraintLayout clButton;

  @NonNull
  public final ImageView itemChatLockIv;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivMessageFail;

  /**
   * Declared as RoundImageView rather than ImageView, so the layout must use that class for
   * iv_pic.
   */
  @NonNull
  public final RoundImageView ivPic;

  @NonNull
  public final ImageView ivVideoPlay;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final ProgressBar pbMessageSend;

  @NonNull
  public final RelativeLayout rlChatPhotoLayout;

  @NonNull
  public final TextView tvMessageTime;

  @NonNull
  public final TextView tvPicPrice;

  private ItemMessageAnchorImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundConstraintLayout clButton, @NonNull ImageView itemChatLockIv,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivMessageFail, @NonNull RoundImageView ivPic,
      @NonNull ImageView ivVideoPlay, @NonNull LinearLayout llItem,
      @NonNull ProgressBar pbMessageSend, @NonNull RelativeLayout rlChatPhotoLayout,
      @NonNull TextView tvMessageTime, @NonNull TextView tvPicPrice) {
    this.rootView = rootView;
    this.clButton = clButton;
    this.itemChatLockIv = itemChatLockIv;
    this.ivAvatar = ivAvatar;
    this.ivMessageFail = ivMessageFail;
    this.ivPic = ivPic;
    this.ivVideoPlay = ivVideoPlay;
    this.llItem = llItem;
    this.pbMessageSend = pbMessageSend;
    this.rlChatPhotoLayout = rlChatPhotoLayout;
    this.tvMessageTime = tvMessageTime;
    this.tvPicPrice = tvPicPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageAnchorImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageAnchorImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so it only uses parent for layout params. The view is attached below
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_message_anchor_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageAnchorImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks here with id naming the view. For example, if only tv_pic_price is
    // absent, ten lookups succeed and the exception names tv_pic_price.
    missingId: {
      id = R.id.cl_button;
      // findChildViewById is generic, and the cast to the declared type happens at this
      // assignment. A view with the right id but the wrong class throws ClassCastException instead
      // of the missing-view exception.
      RoundConstraintLayout clButton = ViewBindings.findChildViewById(rootView, id);
      if (clButton == null) {
        break missingId;
      }

      id = R.id.item_chat_lock_iv;
      ImageView itemChatLockIv = ViewBindings.findChildViewById(rootView, id);
      if (itemChatLockIv == null) {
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
      // Same typed-assignment rule: a plain ImageView with id iv_pic would fail here with
      // ClassCastException.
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

      id = R.id.tv_pic_price;
      TextView tvPicPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPicPrice == null) {
        break missingId;
      }

      // This is reached only with all eleven children non-null. The root itself must be a
      // ConstraintLayout or the cast throws.
      return new ItemMessageAnchorImageBinding((ConstraintLayout) rootView, clButton, itemChatLockIv,
          ivAvatar, ivMessageFail, ivPic, ivVideoPlay, llItem, pbMessageSend, rlChatPhotoLayout,
          tvMessageTime, tvPicPrice);
    }
    // This runs only after a break, so id is always the first missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
