/*
 * Maps the seven children of view_video_call_normal_layout to typed fields, several of them
 * rounded views from the net.csdn.roundview library. Callers either inflate the layout, which
 * passes the new root to bind, or call bind on a tree they already have. bind looks up each id in
 * turn and stops at the first one it cannot find. The instance keeps the root for getRoot and
 * exposes the children as final public fields set once in the private constructor.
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

import net.csdn.roundview.RoundConstraintLayout;
import net.csdn.roundview.RoundImageView;
import net.csdn.roundview.RoundLinearLayout;

public final class ViewVideoCallNormalLayoutBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final RoundLinearLayout closeLayout;

  @NonNull public final RoundImageView ivAvatar;

  @NonNull public final ImageView ivVideoCall;

  /**
   * Name taken as-is from the id ll_dial_video_hin. Despite the ll prefix, its type is
   * RoundConstraintLayout, and bind's lookup fails with ClassCastException if the layout declares
   * another type under that id.
   */
  @NonNull public final RoundConstraintLayout llDialVideoHin;

  @NonNull public final TextView tvClose;

  @NonNull public final TextView tvNickName;

  @NonNull public final TextView tvTips;

  private ViewVideoCallNormalLayoutBinding(
          @NonNull ConstraintLayout rootView,
          @NonNull RoundLinearLayout closeLayout,
          @NonNull RoundImageView ivAvatar,
          @NonNull ImageView ivVideoCall,
          @NonNull RoundConstraintLayout llDialVideoHin,
          @NonNull TextView tvClose,
          @NonNull TextView tvNickName,
          @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.closeLayout = closeLayout;
    this.ivAvatar = ivAvatar;
    this.ivVideoCall = ivVideoCall;
    this.llDialVideoHin = llDialVideoHin;
    this.tvClose = tvClose;
    this.tvNickName = tvNickName;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoCallNormalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoCallNormalLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflating and attaching stay separate; a non-null parent
    // still sets the root's layout params.
    View root = inflater.inflate(R.layout.view_video_call_normal_layout, parent, false);
    // Requires a non-null parent when true; the one-argument overload can pass null only because
    // it also passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoCallNormalLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then names it in the error.
    int id;
    missingId: {
      id = R.id.close_layout;
      // The order of the lookups decides which id is reported when several are missing:
      // close_layout is checked first, tv_tips last.
      RoundLinearLayout closeLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeLayout == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_video_call;
      ImageView ivVideoCall = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCall == null) {
        break missingId;
      }

      id = R.id.ll_dial_video_hin;
      RoundConstraintLayout llDialVideoHin = ViewBindings.findChildViewById(rootView, id);
      if (llDialVideoHin == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a ConstraintLayout.
      return new ViewVideoCallNormalLayoutBinding((ConstraintLayout) rootView, closeLayout, ivAvatar,
              ivVideoCall, llDialVideoHin, tvClose, tvNickName, tvTips);
    }
    // Reached only through a break, so id is the first missing one; getResourceName turns it into
    // a readable "package:id/name" string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
