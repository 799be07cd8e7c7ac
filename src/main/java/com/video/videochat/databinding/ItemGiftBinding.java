/*
 * Gives typed access to the views of the gift item layout. Both inflate methods end in bind, and
 * callers that already hold an inflated view can call bind directly. bind looks up each required
 * child by id and throws if any is absent, so a returned object always has every field set. The
 * object keeps final references only, so it stays tied to the one view tree it was built from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.videochat.R;

import net.csdn.roundview.RoundRelativeLayout;

public final class ItemGiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundRelativeLayout giftItem;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivLabel;

  /**
   * Same object as getRoot(): bind casts the root itself instead of searching for a child, so
   * changes made through llItem also affect the root.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvGiftPrice;

  private ItemGiftBinding(@NonNull LinearLayout rootView, @NonNull RoundRelativeLayout giftItem,
      @NonNull ImageView ivGift, @NonNull ImageView ivLabel, @NonNull LinearLayout llItem,
      @NonNull TextView tvGiftName, @NonNull TextView tvGiftPrice) {
    this.rootView = rootView;
    this.giftItem = giftItem;
    this.ivGift = ivGift;
    this.ivLabel = ivLabel;
    this.llItem = llItem;
    this.tvGiftName = tvGiftName;
    this.tvGiftPrice = tvGiftPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false, so parent only supplies layout params. The view is added afterwards
    // when attachToParent is true, and parent must then be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A break skips the constructor and lands on the throw below, with id still holding the failed
    // lookup. For example, a missing iv_label leaves id at R.id.iv_label.
    missingId: {
      id = R.id.gift_item;
      RoundRelativeLayout giftItem = ViewBindings.findChildViewById(rootView, id);
      if (giftItem == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_label;
      ImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      // There is no lookup here. The cast throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.tv_gift_name;
      TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tv_gift_price;
      TextView tvGiftPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftPrice == null) {
        break missingId;
      }

      return new ItemGiftBinding((LinearLayout) rootView, giftItem, ivGift, ivLabel, llItem,
          tvGiftName, tvGiftPrice);
    }
    // getResourceName returns the package:type/entry form, so the message names the exact missing
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
