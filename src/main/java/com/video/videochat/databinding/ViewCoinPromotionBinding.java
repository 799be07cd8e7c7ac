/*
 * Binds a coin promotion badge, a ConstraintLayout root that contains an image and a countdown
 * label. Unlike the other bindings here, one field is the root itself, taken by a cast before any
 * lookup, and only two children are searched for. inflate creates the views and hands them to
 * bind, which throws with the absent id's name when a child is missing.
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

/**
 * A view binding for the layout file {@code res/layout/view_coin_promotion.xml}.
 */
public final class ViewCoinPromotionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, so getRoot and this field refer to one view.
   */
  @NonNull
  public final ConstraintLayout icItem;

  @NonNull
  public final ImageView ivCoinPromotion;

  @NonNull
  public final TextView tvCountdown;

  private ViewCoinPromotionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout icItem, @NonNull ImageView ivCoinPromotion,
      @NonNull TextView tvCountdown) {
    this.rootView = rootView;
    this.icItem = icItem;
    this.ivCoinPromotion = ivCoinPromotion;
    this.tvCountdown = tvCountdown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCoinPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCoinPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_coin_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCoinPromotionBinding bind(@NonNull View rootView) {
    // The root layout itself is the icItem view.
    ConstraintLayout icItem = (ConstraintLayout) rootView;

      // The root cast above runs first, so a root that is not a ConstraintLayout throws
      // ClassCastException before any child is looked up.
      int id;
      missingId: {
          id = R.id.iv_coin_promotion;
          // findChildViewById does not test the root, which is why the root's own view is taken by
          // cast rather than looked up here.
          ImageView ivCoinPromotion = ViewBindings.findChildViewById(rootView, id);
          if (ivCoinPromotion == null) {
              break missingId;
          }

          id = R.id.tv_countdown;
          TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
          if (tvCountdown == null) {
              break missingId;
          }

          // The same root is passed twice, once as rootView and once as icItem.
          return new ViewCoinPromotionBinding((ConstraintLayout) rootView, icItem, ivCoinPromotion,
                  tvCountdown);
      }
      // id holds whichever of the two lookups returned null first.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
