/*
 * Gives typed access to the LinearLayout-rooted tree of R.layout.view_im_msg_error_tips_layout:
 * two nested LinearLayouts and four TextViews. The inflate methods create the tree and delegate to
 * bind, which resolves all six children in a fixed order. bind builds the binding only if every
 * child is present; otherwise it throws with the first missing id. Callers reach the views through
 * the public fields and attach getRoot() where needed.
 */
package com.video.videochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.videochat.R;

/**
 * Instances come only from bind through the private constructor, so every field is non-null once a
 * caller holds a binding.
 */
public final class ViewImMsgErrorTipsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout coinPayLayout;

  @NonNull
  public final TextView tvCoinPay;

  @NonNull
  public final TextView tvInsufficientCoin;

  @NonNull
  public final TextView tvVipPay;

  @NonNull
  public final TextView tvVipSuffix;

  @NonNull
  public final LinearLayout vipPayLayout;

  /**
   * Four TextView parameters sit next to each other, so their order has to match the assignments;
   * swapping two would compile but point fields at the wrong text views.
   */
  private ViewImMsgErrorTipsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout coinPayLayout, @NonNull TextView tvCoinPay,
      @NonNull TextView tvInsufficientCoin, @NonNull TextView tvVipPay,
      @NonNull TextView tvVipSuffix, @NonNull LinearLayout vipPayLayout) {
    this.rootView = rootView;
    this.coinPayLayout = coinPayLayout;
    this.tvCoinPay = tvCoinPay;
    this.tvInsufficientCoin = tvInsufficientCoin;
    this.tvVipPay = tvVipPay;
    this.tvVipSuffix = tvVipSuffix;
    this.vipPayLayout = vipPayLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root's layout_ attributes are not turned into LayoutParams; the caller
   * must attach getRoot() itself.
   */
  @NonNull
  public static ViewImMsgErrorTipsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewImMsgErrorTipsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the returned view is the layout root that bind expects; with
    // attachToParent true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.view_im_msg_error_tips_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewImMsgErrorTipsLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child in order; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.coin_pay_layout;
      LinearLayout coinPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (coinPayLayout == null) {
        break missingId;
      }

      id = R.id.tv_coin_pay;
      TextView tvCoinPay = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinPay == null) {
        break missingId;
      }

      id = R.id.tv_insufficient_coin;
      TextView tvInsufficientCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvInsufficientCoin == null) {
        break missingId;
      }

      id = R.id.tv_vip_pay;
      TextView tvVipPay = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPay == null) {
        break missingId;
      }

      id = R.id.tv_vip_suffix;
      TextView tvVipSuffix = ViewBindings.findChildViewById(rootView, id);
      if (tvVipSuffix == null) {
        break missingId;
      }

      id = R.id.vip_pay_layout;
      LinearLayout vipPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipPayLayout == null) {
        break missingId;
      }

      // The cast happens after all six lookups, so a root that is not a LinearLayout fails with
      // ClassCastException, not with the missing-view error.
      return new ViewImMsgErrorTipsLayoutBinding((LinearLayout) rootView, coinPayLayout, tvCoinPay,
          tvInsufficientCoin, tvVipPay, tvVipSuffix, vipPayLayout);
    }
    // Example: a tree lacking tv_vip_pay breaks at its check with id equal to R.id.tv_vip_pay,
    // after the three earlier lookups passed; getResourceName turns that id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
