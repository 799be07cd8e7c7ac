/*
 * Wraps a layout whose root view is itself a RoundImageView, so getRoot and imgBanner return the
 * same object. inflate builds the view and hands it to bind. bind does no child lookups, so it can
 * never report a missing ID.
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

public final class ItemBannerListLayoutBinding implements ViewBinding {
  @NonNull
  private final RoundImageView rootView;

  @NonNull
  public final RoundImageView imgBanner;

  private ItemBannerListLayoutBinding(@NonNull RoundImageView rootView,
      @NonNull RoundImageView imgBanner) {
    this.rootView = rootView;
    this.imgBanner = imgBanner;
  }

  @Override
  @NonNull
  public RoundImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_banner_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerListLayoutBinding bind(@NonNull View rootView) {
    // This explicit check makes a null root fail with the message "rootView" instead of failing at
    // the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no ID lookup because the image is the root itself. A root of any other type fails
    // here with ClassCastException.
    RoundImageView imgBanner = (RoundImageView) rootView;

    return new ItemBannerListLayoutBinding((RoundImageView) rootView, imgBanner);
  }
}
