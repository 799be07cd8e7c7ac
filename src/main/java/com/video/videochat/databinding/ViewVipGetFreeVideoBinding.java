/*
 * Binds the view_vip_get_free_video layout, exposing its root twice, as rootView and as clItem,
 * plus three required children. inflate optionally attaches the view to a parent and then calls
 * bind. bind resolves iv_free_video, iv_get_video_back and tv_receive_info in order and throws a
 * NullPointerException naming the first one absent.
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

public final class ViewVipGetFreeVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root: findChildViewById searches only below the root, so bind assigns this
   * field from rootView directly rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageView ivFreeVideo;

  @NonNull
  public final ImageView ivGetVideoBack;

  @NonNull
  public final TextView tvReceiveInfo;

  private ViewVipGetFreeVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull ImageView ivFreeVideo,
      @NonNull ImageView ivGetVideoBack, @NonNull TextView tvReceiveInfo) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.ivFreeVideo = ivFreeVideo;
    this.ivGetVideoBack = ivGetVideoBack;
    this.tvReceiveInfo = tvReceiveInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVipGetFreeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVipGetFreeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view itself below; a null parent with attachToParent
    // true throws in addView.
    View root = inflater.inflate(R.layout.view_vip_get_free_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVipGetFreeVideoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException even when all children exist.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      id = R.id.iv_free_video;
      ImageView ivFreeVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivFreeVideo == null) {
        break missingId;
      }

      id = R.id.iv_get_video_back;
      ImageView ivGetVideoBack = ViewBindings.findChildViewById(rootView, id);
      if (ivGetVideoBack == null) {
        break missingId;
      }

      id = R.id.tv_receive_info;
      TextView tvReceiveInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveInfo == null) {
        break missingId;
      }

      return new ViewVipGetFreeVideoBinding((ConstraintLayout) rootView, clItem, ivFreeVideo,
          ivGetVideoBack, tvReceiveInfo);
    }
    // Example: if tv_receive_info is missing, the first two lookups pass, id stays
    // R.id.tv_receive_info, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
