/*
 * Holds typed references to the views of the view_mine_vip_layout layout, whose root must be a
 * ConstraintLayout. Callers either inflate the layout through one of the two inflate overloads or
 * hand an already inflated root to bind, and both paths end in bind. bind looks up each of the 28
 * child views by id and builds the object only if every one is found. The fields are final and set
 * once in the private constructor, so a binding keeps pointing at the views of the one tree it was
 * built from. If any view is absent, bind throws a NullPointerException naming the first missing
 * id instead of returning a partial binding.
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
import com.video.videochat.home.view.VipFreeVideoCallView;
import com.video.videochat.view.GoldCommonView;

import net.csdn.roundview.RoundView;

public final class ViewMineVipLayoutBinding implements ViewBinding {
  /**
   * The root passed to bind, already cast to ConstraintLayout; it is private, so callers reach it
   * only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is non-null once the binding exists, because bind refuses to construct
   * it while any lookup result is null.
   */
  @NonNull
  public final ConstraintLayout dailyFreeCallsLayout;

  @NonNull
  public final ConstraintLayout dailyRewardsLayout;

  @NonNull
  public final VipFreeVideoCallView freeReceiveCalls;

  @NonNull
  public final GoldCommonView goldView;

  @NonNull
  public final ImageView ivDailyFreeCalls;

  @NonNull
  public final ImageView ivDailyFreeCallsArrow;

  @NonNull
  public final ImageView ivDailyRewards;

  @NonNull
  public final ImageView ivService;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivSettingArrow;

  @NonNull
  public final ImageView ivVipAvatar;

  @NonNull
  public final ImageView ivWallet;

  @NonNull
  public final ImageView ivWalletArrow;

  @NonNull
  public final ConstraintLayout serviceLayout;

  @NonNull
  public final ConstraintLayout settingLayout;

  @NonNull
  public final TextView tvDailyFreeCalls;

  @NonNull
  public final TextView tvDailyRewards;

  @NonNull
  public final TextView tvReceiveDailyRewards;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvVipDate;

  @NonNull
  public final TextView tvVipDesc;

  @NonNull
  public final TextView tvVipTitle;

  @NonNull
  public final TextView tvWallet;

  @NonNull
  public final TextView tvWalletCount;

  /**
   * Typed as RoundView, so the layout must declare that class or a subclass under vip_bg.
   */
  @NonNull
  public final RoundView vipBg;

  @NonNull
  public final ConstraintLayout vipLayout;

  @NonNull
  public final ConstraintLayout walletLayout;

  /**
   * Private, so instances come only from bind, which has already checked every argument. The
   * argument order must match the call in bind exactly: many parameters share a type, so a swap
   * would still compile.
   */
  private ViewMineVipLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dailyFreeCallsLayout,
      @NonNull ConstraintLayout dailyRewardsLayout, @NonNull VipFreeVideoCallView freeReceiveCalls,
      @NonNull GoldCommonView goldView, @NonNull ImageView ivDailyFreeCalls,
      @NonNull ImageView ivDailyFreeCallsArrow, @NonNull ImageView ivDailyRewards,
      @NonNull ImageView ivService, @NonNull ImageView ivSetting,
      @NonNull ImageView ivSettingArrow, @NonNull ImageView ivVipAvatar,
      @NonNull ImageView ivWallet, @NonNull ImageView ivWalletArrow,
      @NonNull ConstraintLayout serviceLayout, @NonNull ConstraintLayout settingLayout,
      @NonNull TextView tvDailyFreeCalls, @NonNull TextView tvDailyRewards,
      @NonNull TextView tvReceiveDailyRewards, @NonNull TextView tvService,
      @NonNull TextView tvSetting, @NonNull TextView tvVipDate,
      @NonNull TextView tvVipDesc, @NonNull TextView tvVipTitle,
      @NonNull TextView tvWallet, @NonNull TextView tvWalletCount, @NonNull RoundView vipBg,
      @NonNull ConstraintLayout vipLayout, @NonNull ConstraintLayout walletLayout) {
    this.rootView = rootView;
    this.dailyFreeCallsLayout = dailyFreeCallsLayout;
    this.dailyRewardsLayout = dailyRewardsLayout;
    this.freeReceiveCalls = freeReceiveCalls;
    this.goldView = goldView;
    this.ivDailyFreeCalls = ivDailyFreeCalls;
    this.ivDailyFreeCallsArrow = ivDailyFreeCallsArrow;
    this.ivDailyRewards = ivDailyRewards;
    this.ivService = ivService;
    this.ivSetting = ivSetting;
    this.ivSettingArrow = ivSettingArrow;
    this.ivVipAvatar = ivVipAvatar;
    this.ivWallet = ivWallet;
    this.ivWalletArrow = ivWalletArrow;
    this.serviceLayout = serviceLayout;
    this.settingLayout = settingLayout;
    this.tvDailyFreeCalls = tvDailyFreeCalls;
    this.tvDailyRewards = tvDailyRewards;
    this.tvReceiveDailyRewards = tvReceiveDailyRewards;
    this.tvService = tvService;
    this.tvSetting = tvSetting;
    this.tvVipDate = tvVipDate;
    this.tvVipDesc = tvVipDesc;
    this.tvVipTitle = tvVipTitle;
    this.tvWallet = tvWallet;
    this.tvWalletCount = tvWalletCount;
    this.vipBg = vipBg;
    this.vipLayout = vipLayout;
    this.walletLayout = walletLayout;
  }

  /**
   * Returns the same ConstraintLayout that bind received, narrowed from the View return type of
   * the ViewBinding interface.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so layout params declared on the root in XML are not resolved
   * against any container, and the caller must attach the returned root itself.
   */
  @NonNull
  public static ViewMineVipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMineVipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it. Passing false keeps
    // the inflater from attaching, so it returns the layout's own root rather than the parent,
    // which is what bind expects.
    View root = inflater.inflate(R.layout.view_mine_vip_layout, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly; bind then runs on a root that is already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMineVipLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the throw. The throw is therefore reached only when some view is missing.
    missingId: {
      id = R.id.daily_free_calls_layout;
      // findChildViewById searches the views beneath rootView and yields null when none carries
      // the id.
      ConstraintLayout dailyFreeCallsLayout = ViewBindings.findChildViewById(rootView, id);
      if (dailyFreeCallsLayout == null) {
        break missingId;
      }

      id = R.id.daily_rewards_layout;
      ConstraintLayout dailyRewardsLayout = ViewBindings.findChildViewById(rootView, id);
      if (dailyRewardsLayout == null) {
        break missingId;
      }

      id = R.id.free_receive_calls;
      // The null check only proves that some view carries this id. A view of another class under
      // free_receive_calls fails with a ClassCastException at this assignment.
      VipFreeVideoCallView freeReceiveCalls = ViewBindings.findChildViewById(rootView, id);
      if (freeReceiveCalls == null) {
        break missingId;
      }

      // Lookups run in a fixed order and stop at the first miss. If both gold_view and tv_wallet
      // were absent, only gold_view would be reported.
      id = R.id.gold_view;
      GoldCommonView goldView = ViewBindings.findChildViewById(rootView, id);
      if (goldView == null) {
        break missingId;
      }

      id = R.id.iv_daily_free_calls;
      ImageView ivDailyFreeCalls = ViewBindings.findChildViewById(rootView, id);
      if (ivDailyFreeCalls == null) {
        break missingId;
      }

      id = R.id.iv_daily_free_calls_arrow;
      ImageView ivDailyFreeCallsArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivDailyFreeCallsArrow == null) {
        break missingId;
      }

      id = R.id.iv_daily_rewards;
      ImageView ivDailyRewards = ViewBindings.findChildViewById(rootView, id);
      if (ivDailyRewards == null) {
        break missingId;
      }

      id = R.id.iv_service;
      ImageView ivService = ViewBindings.findChildViewById(rootView, id);
      if (ivService == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_setting_arrow;
      ImageView ivSettingArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingArrow == null) {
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

      id = R.id.service_layout;
      ConstraintLayout serviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (serviceLayout == null) {
        break missingId;
      }

      id = R.id.setting_layout;
      ConstraintLayout settingLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingLayout == null) {
        break missingId;
      }

      id = R.id.tv_daily_free_calls;
      TextView tvDailyFreeCalls = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyFreeCalls == null) {
        break missingId;
      }

      id = R.id.tv_daily_rewards;
      TextView tvDailyRewards = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyRewards == null) {
        break missingId;
      }

      id = R.id.tv_receive_daily_rewards;
      TextView tvReceiveDailyRewards = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveDailyRewards == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_vip_date;
      TextView tvVipDate = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDate == null) {
        break missingId;
      }

      id = R.id.tv_vip_desc;
      TextView tvVipDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDesc == null) {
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

      id = R.id.vip_bg;
      RoundView vipBg = ViewBindings.findChildViewById(rootView, id);
      if (vipBg == null) {
        break missingId;
      }

      id = R.id.vip_layout;
      ConstraintLayout vipLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipLayout == null) {
        break missingId;
      }

      id = R.id.wallet_layout;
      ConstraintLayout walletLayout = ViewBindings.findChildViewById(rootView, id);
      if (walletLayout == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed. A non-ConstraintLayout root that lacks a
      // child still reports the missing id, while a complete one fails here with a
      // ClassCastException.
      return new ViewMineVipLayoutBinding((ConstraintLayout) rootView, dailyFreeCallsLayout,
          dailyRewardsLayout, freeReceiveCalls, goldView, ivDailyFreeCalls, ivDailyFreeCallsArrow,
          ivDailyRewards, ivService, ivSetting, ivSettingArrow, ivVipAvatar, ivWallet,
          ivWalletArrow, serviceLayout, settingLayout, tvDailyFreeCalls, tvDailyRewards,
          tvReceiveDailyRewards, tvService, tvSetting, tvVipDate, tvVipDesc, tvVipTitle, tvWallet,
          tvWalletCount, vipBg, vipLayout, walletLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry form, for example ending in
    // id/wallet_layout when the walletLayout lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it also propagates out of both inflate overloads; a layout
    // lacking a required view fails when bound rather than leaving a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
