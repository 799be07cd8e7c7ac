/*
 * Inflates the view_mine_force_vip_layout resource and keeps typed references to its wallet, daily
 * reward, VIP and benefit widgets so callers reach them without repeated id lookups. Both inflate
 * overloads end in bind, which is the only caller of the private constructor. bind looks up every
 * required child by id in a fixed order and stops at the first one it cannot find, throwing a
 * NullPointerException that carries that id's resource name. When every lookup succeeds, bind
 * casts the given view to ConstraintLayout and builds a binding whose fields are all final and set
 * exactly once.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.videochat.R;
import com.video.videochat.view.GoldCommonView;

import net.csdn.roundview.RoundConstraintLayout;
import net.csdn.roundview.RoundTextView;
import net.csdn.roundview.RoundView;

import org.libpag.PAGImageView;

/**
 * This is used to access the UI widgets in view_mine_force_vip_layout.
 */
@SuppressWarnings("unused")
public final class ViewMineForceVipLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the view passed to bind, so it is the top
   * of the inflated hierarchy, not one of the child lookups.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundView bottomView;

  @NonNull
  public final RoundConstraintLayout dailyRewardLayout;

  @NonNull
  public final RoundConstraintLayout forceVipRootLayout;

  @NonNull
  public final GoldCommonView goldView;

  @NonNull
  public final ImageView ivDailyReward;

  @NonNull
  public final ImageView ivFlash;

  @NonNull
  public final ImageView ivPrivilegeTopBg;

  @NonNull
  public final ImageView ivVipAvatar;

  @NonNull
  public final ImageView ivWallet;

  @NonNull
  public final ImageView ivWalletArrow;

  @NonNull
  public final LinearLayout llAdvancedFeatures;

  @NonNull
  public final PAGImageView pagFeaturesBg;

  @NonNull
  public final NestedScrollView privilegesItemLayout;

  @NonNull
  public final RoundTextView proTag;

  @NonNull
  public final RecyclerView rvBenefit;

  @NonNull
  public final TextView tvAdvancedFeatures;

  @NonNull
  public final RoundTextView tvDailyRewardReceive;

  @NonNull
  public final RoundTextView tvFreeVideCallReceive;

  /**
   * Despite its prefix, this reference is typed ImageView, and bind assigns the lookup result to
   * that type.
   */
  @NonNull
  public final ImageView tvFreeVideCallReceiveTips;

  @NonNull
  public final RoundTextView tvGetItNow;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvUnlockCall;

  @NonNull
  public final TextView tvUnlockUnlimitedMatches;

  @NonNull
  public final TextView tvUnlockUnlimitedMessages;

  @NonNull
  public final TextView tvVipBenefit;

  @NonNull
  public final TextView tvVipDate;

  @NonNull
  public final TextView tvVipDiscount;

  @NonNull
  public final TextView tvVipTitle;

  @NonNull
  public final TextView tvWallet;

  @NonNull
  public final TextView tvWalletCount;

  @NonNull
  public final RoundConstraintLayout vipLayout;

  /**
   * This is a child looked up by id beneath the root, not the root itself. The root is held in
   * rootView and returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout vipRootLayout;

  @NonNull
  public final RoundConstraintLayout walletLayout;

  /**
   * Only bind calls this, and only after all 33 child lookups have returned non-null views, so
   * every public field of a constructed binding refers to a real view.
   */
  private ViewMineForceVipLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundView bottomView, @NonNull RoundConstraintLayout dailyRewardLayout,
      @NonNull RoundConstraintLayout forceVipRootLayout, @NonNull GoldCommonView goldView,
      @NonNull ImageView ivDailyReward, @NonNull ImageView ivFlash,
      @NonNull ImageView ivPrivilegeTopBg, @NonNull ImageView ivVipAvatar,
      @NonNull ImageView ivWallet, @NonNull ImageView ivWalletArrow,
      @NonNull LinearLayout llAdvancedFeatures, @NonNull PAGImageView pagFeaturesBg,
      @NonNull NestedScrollView privilegesItemLayout, @NonNull RoundTextView proTag,
      @NonNull RecyclerView rvBenefit, @NonNull TextView tvAdvancedFeatures,
      @NonNull RoundTextView tvDailyRewardReceive, @NonNull RoundTextView tvFreeVideCallReceive,
      @NonNull ImageView tvFreeVideCallReceiveTips, @NonNull RoundTextView tvGetItNow,
      @NonNull TextView tvSetting, @NonNull TextView tvUnlockCall,
      @NonNull TextView tvUnlockUnlimitedMatches, @NonNull TextView tvUnlockUnlimitedMessages,
      @NonNull TextView tvVipBenefit, @NonNull TextView tvVipDate,
      @NonNull TextView tvVipDiscount, @NonNull TextView tvVipTitle, @NonNull TextView tvWallet,
      @NonNull TextView tvWalletCount, @NonNull RoundConstraintLayout vipLayout,
      @NonNull ConstraintLayout vipRootLayout, @NonNull RoundConstraintLayout walletLayout) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.dailyRewardLayout = dailyRewardLayout;
    this.forceVipRootLayout = forceVipRootLayout;
    this.goldView = goldView;
    this.ivDailyReward = ivDailyReward;
    this.ivFlash = ivFlash;
    this.ivPrivilegeTopBg = ivPrivilegeTopBg;
    this.ivVipAvatar = ivVipAvatar;
    this.ivWallet = ivWallet;
    this.ivWalletArrow = ivWalletArrow;
    this.llAdvancedFeatures = llAdvancedFeatures;
    this.pagFeaturesBg = pagFeaturesBg;
    this.privilegesItemLayout = privilegesItemLayout;
    this.proTag = proTag;
    this.rvBenefit = rvBenefit;
    this.tvAdvancedFeatures = tvAdvancedFeatures;
    this.tvDailyRewardReceive = tvDailyRewardReceive;
    this.tvFreeVideCallReceive = tvFreeVideCallReceive;
    this.tvFreeVideCallReceiveTips = tvFreeVideCallReceiveTips;
    this.tvGetItNow = tvGetItNow;
    this.tvSetting = tvSetting;
    this.tvUnlockCall = tvUnlockCall;
    this.tvUnlockUnlimitedMatches = tvUnlockUnlimitedMatches;
    this.tvUnlockUnlimitedMessages = tvUnlockUnlimitedMessages;
    this.tvVipBenefit = tvVipBenefit;
    this.tvVipDate = tvVipDate;
    this.tvVipDiscount = tvVipDiscount;
    this.tvVipTitle = tvVipTitle;
    this.tvWallet = tvWallet;
    this.tvWalletCount = tvWalletCount;
    this.vipLayout = vipLayout;
    this.vipRootLayout = vipRootLayout;
    this.walletLayout = walletLayout;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot to ConstraintLayout, which holds because bind
   * casts the root to that type before building the binding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so LayoutInflater does not apply the XML root's layout_ attributes to
   * the returned root; the caller attaches it and supplies layout params.
   */
  @NonNull
  public static ViewMineForceVipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, and then binds its children.
   */
  @NonNull
  public static ViewMineForceVipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so LayoutInflater returns the layout's own root
    // rather than parent. A non-null parent still lets the root's layout_ attributes become layout
    // params.
    View root = inflater.inflate(R.layout.view_mine_force_vip_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly. The root is added before bind, and bind searches only beneath the root, so the
    // order does not change which views are found.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated instance of this layout, not only views from inflate. rootView
   * must be a ConstraintLayout, or the cast before construction throws ClassCastException after
   * all lookups have succeeded.
   */
  @NonNull
  public static ViewMineForceVipLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // break jumps past the end of this block to the throw, with id still holding the lookup that
    // failed. Only a full run through the block returns.
    missingId: {
      id = R.id.bottom_view;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself. It is generic, so the result is cast to the variable's declared type
      // at this assignment, and a view of another type under this id throws ClassCastException
      // here rather than returning null.
      RoundView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.daily_reward_layout;
      RoundConstraintLayout dailyRewardLayout = ViewBindings.findChildViewById(rootView, id);
      if (dailyRewardLayout == null) {
        break missingId;
      }

      id = R.id.force_vip_root_layout;
      RoundConstraintLayout forceVipRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (forceVipRootLayout == null) {
        break missingId;
      }

      id = R.id.gold_view;
      GoldCommonView goldView = ViewBindings.findChildViewById(rootView, id);
      if (goldView == null) {
        break missingId;
      }

      id = R.id.iv_daily_reward;
      ImageView ivDailyReward = ViewBindings.findChildViewById(rootView, id);
      if (ivDailyReward == null) {
        break missingId;
      }

      id = R.id.iv_flash;
      ImageView ivFlash = ViewBindings.findChildViewById(rootView, id);
      if (ivFlash == null) {
        break missingId;
      }

      id = R.id.iv_privilege_top_bg;
      ImageView ivPrivilegeTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivilegeTopBg == null) {
        break missingId;
      }

      id = R.id.iv_vip_avatar;
      ImageView ivVipAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivVipAvatar == null) {
        break missingId;
      }

      id = R.id.iv_wallet;
      ImageView ivWallet = ViewBindings.findChildViewById(rootView, id);
      if (ivWallet == null) {
        break missingId;
      }

      id = R.id.iv_wallet_arrow;
      ImageView ivWalletArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivWalletArrow == null) {
        break missingId;
      }

      id = R.id.ll_advanced_features;
      LinearLayout llAdvancedFeatures = ViewBindings.findChildViewById(rootView, id);
      if (llAdvancedFeatures == null) {
        break missingId;
      }

      id = R.id.pag_features_bg;
      PAGImageView pagFeaturesBg = ViewBindings.findChildViewById(rootView, id);
      if (pagFeaturesBg == null) {
        break missingId;
      }

      id = R.id.privileges_item_layout;
      NestedScrollView privilegesItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (privilegesItemLayout == null) {
        break missingId;
      }

      id = R.id.pro_tag;
      RoundTextView proTag = ViewBindings.findChildViewById(rootView, id);
      if (proTag == null) {
        break missingId;
      }

      id = R.id.rv_benefit;
      RecyclerView rvBenefit = ViewBindings.findChildViewById(rootView, id);
      if (rvBenefit == null) {
        break missingId;
      }

      id = R.id.tv_advanced_features;
      TextView tvAdvancedFeatures = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvancedFeatures == null) {
        break missingId;
      }

      id = R.id.tv_daily_reward_receive;
      RoundTextView tvDailyRewardReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyRewardReceive == null) {
        break missingId;
      }

      id = R.id.tv_free_vide_call_receive;
      RoundTextView tvFreeVideCallReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeVideCallReceive == null) {
        break missingId;
      }

      id = R.id.tv_free_vide_call_receive_tips;
      // The view found under this id must be an ImageView or a subclass, because that is the
      // variable type the generic lookup is assigned to.
      ImageView tvFreeVideCallReceiveTips = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeVideCallReceiveTips == null) {
        break missingId;
      }

      id = R.id.tv_get_it_now;
      RoundTextView tvGetItNow = ViewBindings.findChildViewById(rootView, id);
      if (tvGetItNow == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_unlock_call;
      TextView tvUnlockCall = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockCall == null) {
        break missingId;
      }

      id = R.id.tv_unlock_unlimited_matches;
      TextView tvUnlockUnlimitedMatches = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockUnlimitedMatches == null) {
        break missingId;
      }

      id = R.id.tv_unlock_unlimited_messages;
      TextView tvUnlockUnlimitedMessages = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockUnlimitedMessages == null) {
        break missingId;
      }

      id = R.id.tv_vip_benefit;
      TextView tvVipBenefit = ViewBindings.findChildViewById(rootView, id);
      if (tvVipBenefit == null) {
        break missingId;
      }

      id = R.id.tv_vip_date;
      TextView tvVipDate = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDate == null) {
        break missingId;
      }

      id = R.id.tv_vip_discount;
      TextView tvVipDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDiscount == null) {
        break missingId;
      }

      id = R.id.tv_vip_title;
      TextView tvVipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTitle == null) {
        break missingId;
      }

      id = R.id.tv_wallet;
      TextView tvWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvWallet == null) {
        break missingId;
      }

      id = R.id.tv_wallet_count;
      TextView tvWalletCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletCount == null) {
        break missingId;
      }

      id = R.id.vip_layout;
      RoundConstraintLayout vipLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipLayout == null) {
        break missingId;
      }

      id = R.id.vip_root_layout;
      ConstraintLayout vipRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipRootLayout == null) {
        break missingId;
      }

      id = R.id.wallet_layout;
      RoundConstraintLayout walletLayout = ViewBindings.findChildViewById(rootView, id);
      if (walletLayout == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Every parameter shares a type with its
      // neighbours, so swapping two adjacent arguments of the same type would still compile.
      return new ViewMineForceVipLayoutBinding((ConstraintLayout) rootView, bottomView,
          dailyRewardLayout, forceVipRootLayout, goldView, ivDailyReward, ivFlash, ivPrivilegeTopBg,
          ivVipAvatar, ivWallet, ivWalletArrow, llAdvancedFeatures, pagFeaturesBg,
          privilegesItemLayout, proTag, rvBenefit, tvAdvancedFeatures, tvDailyRewardReceive,
          tvFreeVideCallReceive, tvFreeVideCallReceiveTips, tvGetItNow, tvSetting, tvUnlockCall,
          tvUnlockUnlimitedMatches, tvUnlockUnlimitedMessages, tvVipBenefit, tvVipDate,
          tvVipDiscount, tvVipTitle, tvWallet, tvWalletCount, vipLayout, vipRootLayout,
          walletLayout);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message
    // identifies the view. Lookups run in declaration order, so if both gold_view and tv_setting
    // are absent, only gold_view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // The whole bind call fails on the first absent view; no partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
