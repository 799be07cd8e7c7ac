/*
 * Typed access to the platform item layout: a ConstraintLayout root holding an inner
 * ConstraintLayout, a LinearLayout, two images and two text views. Callers can inflate the layout
 * with or without a parent, or pass an already inflated root to bind. On every path, bind resolves
 * the six children by id in a fixed order. It returns one holder whose public fields point at
 * them, or throws when one is absent.
 */
package com.video.videochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.videochat.R;

public final class ItemPlatformBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPlatform;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivPlatformCoin;

  @NonNull
  public final LinearLayout llPlatform;

  @NonNull
  public final TextView tvCouponCoin;

  @NonNull
  public final TextView tvName;

  private ItemPlatformBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPlatform, @NonNull ImageView ivCheck,
      @NonNull ImageView ivPlatformCoin, @NonNull LinearLayout llPlatform,
      @NonNull TextView tvCouponCoin, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.clPlatform = clPlatform;
    this.ivCheck = ivCheck;
    this.ivPlatformCoin = ivPlatformCoin;
    this.llPlatform = llPlatform;
    this.tvCouponCoin = tvCouponCoin;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is built without layout parameters from any container and is
   * not attached.
   */
  @NonNull
  public static ItemPlatformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_platform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlatformBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    // Lookups run top to bottom, and id is overwritten before each one. If ivCheck and tvName were
    // both absent, id would still hold R.id.iv_check when the break fires, so the error reports
    // iv_check rather than tv_name.
    missingId: {
      id = R.id.cl_platform;
      ConstraintLayout clPlatform = ViewBindings.findChildViewById(rootView, id);
      if (clPlatform == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_platform_coin;
      ImageView ivPlatformCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivPlatformCoin == null) {
        break missingId;
      }

      id = R.id.ll_platform;
      LinearLayout llPlatform = ViewBindings.findChildViewById(rootView, id);
      if (llPlatform == null) {
        break missingId;
      }

      id = R.id.tv_coupon_coin;
      TextView tvCouponCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponCoin == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reaching this line means all six lookups returned non-null views, which matches the
      // @NonNull marks on the fields.
      return new ItemPlatformBinding((ConstraintLayout) rootView, clPlatform, ivCheck,
          ivPlatformCoin, llPlatform, tvCouponCoin, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means a caller never receives a holder with an unset
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
