/*
 * Wraps the banner_image resource, whose root is itself a RoundImageView, so there are no child
 * views to look up; both inflate overloads end in bind.
 */
package com.video.videochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.video.videochat.R;

import net.csdn.roundview.RoundImageView;

public final class BannerImageBinding implements ViewBinding {
  @NonNull
  private final RoundImageView rootView;

  @NonNull
  public final RoundImageView image;

  private BannerImageBinding(@NonNull RoundImageView rootView, @NonNull RoundImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public RoundImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.banner_image, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static BannerImageBinding bind(@NonNull View rootView) {
    // This null check is the only failure bind reports itself; with no child ids to find, no
    // missing-id error can arise.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and image refer to the same object; a root that is not a RoundImageView fails this
    // cast with a ClassCastException.
    RoundImageView image = (RoundImageView) rootView;

    return new BannerImageBinding((RoundImageView) rootView, image);
  }
}
