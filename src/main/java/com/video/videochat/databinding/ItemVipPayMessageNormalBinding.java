/*
 * Binds the VIP pay row: a ConstraintLayout root with a nested clVipPay container, two
 * LinearLayouts for give-away coins and subscription price, two images and four text views. bind
 * checks all nine children one by one and builds the object only after the last succeeds, so every
 * public field is non-null. Both inflate overloads keep the row detached during inflation and
 * finish through bind.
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

public final class ItemVipPayMessageNormalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clVipPay;

  @NonNull
  public final LinearLayout giveAwayCoinLayout;

  @NonNull
  public final ImageView ivCoinIcon;

  @NonNull
  public final ImageView ivVipSelector;

  @NonNull
  public final LinearLayout subscriptionPriceLayout;

  @NonNull
  public final TextView tvCoinCount;

  @NonNull
  public final TextView tvVipMonthPrice;

  @NonNull
  public final TextView tvVipNick;

  @NonNull
  public final TextView tvVipPrice;

  /**
   * Private so the only route to an instance is bind, which has verified every argument; the nine
   * child parameters follow alphabetical field order and several share a type, so misplaced
   * arguments compile silently.
   */
  private ItemVipPayMessageNormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clVipPay, @NonNull LinearLayout giveAwayCoinLayout,
      @NonNull ImageView ivCoinIcon, @NonNull ImageView ivVipSelector,
      @NonNull LinearLayout subscriptionPriceLayout, @NonNull TextView tvCoinCount,
      @NonNull TextView tvVipMonthPrice, @NonNull TextView tvVipNick,
      @NonNull TextView tvVipPrice) {
    this.rootView = rootView;
    this.clVipPay = clVipPay;
    this.giveAwayCoinLayout = giveAwayCoinLayout;
    this.ivCoinIcon = ivCoinIcon;
    this.ivVipSelector = ivVipSelector;
    this.subscriptionPriceLayout = subscriptionPriceLayout;
    this.tvCoinCount = tvCoinCount;
    this.tvVipMonthPrice = tvVipMonthPrice;
    this.tvVipNick = tvVipNick;
    this.tvVipPrice = tvVipPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipPayMessageNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the row's layout params are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipPayMessageNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false so the returned view is this row's root; when attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_vip_pay_message_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipPayMessageNormalBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // With nine lookups, only the first absent ID is reported; e.g. if tv_coin_count and
    // tv_vip_price are both missing, the break after tv_coin_count leaves id as R.id.tv_coin_count
    // and later lookups never run.
    missingId: {
      id = R.id.cl_vip_pay;
      // Each typed local relies on the view with that ID matching the declared class; a mismatch
      // throws ClassCastException.
      ConstraintLayout clVipPay = ViewBindings.findChildViewById(rootView, id);
      if (clVipPay == null) {
        break missingId;
      }

      id = R.id.give_away_coin_layout;
      LinearLayout giveAwayCoinLayout = ViewBindings.findChildViewById(rootView, id);
      if (giveAwayCoinLayout == null) {
        break missingId;
      }

      id = R.id.iv_coin_icon;
      ImageView ivCoinIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinIcon == null) {
        break missingId;
      }

      id = R.id.iv_vip_selector;
      ImageView ivVipSelector = ViewBindings.findChildViewById(rootView, id);
      if (ivVipSelector == null) {
        break missingId;
      }

      id = R.id.subscription_price_layout;
      LinearLayout subscriptionPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionPriceLayout == null) {
        break missingId;
      }

      id = R.id.tv_coin_count;
      TextView tvCoinCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinCount == null) {
        break missingId;
      }

      id = R.id.tv_vip_month_price;
      TextView tvVipMonthPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvVipMonthPrice == null) {
        break missingId;
      }

      id = R.id.tv_vip_nick;
      TextView tvVipNick = ViewBindings.findChildViewById(rootView, id);
      if (tvVipNick == null) {
        break missingId;
      }

      id = R.id.tv_vip_price;
      TextView tvVipPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPrice == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemVipPayMessageNormalBinding((ConstraintLayout) rootView, clVipPay,
          giveAwayCoinLayout, ivCoinIcon, ivVipSelector, subscriptionPriceLayout, tvCoinCount,
          tvVipMonthPrice, tvVipNick, tvVipPrice);
    }
    // The resolved resource name makes the exception point at the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
