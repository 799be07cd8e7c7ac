/*
 * Wraps the dialog_sign_awars resource and exposes typed references to its ConstraintLayout root,
 * three nested ConstraintLayouts, six ImageViews and two TextViews. The inflate overloads create
 * the view tree and pass it to bind. bind resolves every child once in a fixed order and builds
 * the binding only when all eleven are found. Callers then use the public final fields directly
 * instead of calling findViewById.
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

public final class DialogSignAwarsBinding implements ViewBinding {
  /**
   * Private, so the only way to reach it is getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clItemOne;

  @NonNull
  public final ConstraintLayout clItemThree;

  @NonNull
  public final ConstraintLayout clItemTwo;

  @NonNull
  public final ImageView ivOneAwardCoin;

  @NonNull
  public final ImageView ivThreeAwardCard;

  @NonNull
  public final ImageView ivThreeAwardCoin;

  @NonNull
  public final ImageView ivThreeAwardCoins;

  @NonNull
  public final ImageView ivTwoAwardCard;

  @NonNull
  public final ImageView ivTwoAwardCoin;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvAwardInfo;

  private DialogSignAwarsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemOne, @NonNull ConstraintLayout clItemThree,
      @NonNull ConstraintLayout clItemTwo, @NonNull ImageView ivOneAwardCoin,
      @NonNull ImageView ivThreeAwardCard, @NonNull ImageView ivThreeAwardCoin,
      @NonNull ImageView ivThreeAwardCoins, @NonNull ImageView ivTwoAwardCard,
      @NonNull ImageView ivTwoAwardCoin, @NonNull TextView tvAdd, @NonNull TextView tvAwardInfo) {
    this.rootView = rootView;
    this.clItemOne = clItemOne;
    this.clItemThree = clItemThree;
    this.clItemTwo = clItemTwo;
    this.ivOneAwardCoin = ivOneAwardCoin;
    this.ivThreeAwardCard = ivThreeAwardCard;
    this.ivThreeAwardCoin = ivThreeAwardCoin;
    this.ivThreeAwardCoins = ivThreeAwardCoins;
    this.ivTwoAwardCard = ivTwoAwardCard;
    this.ivTwoAwardCoin = ivTwoAwardCoin;
    this.tvAdd = tvAdd;
    this.tvAwardInfo = tvAwardInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignAwarsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the inflater creates no layout params for the
    // root and the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignAwarsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false and applied through addView
    // instead. This keeps the returned root as the inflated layout rather than the parent.
    View root = inflater.inflate(R.layout.dialog_sign_awars, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignAwarsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical order of ID name, and the first null breaks out with id still
    // set to that view's ID. If cl_item_one and cl_item_three are present but cl_item_two is
    // missing, the error names cl_item_two and the eight remaining views are not searched.
    missingId: {
      id = R.id.cl_item_one;
      ConstraintLayout clItemOne = ViewBindings.findChildViewById(rootView, id);
      if (clItemOne == null) {
        break missingId;
      }

      id = R.id.cl_item_three;
      ConstraintLayout clItemThree = ViewBindings.findChildViewById(rootView, id);
      if (clItemThree == null) {
        break missingId;
      }

      id = R.id.cl_item_two;
      ConstraintLayout clItemTwo = ViewBindings.findChildViewById(rootView, id);
      if (clItemTwo == null) {
        break missingId;
      }

      id = R.id.iv_one_award_coin;
      ImageView ivOneAwardCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivOneAwardCoin == null) {
        break missingId;
      }

      id = R.id.iv_three_award_card;
      ImageView ivThreeAwardCard = ViewBindings.findChildViewById(rootView, id);
      if (ivThreeAwardCard == null) {
        break missingId;
      }

      id = R.id.iv_three_award_coin;
      ImageView ivThreeAwardCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivThreeAwardCoin == null) {
        break missingId;
      }

      id = R.id.iv_three_award_coins;
      ImageView ivThreeAwardCoins = ViewBindings.findChildViewById(rootView, id);
      if (ivThreeAwardCoins == null) {
        break missingId;
      }

      id = R.id.iv_two_award_card;
      ImageView ivTwoAwardCard = ViewBindings.findChildViewById(rootView, id);
      if (ivTwoAwardCard == null) {
        break missingId;
      }

      id = R.id.iv_two_award_coin;
      ImageView ivTwoAwardCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivTwoAwardCoin == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_award_info;
      TextView tvAwardInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAwardInfo == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. Casting rootView throws ClassCastException
      // if bind is given a root that is not a ConstraintLayout.
      return new DialogSignAwarsBinding((ConstraintLayout) rootView, clItemOne, clItemThree,
          clItemTwo, ivOneAwardCoin, ivThreeAwardCard, ivThreeAwardCoin, ivThreeAwardCoins,
          ivTwoAwardCard, ivTwoAwardCoin, tvAdd, tvAwardInfo);
    }
    // getResourceName converts the int ID into its package-qualified name, so the
    // NullPointerException message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
