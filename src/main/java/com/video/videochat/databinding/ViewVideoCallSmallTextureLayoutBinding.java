/*
 * Binds view_video_call_small_texture_layout, whose root is a RoundFrameLayout rather than a
 * ConstraintLayout, to three typed children: a rounded mask image, a TextureView and a network tip
 * text. inflate builds the tree and passes it to bind. bind returns a filled instance or throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.video.videochat.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.videochat.R;

import net.csdn.roundview.RoundFrameLayout;
import net.csdn.roundview.RoundImageView;

public final class ViewVideoCallSmallTextureLayoutBinding implements ViewBinding {
  /**
   * Typed RoundFrameLayout, so getRoot returns that type and bind's cast requires it.
   */
  @NonNull private final RoundFrameLayout rootView;

  @NonNull public final RoundImageView ivSmallVideoMask;

  @NonNull public final TextureView textureSmallView;

  @NonNull public final TextView tvSmallNetworkTip;

  private ViewVideoCallSmallTextureLayoutBinding(
          @NonNull RoundFrameLayout rootView,
          @NonNull RoundImageView ivSmallVideoMask,
          @NonNull TextureView textureSmallView,
          @NonNull TextView tvSmallNetworkTip) {
    this.rootView = rootView;
    this.ivSmallVideoMask = ivSmallVideoMask;
    this.textureSmallView = textureSmallView;
    this.tvSmallNetworkTip = tvSmallNetworkTip;
  }

  @Override
  @NonNull
  public RoundFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoCallSmallTextureLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoCallSmallTextureLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that attaching is done only by the explicit addView; parent, if
    // non-null, still supplies layout params.
    View root = inflater.inflate(R.layout.view_video_call_small_texture_layout, parent, false);
    // Needs a non-null parent; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoCallSmallTextureLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then names it in the error.
    int id;
    missingId: {
      id = R.id.iv_small_video_mask;
      RoundImageView ivSmallVideoMask = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallVideoMask == null) {
        break missingId;
      }

      // texture_small_view is also an id in ViewVideoCallViewLayoutBinding. Each binding searches
      // only under its own root, so the same id in both layouts does not clash.
      id = R.id.texture_small_view;
      TextureView textureSmallView = ViewBindings.findChildViewById(rootView, id);
      if (textureSmallView == null) {
        break missingId;
      }

      id = R.id.tv_small_network_tip;
      TextView tvSmallNetworkTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallNetworkTip == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RoundFrameLayout, for example if
      // it has a ConstraintLayout root like the other layouts.
      return new ViewVideoCallSmallTextureLayoutBinding((RoundFrameLayout) rootView,
              ivSmallVideoMask, textureSmallView, tvSmallNetworkTip);
    }
    // Only reached via break; id is the first child not found, turned into a "package:id/name"
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
