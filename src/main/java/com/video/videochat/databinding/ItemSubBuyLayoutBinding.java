/*
 * Typed access to a buy item layout with two rounded ConstraintLayout containers, a coin image, an
 * explain icon and four text views for coin count, time, coupon coin and price. Callers can
 * inflate it with or without a parent, or bind an existing root. bind finds the eight children by
 * id in order and returns a holder whose fields all point at non-null views. Otherwise it stops at
 * the first absent id with a NullPointerException naming it.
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

public final class ItemSubBuyLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundConstraintLayout clCoin;

  @NonNull
  public final RoundConstraintLayout clCoinPay;

  @NonNull
  public final ImageView ivCoinPic;

  @NonNull
  public final ImageView ivExplain;

  @NonNull
  public final TextView tvCoinNum;

  @NonNull
  public final TextView tvCoinTime;

  @NonNull
  public final TextView tvCouponCoin;

  @NonNull
  public final TextView tvPrice;

  /**
   * Receives the eight views bind found plus the root; bind is its only caller in this class.
   */
  private ItemSubBuyLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundConstraintLayout clCoin, @NonNull RoundConstraintLayout clCoinPay,
      @NonNull ImageView ivCoinPic, @NonNull ImageView ivExplain, @NonNull TextView tvCoinNum,
      @NonNull TextView tvCoinTime, @NonNull TextView tvCouponCoin, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.clCoin = clCoin;
    this.clCoinPay = clCoinPay;
    this.ivCoinPic = ivCoinPic;
    this.ivExplain = ivExplain;
    this.tvCoinNum = tvCoinNum;
    this.tvCoinTime = tvCoinTime;
    this.tvCouponCoin = tvCouponCoin;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubBuyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubBuyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the parent supply the root's layout
    // parameters without adding it. addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sub_buy_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubBuyLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    // Eight lookups run in order, cl_coin to tv_price. id tracks the current one so the error
    // below can name it.
    missingId: {
      id = R.id.cl_coin;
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

      id = R.id.iv_explain;
      ImageView ivExplain = ViewBindings.findChildViewById(rootView, id);
      if (ivExplain == null) {
        break missingId;
      }

      id = R.id.tv_coin_num;
      TextView tvCoinNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinNum == null) {
        break missingId;
      }

      id = R.id.tv_coin_time;
      TextView tvCoinTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinTime == null) {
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

      // Reached only when all eight lookups returned views; the root cast requires a
      // ConstraintLayout root.
      return new ItemSubBuyLayoutBinding((ConstraintLayout) rootView, clCoin, clCoinPay, ivCoinPic,
          ivExplain, tvCoinNum, tvCoinTime, tvCouponCoin, tvPrice);
    }
    // If tv_coin_time were absent, the five earlier lookups would succeed and id would equal
    // R.id.tv_coin_time. The message would then carry that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
