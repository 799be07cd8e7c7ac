/*
 * Binds dialog_gift_selector_layout, whose root is a LinearLayout rather than a ConstraintLayout.
 * The root holds an indicator LinearLayout, a gift RecyclerView, and coin count and send
 * TextViews. inflate builds the tree and passes the root to bind, which checks the four ids in
 * order. bind returns a fully populated binding or throws, naming the first missing id.
 */
package com.video.videochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.videochat.R;

public final class DialogGiftSelectorLayoutBinding implements ViewBinding {
  /**
   * The root is a LinearLayout, so getRoot returns that type and bind casts to it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A separate LinearLayout child found by ll_indicator, distinct from the root even though it has
   * the same type.
   */
  @NonNull
  public final LinearLayout llIndicator;

  @NonNull
  public final RecyclerView rlvGift;

  @NonNull
  public final TextView tvCoinNum;

  @NonNull
  public final TextView tvSendGift;

  /**
   * Private; bind calls it only after all four children are found.
   */
  private DialogGiftSelectorLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llIndicator, @NonNull RecyclerView rlvGift,
      @NonNull TextView tvCoinNum, @NonNull TextView tvSendGift) {
    this.rootView = rootView;
    this.llIndicator = llIndicator;
    this.rlvGift = rlvGift;
    this.tvCoinNum = tvCoinNum;
    this.tvSendGift = tvSendGift;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiftSelectorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiftSelectorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; when attachToParent is true the addView below
    // requires it to be non-null.
    View root = inflater.inflate(R.layout.dialog_gift_selector_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiftSelectorLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The indicator is checked first, so it is the one reported if every child is missing.
      id = R.id.ll_indicator;
      LinearLayout llIndicator = ViewBindings.findChildViewById(rootView, id);
      if (llIndicator == null) {
        break missingId;
      }

      id = R.id.rlv_gift;
      RecyclerView rlvGift = ViewBindings.findChildViewById(rootView, id);
      if (rlvGift == null) {
        break missingId;
      }

      id = R.id.tv_coin_num;
      TextView tvCoinNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinNum == null) {
        break missingId;
      }

      id = R.id.tv_send_gift;
      TextView tvSendGift = ViewBindings.findChildViewById(rootView, id);
      if (tvSendGift == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind receives a root that is not a LinearLayout.
      return new DialogGiftSelectorLayoutBinding((LinearLayout) rootView, llIndicator, rlvGift,
          tvCoinNum, tvSendGift);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
