/*
 * Wraps a row layout with no looked-up children, only its ConstraintLayout root, so bind does no
 * ID searches and cannot fail on a missing view.
 */
package com.video.videochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.video.videochat.R;

public final class ItemVideoMsgEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemVideoMsgEmptyBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoMsgEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoMsgEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached and added by hand so bind receives this root, not parent.
    View root = inflater.inflate(R.layout.item_video_msg_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoMsgEmptyBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would be stored and getRoot
    // would return null; it fails here with the message rootView instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-ConstraintLayout root throws ClassCastException.
    return new ItemVideoMsgEmptyBinding((ConstraintLayout) rootView);
  }
}
