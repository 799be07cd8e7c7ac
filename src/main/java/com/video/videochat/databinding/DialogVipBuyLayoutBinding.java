/*
 * Binds the dialog_vip_buy_layout resource, exposing its ConstraintLayout root and one
 * FrameLayout. There is only one child to find, so bind checks it directly instead of using a
 * labeled block. It throws a NullPointerException with the resource name when fl_container is
 * absent.
 */
package com.video.videochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.videochat.R;

public final class DialogVipBuyLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  private DialogVipBuyLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContainer) {
    this.rootView = rootView;
    this.flContainer = flContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipBuyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipBuyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. When attachToParent is true it must be non-null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_vip_buy_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipBuyLayoutBinding bind(@NonNull View rootView) {
    int id = R.id.fl_container;
    FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
    if (flContainer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is cast, not searched, so bind must receive a ConstraintLayout.
    return new DialogVipBuyLayoutBinding((ConstraintLayout) rootView, flContainer);
  }
}
