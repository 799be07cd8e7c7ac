/*
 * Holds typed references to the two children of view_video_call_marquee_layout: an image and a
 * text view found by id under a ConstraintLayout root. inflate builds the tree and passes it to
 * bind, which either returns the filled instance or throws a NullPointerException naming the first
 * child it could not find.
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

public final class ViewVideoCallMarqueeLayoutBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final ImageView ivMarquee;

  @NonNull public final TextView tvMarquee;

  private ViewVideoCallMarqueeLayoutBinding(
          @NonNull ConstraintLayout rootView,
          @NonNull ImageView ivMarquee,
          @NonNull TextView tvMarquee) {
    this.rootView = rootView;
    this.ivMarquee = ivMarquee;
    this.tvMarquee = tvMarquee;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoCallMarqueeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoCallMarqueeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if given, only provides layout params here. Attaching happens in the next step,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_video_call_marquee_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoCallMarqueeLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then names it in the error.
    int id;
    missingId: {
      id = R.id.iv_marquee;
      ImageView ivMarquee = ViewBindings.findChildViewById(rootView, id);
      if (ivMarquee == null) {
        break missingId;
      }

      // Checked only after iv_marquee was found, so when both children are absent the error names
      // iv_marquee.
      id = R.id.tv_marquee;
      TextView tvMarquee = ViewBindings.findChildViewById(rootView, id);
      if (tvMarquee == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ViewVideoCallMarqueeLayoutBinding((ConstraintLayout) rootView, ivMarquee,
              tvMarquee);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
