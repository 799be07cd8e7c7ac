/*
 * Holds typed references to the views of the dialog_coin_promotion layout so callers can use them
 * without their own id lookups. Either inflate overload inflates the layout and passes the root to
 * bind. bind looks up twelve child views by id in a fixed order and only then builds the instance
 * through the private constructor. A missing view stops the lookup at that id and throws, so any
 * binding that is built has every field set. The root must be a ConstraintLayout, because bind
 * casts it.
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
import com.video.videochat.view.EmptyControlVideo;

import net.csdn.roundview.RoundConstraintLayout;

public final class DialogCoinPromotionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundConstraintLayout clCoinPromotion;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPromotionPic;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final TextView tvCoinDiscountsInfo;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvDiscountsPrice;

  @NonNull
  public final TextView tvPromotionCoinAdd;

  @NonNull
  public final TextView tvPromotionCoinNum;

  @NonNull
  public final TextView tvPromotionCoins;

  @NonNull
  public final TextView tvRealPrice;

  /**
   * Video view type from this app's view package; it is looked up last, so it is reported missing
   * only after the eleven earlier ids were all found.
   */
  @NonNull
  public final EmptyControlVideo videoPlayer;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already passed
   * its null check there.
   */
  private DialogCoinPromotionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundConstraintLayout clCoinPromotion, @NonNull ImageView ivClose,
      @NonNull ImageView ivPromotionPic, @NonNull LinearLayout llPrice,
      @NonNull TextView tvCoinDiscountsInfo, @NonNull TextView tvContinue,
      @NonNull TextView tvDiscountsPrice, @NonNull TextView tvPromotionCoinAdd,
      @NonNull TextView tvPromotionCoinNum, @NonNull TextView tvPromotionCoins,
      @NonNull TextView tvRealPrice, @NonNull EmptyControlVideo videoPlayer) {
    this.rootView = rootView;
    this.clCoinPromotion = clCoinPromotion;
    this.ivClose = ivClose;
    this.ivPromotionPic = ivPromotionPic;
    this.llPrice = llPrice;
    this.tvCoinDiscountsInfo = tvCoinDiscountsInfo;
    this.tvContinue = tvContinue;
    this.tvDiscountsPrice = tvDiscountsPrice;
    this.tvPromotionCoinAdd = tvPromotionCoinAdd;
    this.tvPromotionCoinNum = tvPromotionCoinNum;
    this.tvPromotionCoins = tvPromotionCoins;
    this.tvRealPrice = tvRealPrice;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCoinPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCoinPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, so the inflater uses parent only to build the root's layout params
    // and the addView below does the attaching; calling with attachToParent true therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_coin_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCoinPromotionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cl_coin_promotion;
      RoundConstraintLayout clCoinPromotion = ViewBindings.findChildViewById(rootView, id);
      if (clCoinPromotion == null) {
        break missingId;
      }

      // If iv_close is absent, id already holds R.id.iv_close at this point, so the exception
      // names iv_close even though cl_coin_promotion was found.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_promotion_pic;
      ImageView ivPromotionPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPromotionPic == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.tv_coin_discounts_info;
      TextView tvCoinDiscountsInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinDiscountsInfo == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_discounts_price;
      TextView tvDiscountsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountsPrice == null) {
        break missingId;
      }

      id = R.id.tv_promotion_coin_add;
      TextView tvPromotionCoinAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotionCoinAdd == null) {
        break missingId;
      }

      id = R.id.tv_promotion_coin_num;
      TextView tvPromotionCoinNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotionCoinNum == null) {
        break missingId;
      }

      id = R.id.tv_promotion_coins;
      TextView tvPromotionCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotionCoins == null) {
        break missingId;
      }

      id = R.id.tv_real_price;
      TextView tvRealPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRealPrice == null) {
        break missingId;
      }

      id = R.id.video_player;
      EmptyControlVideo videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null; the cast throws ClassCastException
      // if rootView is not a ConstraintLayout.
      return new DialogCoinPromotionBinding((ConstraintLayout) rootView, clCoinPromotion, ivClose,
          ivPromotionPic, llPrice, tvCoinDiscountsInfo, tvContinue, tvDiscountsPrice,
          tvPromotionCoinAdd, tvPromotionCoinNum, tvPromotionCoins, tvRealPrice, videoPlayer);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name, for example
    // one ending in id/iv_close, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
