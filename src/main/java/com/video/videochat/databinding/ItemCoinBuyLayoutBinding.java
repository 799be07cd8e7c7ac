/*
 * Binds a row built on a ConstraintLayout root with nine required children, two of them
 * RoundConstraintLayouts. inflate builds the row from its layout and hands it to bind. bind finds
 * the children one by one in a fixed order and throws a NullPointerException naming the first ID
 * that is not found. Once constructed, the binding keeps no state beyond these fixed view
 * references.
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

import net.csdn.roundview.RoundConstraintLayout;

public final class ItemCoinBuyLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is non-null once an instance exists, because bind throws before the
   * constructor runs if any lookup fails.
   */
  @NonNull
  public final ConstraintLayout clClock;

  @NonNull
  public final RoundConstraintLayout clCoin;

  @NonNull
  public final RoundConstraintLayout clCoinPay;

  @NonNull
  public final ImageView ivCoinPic;

  @NonNull
  public final TextView tvCoinAward;

  @NonNull
  public final TextView tvCoinClock;

  @NonNull
  public final TextView tvCoinNum;

  @NonNull
  public final TextView tvCouponCoin;

  @NonNull
  public final TextView tvPrice;

  private ItemCoinBuyLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clClock, @NonNull RoundConstraintLayout clCoin,
      @NonNull RoundConstraintLayout clCoinPay, @NonNull ImageView ivCoinPic,
      @NonNull TextView tvCoinAward, @NonNull TextView tvCoinClock, @NonNull TextView tvCoinNum,
      @NonNull TextView tvCouponCoin, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.clClock = clClock;
    this.clCoin = clCoin;
    this.clCoinPay = clCoinPay;
    this.ivCoinPic = ivCoinPic;
    this.tvCoinAward = tvCoinAward;
    this.tvCoinClock = tvCoinClock;
    this.tvCoinNum = tvCoinNum;
    this.tvCouponCoin = tvCouponCoin;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoinBuyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoinBuyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached so parent only sets its layout parameters. It is added
    // explicitly below when attachToParent is true, which keeps it from being attached twice.
    View root = inflater.inflate(R.layout.item_coin_buy_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoinBuyLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned just before each search, so the break carries the failing ID to the error
    // path. For example, if the first eight lookups succeed and tv_price is absent, id equals
    // R.id.tv_price when the block exits.
    missingId: {
      id = R.id.cl_clock;
      ConstraintLayout clClock = ViewBindings.findChildViewById(rootView, id);
      if (clClock == null) {
        break missingId;
      }

      id = R.id.cl_coin;
      // The generic lookup returns the type of the receiving variable. A view with this ID that is
      // not a RoundConstraintLayout raises ClassCastException at this assignment; it does not
      // reach the break.
      RoundConstraintLayout clCoin = ViewBindings.findChildViewById(rootView, id);
      if (clCoin == null) {
        break missingId;
      }

      id = R.id.cl_coin_pay;
      RoundConstraintLayout clCoinPay = ViewBindings.findChildViewById(rootView, id);
      if (clCoinPay == null) {
        break missingId;
      }

      id = R.id.iv_coin_pic;
      ImageView ivCoinPic = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinPic == null) {
        break missingId;
      }

      id = R.id.tv_coin_award;
      TextView tvCoinAward = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinAward == null) {
        break missingId;
      }

      id = R.id.tv_coin_clock;
      TextView tvCoinClock = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinClock == null) {
        break missingId;
      }

      id = R.id.tv_coin_num;
      TextView tvCoinNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinNum == null) {
        break missingId;
      }

      id = R.id.tv_coupon_coin;
      TextView tvCouponCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponCoin == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The root cast fails with ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new ItemCoinBuyLayoutBinding((ConstraintLayout) rootView, clClock, clCoin, clCoinPay,
          ivCoinPic, tvCoinAward, tvCoinClock, tvCoinNum, tvCouponCoin, tvPrice);
    }
    // The numeric ID is resolved to its resource name so the exception message tells which view is
    // missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
