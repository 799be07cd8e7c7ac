/*
 * Binds the view_vip_free_call_video layout, whose root is a ConstraintLayout, to three required
 * child fields. inflate builds the view, adds it to a parent if asked, and passes it to bind. bind
 * finds iv_free, iv_free_video and tv_daily_reward_receive in that order and builds the binding,
 * or throws a NullPointerException naming the first one missing.
 */
package com.video.videochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.videochat.R;

import net.csdn.roundview.RoundTextView;

public final class ViewVipFreeCallVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFree;

  @NonNull
  public final ImageView ivFreeVideo;

  @NonNull
  public final RoundTextView tvDailyRewardReceive;

  /**
   * Called only from bind once all three children are found; it stores the references without
   * checks.
   */
  private ViewVipFreeCallVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivFree,
      @NonNull ImageView ivFreeVideo, @NonNull RoundTextView tvDailyRewardReceive) {
    this.rootView = rootView;
    this.ivFree = ivFree;
    this.ivFreeVideo = ivFreeVideo;
    this.tvDailyRewardReceive = tvDailyRewardReceive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVipFreeCallVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVipFreeCallVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_vip_free_call_video, parent, false);
    // If attachToParent is true and parent is null, the call fails at addView, so pass a parent in
    // that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVipFreeCallVideoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_free;
      ImageView ivFree = ViewBindings.findChildViewById(rootView, id);
      if (ivFree == null) {
        break missingId;
      }

      id = R.id.iv_free_video;
      ImageView ivFreeVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivFreeVideo == null) {
        break missingId;
      }

      id = R.id.tv_daily_reward_receive;
      RoundTextView tvDailyRewardReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyRewardReceive == null) {
        break missingId;
      }

      // The root is cast only after the three lookups, so a root that is not a ConstraintLayout
      // fails with ClassCastException rather than the missing-view error.
      return new ViewVipFreeCallVideoBinding((ConstraintLayout) rootView, ivFree, ivFreeVideo,
          tvDailyRewardReceive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
