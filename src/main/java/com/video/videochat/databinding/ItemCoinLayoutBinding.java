/*
 * Binds a row on a ConstraintLayout root with ten required children: two containers, a picture,
 * six text views and a rounded tag view. inflate inflates the row and passes it to bind. bind
 * searches for each child by ID in declaration order and throws a NullPointerException naming the
 * first ID it cannot find. The resulting object only hands out those fixed references, with the
 * root available through getRoot.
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

public final class ItemCoinLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All eleven references, the root included, are assigned once in the constructor and are
   * non-null because bind throws before construction if any child is missing.
   */
  @NonNull
  public final ConstraintLayout clClock;

  /**
   * The view under cl_coin must be a RoundLinearLayout here; bind would throw ClassCastException
   * for another view type with that ID.
   */
  @NonNull
  public final RoundLinearLayout clCoin;

  @NonNull
  public final ConstraintLayout clCoinPay;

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

  @NonNull
  public final RoundTextView tvTagline;

  private ItemCoinLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clClock, @NonNull RoundLinearLayout clCoin,
      @NonNull ConstraintLayout clCoinPay, @NonNull ImageView ivCoinPic,
      @NonNull TextView tvCoinAward, @NonNull TextView tvCoinClock, @NonNull TextView tvCoinNum,
      @NonNull TextView tvCouponCoin, @NonNull TextView tvPrice, @NonNull RoundTextView tvTagline) {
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
    this.tvTagline = tvTagline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoinLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoinLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand instead of being passed to the inflater, so parent only
    // supplies layout parameters and the view is added once, by the addView below.
    View root = inflater.inflate(R.layout.item_coin_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoinLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID to id first, so a failed search leaves that ID for the error path.
    // For example, if everything through tv_price is found but tv_tagline is missing, the message
    // names tv_tagline. Lookups after the first failure are skipped.
    missingId: {
      id = R.id.cl_clock;
      ConstraintLayout clClock = ViewBindings.findChildViewById(rootView, id);
      if (clClock == null) {
        break missingId;
      }

      id = R.id.cl_coin;
      RoundLinearLayout clCoin = ViewBindings.findChildViewById(rootView, id);
      if (clCoin == null) {
        break missingId;
      }

      id = R.id.cl_coin_pay;
      // The generic lookup casts to the variable's declared type, so a cl_coin_pay view that is
      // not a ConstraintLayout throws ClassCastException here instead of breaking out.
      ConstraintLayout clCoinPay = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tv_tagline;
      RoundTextView tvTagline = ViewBindings.findChildViewById(rootView, id);
      if (tvTagline == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The root cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new ItemCoinLayoutBinding((ConstraintLayout) rootView, clClock, clCoin, clCoinPay,
          ivCoinPic, tvCoinAward, tvCoinClock, tvCoinNum, tvCouponCoin, tvPrice, tvTagline);
    }
    // getResourceName converts the numeric ID into its package-qualified resource name so the
    // message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
