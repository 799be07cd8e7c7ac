/*
 * Binds a row on a ConstraintLayout root with nine required children: a rounded linear container,
 * a constraint container, two images, four text views and a rounded text tag. Either inflate
 * overload inflates the row and passes it to bind. bind resolves each child by ID in a fixed order
 * and throws a NullPointerException naming the first ID that is absent. The binding holds only
 * these references and changes none of them after construction.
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

import net.csdn.roundview.RoundLinearLayout;
import net.csdn.roundview.RoundTextView;

public final class ItemCoinSubLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Non-null by construction: bind reaches the constructor only after every lookup has returned a
   * view.
   */
  @NonNull
  public final RoundLinearLayout clCoin;

  @NonNull
  public final ConstraintLayout clCoinPay;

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

  @NonNull
  public final RoundTextView tvTagline;

  private ItemCoinSubLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundLinearLayout clCoin, @NonNull ConstraintLayout clCoinPay,
      @NonNull ImageView ivCoinPic, @NonNull ImageView ivExplain, @NonNull TextView tvCoinNum,
      @NonNull TextView tvCoinTime, @NonNull TextView tvCouponCoin, @NonNull TextView tvPrice,
      @NonNull RoundTextView tvTagline) {
    this.rootView = rootView;
    this.clCoin = clCoin;
    this.clCoinPay = clCoinPay;
    this.ivCoinPic = ivCoinPic;
    this.ivExplain = ivExplain;
    this.tvCoinNum = tvCoinNum;
    this.tvCoinTime = tvCoinTime;
    this.tvCouponCoin = tvCouponCoin;
    this.tvPrice = tvPrice;
    this.tvTagline = tvTagline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoinSubLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoinSubLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent provide layout parameters only. The explicit addView
    // below attaches the row when attachToParent is true, and does so once.
    View root = inflater.inflate(R.layout.item_coin_sub_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoinSubLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every search, so a break out of the block leaves it holding the ID that
    // failed. For example, with cl_coin through iv_coin_pic found and iv_explain missing, the
    // message names iv_explain and tv_coin_num onward are never searched.
    missingId: {
      id = R.id.cl_coin;
      // The lookup's generic type comes from this variable, so a cl_coin view of another class
      // throws ClassCastException here instead of breaking.
      RoundLinearLayout clCoin = ViewBindings.findChildViewById(rootView, id);
      if (clCoin == null) {
        break missingId;
      }

      id = R.id.cl_coin_pay;
      ConstraintLayout clCoinPay = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tv_tagline;
      RoundTextView tvTagline = ViewBindings.findChildViewById(rootView, id);
      if (tvTagline == null) {
        break missingId;
      }

      // Runs only after all nine lookups succeed. Casting the root throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new ItemCoinSubLayoutBinding((ConstraintLayout) rootView, clCoin, clCoinPay, ivCoinPic,
          ivExplain, tvCoinNum, tvCoinTime, tvCouponCoin, tvPrice, tvTagline);
    }
    // Turns the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
