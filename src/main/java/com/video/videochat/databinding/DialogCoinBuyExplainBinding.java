/*
 * Binds dialog_coin_buy_explain: a ConstraintLayout root with a coin pay container and layout,
 * close and coin images, and six texts for coin explanation, hint, subscribe label, price, status
 * and VIP tips. Views are resolved once in bind, which both inflate overloads call, and the ten
 * references stay in final fields for the binding's lifetime. A missing child stops binding with a
 * NullPointerException naming its id; a child or root of the wrong class stops it with a
 * ClassCastException.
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

public final class DialogCoinBuyExplainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The pay area has two separate views, this ConstraintLayout and llCoinPay, each with its own
   * id, and both must exist.
   */
  @NonNull
  public final ConstraintLayout clCoinPay;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCoinPic;

  @NonNull
  public final LinearLayout llCoinPay;

  @NonNull
  public final TextView tvCoinExplain;

  @NonNull
  public final TextView tvCoinHint;

  @NonNull
  public final TextView tvSubscribe;

  @NonNull
  public final TextView tvSubscribePrice;

  @NonNull
  public final TextView tvSubscribeStatus;

  @NonNull
  public final TextView tvVipTips;

  /**
   * Private so that only bind, after all lookups succeed, can create a binding; the argument order
   * matches the field order.
   */
  private DialogCoinBuyExplainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCoinPay, @NonNull ImageView ivClose, @NonNull ImageView ivCoinPic,
      @NonNull LinearLayout llCoinPay, @NonNull TextView tvCoinExplain,
      @NonNull TextView tvCoinHint, @NonNull TextView tvSubscribe,
      @NonNull TextView tvSubscribePrice, @NonNull TextView tvSubscribeStatus,
      @NonNull TextView tvVipTips) {
    this.rootView = rootView;
    this.clCoinPay = clCoinPay;
    this.ivClose = ivClose;
    this.ivCoinPic = ivCoinPic;
    this.llCoinPay = llCoinPay;
    this.tvCoinExplain = tvCoinExplain;
    this.tvCoinHint = tvCoinHint;
    this.tvSubscribe = tvSubscribe;
    this.tvSubscribePrice = tvSubscribePrice;
    this.tvSubscribeStatus = tvSubscribeStatus;
    this.tvVipTips = tvVipTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCoinBuyExplainBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; the caller decides where it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCoinBuyExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.dialog_coin_buy_explain, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static DialogCoinBuyExplainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.cl_coin_pay;
      ConstraintLayout clCoinPay = ViewBindings.findChildViewById(rootView, id);
      if (clCoinPay == null) {
        break missingId;
      }

      // iv_close is the same id constant used in dialog_attendance; lookups are confined to this
      // root, so the two do not conflict.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_coin_pic;
      ImageView ivCoinPic = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinPic == null) {
        break missingId;
      }

      id = R.id.ll_coin_pay;
      LinearLayout llCoinPay = ViewBindings.findChildViewById(rootView, id);
      if (llCoinPay == null) {
        break missingId;
      }

      id = R.id.tv_coin_explain;
      TextView tvCoinExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinExplain == null) {
        break missingId;
      }

      id = R.id.tv_coin_hint;
      TextView tvCoinHint = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinHint == null) {
        break missingId;
      }

      id = R.id.tv_subscribe;
      TextView tvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribe == null) {
        break missingId;
      }

      // The three subscribe texts have separate ids, so a layout that merges price and status into
      // one view fails here at tv_subscribe_price or tv_subscribe_status.
      id = R.id.tv_subscribe_price;
      TextView tvSubscribePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribePrice == null) {
        break missingId;
      }

      id = R.id.tv_subscribe_status;
      TextView tvSubscribeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribeStatus == null) {
        break missingId;
      }

      id = R.id.tv_vip_tips;
      TextView tvVipTips = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTips == null) {
        break missingId;
      }

      // The root cast waits until all ten children exist, so a wrong root type is reported only
      // for layouts that are otherwise complete.
      return new DialogCoinBuyExplainBinding((ConstraintLayout) rootView, clCoinPay, ivClose,
          ivCoinPic, llCoinPay, tvCoinExplain, tvCoinHint, tvSubscribe, tvSubscribePrice,
          tvSubscribeStatus, tvVipTips);
    }
    // Example: if only tv_vip_tips is absent, nine lookups succeed and the message names
    // tv_vip_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
