/*
 * Binds the views of the activity_coin_buy layout to typed fields so callers need no lookups of
 * their own. Both inflate overloads load the layout and hand its root to bind. bind looks up ten
 * required child views by id in a fixed order. It stops at the first absent one and throws
 * NullPointerException naming it; otherwise it builds an instance holding all ten. The root must
 * be a ConstraintLayout because bind casts it, and every field is final and set once in the
 * private constructor.
 */
package com.video.videochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.video.videochat.R;
import com.video.videochat.view.CommonTitleBarView;
import com.video.videochat.view.ViewPagerFixed;

import net.csdn.roundview.RoundLinearLayout;

/**
 * Holds one reference per required view; because the constructor is private, instances come only
 * from bind or the inflate overloads that call it.
 */
public final class ActivityCoinBuyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout contactUsLayout;

  @NonNull
  public final RoundLinearLayout llCoinInfo;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final CommonTitleBarView titleLayout;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView tvContactUs;

  @NonNull
  public final TextView tvMyCoins;

  @NonNull
  public final TextView tvUserCoinNum;

  @NonNull
  public final ViewPagerFixed viewPager;

  /**
   * Declared as plain View, so the view_tab_layout entry may be any View class without failing the
   * typed lookup in bind.
   */
  @NonNull
  public final View viewTabLayout;

  private ActivityCoinBuyBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout contactUsLayout, @NonNull RoundLinearLayout llCoinInfo,
      @NonNull TabLayout tabLayout, @NonNull CommonTitleBarView titleLayout,
      @NonNull ConstraintLayout topLayout, @NonNull TextView tvContactUs,
      @NonNull TextView tvMyCoins, @NonNull TextView tvUserCoinNum,
      @NonNull ViewPagerFixed viewPager, @NonNull View viewTabLayout) {
    this.rootView = rootView;
    this.contactUsLayout = contactUsLayout;
    this.llCoinInfo = llCoinInfo;
    this.tabLayout = tabLayout;
    this.titleLayout = titleLayout;
    this.topLayout = topLayout;
    this.tvContactUs = tvContactUs;
    this.tvMyCoins = tvMyCoins;
    this.tvUserCoinNum = tvUserCoinNum;
    this.viewPager = viewPager;
    this.viewTabLayout = viewTabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have no container LayoutParams to resolve
   * against until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityCoinBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoinBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build LayoutParams suited to parent while
    // the attach decision is left to the next step.
    View root = inflater.inflate(R.layout.activity_coin_buy, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order decides which id is reported: if contact_us_layout and ll_coin_info exist but
   * tab_layout does not, id holds R.id.tab_layout at the break and the message names tab_layout,
   * even when later views are also absent. A found view whose class does not match its field type
   * fails with ClassCastException instead.
   */
  @NonNull
  public static ActivityCoinBuyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.contact_us_layout;
      LinearLayout contactUsLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactUsLayout == null) {
        break missingId;
      }

      id = R.id.ll_coin_info;
      RoundLinearLayout llCoinInfo = ViewBindings.findChildViewById(rootView, id);
      if (llCoinInfo == null) {
        break missingId;
      }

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

      id = R.id.top_layout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_contact_us;
      TextView tvContactUs = ViewBindings.findChildViewById(rootView, id);
      if (tvContactUs == null) {
        break missingId;
      }

      id = R.id.tv_my_coins;
      TextView tvMyCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCoins == null) {
        break missingId;
      }

      id = R.id.tv_user_coin_num;
      TextView tvUserCoinNum = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCoinNum == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPagerFixed viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_tab_layout;
      View viewTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewTabLayout == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ActivityCoinBuyBinding((ConstraintLayout) rootView, contactUsLayout, llCoinInfo,
          tabLayout, titleLayout, topLayout, tvContactUs, tvMyCoins, tvUserCoinNum, viewPager,
          viewTabLayout);
    }
    // id still holds the value from the failed lookup, and getResourceName turns it into a
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
