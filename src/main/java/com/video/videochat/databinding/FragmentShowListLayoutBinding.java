/*
 * Binds the fragment_show_list_layout tree to final fields: a ConstraintLayout root with two
 * ImageViews, a Material TabLayout, a CommonTitleBarView, a ViewPagerFixed and a plain View named
 * viewRedPoint. inflate builds the tree and may attach it to a parent before bind resolves all six
 * ids in order. A binding exists only when every one is found, so callers can use its fields
 * without null checks.
 */
package com.video.videochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.video.videochat.R;
import com.video.videochat.view.CommonTitleBarView;
import com.video.videochat.view.ViewPagerFixed;

public final class FragmentShowListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCountryFlag;

  @NonNull
  public final ImageView ivProTop;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final CommonTitleBarView titleLayout;

  @NonNull
  public final ViewPagerFixed viewPager;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewRedPoint;

  /**
   * ivCountryFlag and ivProTop share a type; keep their order in line with the call in bind, or
   * they would be swapped without a compile error.
   */
  private FragmentShowListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCountryFlag, @NonNull ImageView ivProTop,
      @NonNull TabLayout tabLayout, @NonNull CommonTitleBarView titleLayout,
      @NonNull ViewPagerFixed viewPager, @NonNull View viewRedPoint) {
    this.rootView = rootView;
    this.ivCountryFlag = ivCountryFlag;
    this.ivProTop = ivProTop;
    this.tabLayout = tabLayout;
    this.titleLayout = titleLayout;
    this.viewPager = viewPager;
    this.viewRedPoint = viewRedPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShowListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root; the parent only provides
    // layout params.
    View root = inflater.inflate(R.layout.fragment_show_list_layout, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and the parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowListLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.iv_country_flag;
      ImageView ivCountryFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivCountryFlag == null) {
        break missingId;
      }

      id = R.id.iv_pro_top;
      ImageView ivProTop = ViewBindings.findChildViewById(rootView, id);
      if (ivProTop == null) {
        break missingId;
      }

      // findChildViewById is generic, so the found view is cast to TabLayout at this assignment.
      // If another widget type carries this id, the assignment fails with ClassCastException.
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      CommonTitleBarView titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPagerFixed viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_red_point;
      View viewRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (viewRedPoint == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws even though all six
      // children were found.
      return new FragmentShowListLayoutBinding((ConstraintLayout) rootView, ivCountryFlag,
          ivProTop, tabLayout, titleLayout, viewPager, viewRedPoint);
    }
    // For example, if view_red_point is the first id not found, the name ends in id/view_red_point
    // and becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
