/*
 * Gives typed access to the tab_wallet_layout views under a ConstraintLayout root: tabTitleLayout,
 * the plain View triangleUp and tvTabTitle. inflate inflates, optionally attaches to parent and
 * hands the root to bind. bind looks up all three children in that order and throws on the first
 * absent one, so the binding is only built when the layout contains every id.
 */
package com.video.videochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.videochat.R;

import net.csdn.roundview.RoundConstraintLayout;

public final class TabWalletLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundConstraintLayout tabTitleLayout;

  /**
   * Typed as a plain View, so the lookup accepts any view class carrying the triangle_up id.
   */
  @NonNull
  public final View triangleUp;

  @NonNull
  public final TextView tvTabTitle;

  private TabWalletLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundConstraintLayout tabTitleLayout, @NonNull View triangleUp,
      @NonNull TextView tvTabTitle) {
    this.rootView = rootView;
    this.tabTitleLayout = tabTitleLayout;
    this.triangleUp = triangleUp;
    this.tvTabTitle = tvTabTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabWalletLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabWalletLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only shapes the LayoutParams; attaching happens below and requires parent to
    // be non-null.
    View root = inflater.inflate(R.layout.tab_wallet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabWalletLayoutBinding bind(@NonNull View rootView) {
    int id;
    // For example, if triangle_up is absent, the break fires after tab_title_layout succeeds,
    // tv_tab_title is never searched, and the message names triangle_up.
    missingId: {
      id = R.id.tab_title_layout;
      RoundConstraintLayout tabTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabTitleLayout == null) {
        break missingId;
      }

      id = R.id.triangle_up;
      View triangleUp = ViewBindings.findChildViewById(rootView, id);
      if (triangleUp == null) {
        break missingId;
      }

      id = R.id.tv_tab_title;
      TextView tvTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTitle == null) {
        break missingId;
      }

      return new TabWalletLayoutBinding((ConstraintLayout) rootView, tabTitleLayout, triangleUp,
          tvTabTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
