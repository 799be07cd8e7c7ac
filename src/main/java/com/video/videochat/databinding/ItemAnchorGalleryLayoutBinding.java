/*
 * Binds item_anchor_gallery_layout, a ConstraintLayout root holding a BannerViewPager and an
 * IndicatorView from the zhpan banner and indicator libraries. bind looks up banner_view and then
 * indicator_view and returns both references; linking the indicator to the banner is left to
 * callers.
 */
package com.video.videochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.videochat.R;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

public final class ItemAnchorGalleryLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerViewPager bannerView;

  @NonNull
  public final IndicatorView indicatorView;

  private ItemAnchorGalleryLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerViewPager bannerView, @NonNull IndicatorView indicatorView) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.indicatorView = indicatorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnchorGalleryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnchorGalleryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the new root comes back, then adds it to parent by hand when
    // attachToParent is true; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_anchor_gallery_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnchorGalleryLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, so with both views missing the error names banner_view; indicator_view
    // is reported only once banner_view is found.
    missingId: {
      id = R.id.banner_view;
      BannerViewPager bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.indicator_view;
      IndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      // Casting needs the root to be a ConstraintLayout; otherwise a ClassCastException is thrown
      // after both lookups have succeeded.
      return new ItemAnchorGalleryLayoutBinding((ConstraintLayout) rootView, bannerView,
          indicatorView);
    }
    // The ID left in id is turned into a package:id/entry name so the message shows which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
