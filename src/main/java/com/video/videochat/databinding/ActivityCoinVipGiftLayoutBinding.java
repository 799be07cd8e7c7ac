/*
 * Wraps the root of the activity_coin_vip_gift_layout layout, which exposes no child views. bind
 * only checks and casts that root, and inflate loads the layout, optionally adds it to a parent,
 * then delegates to bind.
 */
package com.video.videochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.video.videochat.R;

public final class ActivityCoinVipGiftLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityCoinVipGiftLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoinVipGiftLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoinVipGiftLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_coin_vip_gift_layout, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoinVipGiftLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the supplied root is not a ConstraintLayout.
    return new ActivityCoinVipGiftLayoutBinding((ConstraintLayout) rootView);
  }
}
