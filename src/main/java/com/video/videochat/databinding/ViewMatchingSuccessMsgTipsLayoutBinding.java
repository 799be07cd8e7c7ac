/*
 * Gives typed access to R.layout.view_matching_success_msg_tips_layout, whose
 * RoundConstraintLayout root holds a RoundImageView and a TextView. inflate builds the tree and
 * passes it to bind, which looks both children up and creates the binding only when both exist,
 * throwing with the missing id otherwise.
 */
package com.video.videochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.videochat.R;

import net.csdn.roundview.RoundConstraintLayout;
import net.csdn.roundview.RoundImageView;

public final class ViewMatchingSuccessMsgTipsLayoutBinding implements ViewBinding {
  /**
   * Declared as RoundConstraintLayout because bind casts the root to it; a layout with another
   * root type fails there with ClassCastException after both child lookups.
   */
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final RoundImageView ivMsgAvatar;

  @NonNull
  public final TextView tvMsgTips;

  private ViewMatchingSuccessMsgTipsLayoutBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundImageView ivMsgAvatar, @NonNull TextView tvMsgTips) {
    this.rootView = rootView;
    this.ivMsgAvatar = ivMsgAvatar;
    this.tvMsgTips = tvMsgTips;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not turned into LayoutParams, and the caller
   * has to attach getRoot() later.
   */
  @NonNull
  public static ViewMatchingSuccessMsgTipsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMatchingSuccessMsgTipsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false so the layout root, not parent, is bound; when attachToParent is
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_matching_success_msg_tips_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMatchingSuccessMsgTipsLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child in order; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.iv_msg_avatar;
      RoundImageView ivMsgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgAvatar == null) {
        break missingId;
      }

      // Example: if iv_msg_avatar is found but tv_msg_tips is absent, the break here leaves id
      // equal to R.id.tv_msg_tips, and that is the id the exception reports.
      id = R.id.tv_msg_tips;
      TextView tvMsgTips = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgTips == null) {
        break missingId;
      }

      return new ViewMatchingSuccessMsgTipsLayoutBinding((RoundConstraintLayout) rootView,
          ivMsgAvatar, tvMsgTips);
    }
    // getResourceName gives the package:type/entry form of the failing id, so the message carries
    // a readable resource name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
