/*
 * Inflates fragment_dynamic_list_layout and binds its ConstraintLayout root plus five children:
 * two ImageViews, a TabLayout, a nested ConstraintLayout and a ViewPagerFixed. Callers get
 * instances only through inflate or bind. bind resolves each id in turn before calling the private
 * constructor, so an instance never holds a null view.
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
import com.video.videochat.view.ViewPagerFixed;

public final class FragmentDynamicListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPostNews;

  @NonNull
  public final ImageView ivProTop;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * A ConstraintLayout found beneath the root, distinct from rootView even though it has the same
   * class.
   */
  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final ViewPagerFixed viewPager;

  private FragmentDynamicListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPostNews, @NonNull ImageView ivProTop, @NonNull TabLayout tabLayout,
      @NonNull ConstraintLayout titleLayout, @NonNull ViewPagerFixed viewPager) {
    this.rootView = rootView;
    this.ivPostNews = ivPostNews;
    this.ivProTop = ivProTop;
    this.tabLayout = tabLayout;
    this.titleLayout = titleLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDynamicListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without container layout params; the caller adds it where
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDynamicListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the branch below does it so bind always receives the new root
    // rather than the parent, and that branch needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dynamic_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamicListLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.iv_post_news;
      ImageView ivPostNews = ViewBindings.findChildViewById(rootView, id);
      if (ivPostNews == null) {
        break missingId;
      }

      id = R.id.iv_pro_top;
      ImageView ivProTop = ViewBindings.findChildViewById(rootView, id);
      if (ivProTop == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // Example: if the first four ids resolve but viewPager does not, id is R.id.viewPager at the
      // break and the exception names that entry; nothing is constructed.
      ViewPagerFixed viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout; anything else throws
      // ClassCastException here.
      return new FragmentDynamicListLayoutBinding((ConstraintLayout) rootView, ivPostNews, ivProTop,
          tabLayout, titleLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
