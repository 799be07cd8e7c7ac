/*
 * Binds anchor_show_item_layout, whose root is a RoundConstraintLayout, exposing twelve
 * descendants and the root itself as public fields. The inflate overloads create the tree,
 * optionally add it to a parent, and hand it to bind. bind resolves each id in turn and throws a
 * NullPointerException naming the first one it cannot find. The root appears twice: as the private
 * rootView returned by getRoot and as the public itemRoot, which bind takes by cast rather than by
 * id.
 */
package com.video.videochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.videochat.R;
import com.video.videochat.view.FlagCommonView;
import com.video.videochat.view.OnlineStateView;
import com.video.videochat.view.VipLevelView;

import net.csdn.roundview.RoundConstraintLayout;
import net.csdn.roundview.RoundImageView;

/**
 * getRoot returns RoundConstraintLayout, so callers get the root in its own type without casting.
 */
public final class AnchorShowItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final LinearLayout callUnitPrice;

  @NonNull
  public final FlagCommonView flagView;

  /**
   * The same object as the root; it is never searched for, so binding does not depend on the root
   * carrying an id.
   */
  @NonNull
  public final RoundConstraintLayout itemRoot;

  @NonNull
  public final ImageView ivAnchorImg;

  @NonNull
  public final RoundImageView ivStartOrVipLogo;

  @NonNull
  public final ImageView ivVideoCall;

  @NonNull
  public final RelativeLayout nameLayout;

  @NonNull
  public final OnlineStateView onlineStateView;

  @NonNull
  public final TextView tvCountryName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvUnitPrice;

  @NonNull
  public final VipLevelView vipLevelView;

  /**
   * Called only from bind once every lookup has returned a view, and it stores the references
   * unchanged.
   */
  private AnchorShowItemLayoutBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull LinearLayout callUnitPrice, @NonNull FlagCommonView flagView,
      @NonNull RoundConstraintLayout itemRoot, @NonNull ImageView ivAnchorImg,
      @NonNull RoundImageView ivStartOrVipLogo, @NonNull ImageView ivVideoCall,
      @NonNull RelativeLayout nameLayout, @NonNull OnlineStateView onlineStateView,
      @NonNull TextView tvCountryName, @NonNull TextView tvName, @NonNull TextView tvUnit,
      @NonNull TextView tvUnitPrice, @NonNull VipLevelView vipLevelView) {
    this.rootView = rootView;
    this.callUnitPrice = callUnitPrice;
    this.flagView = flagView;
    this.itemRoot = itemRoot;
    this.ivAnchorImg = ivAnchorImg;
    this.ivStartOrVipLogo = ivStartOrVipLogo;
    this.ivVideoCall = ivVideoCall;
    this.nameLayout = nameLayout;
    this.onlineStateView = onlineStateView;
    this.tvCountryName = tvCountryName;
    this.tvName = tvName;
    this.tvUnit = tvUnit;
    this.tvUnitPrice = tvUnitPrice;
    this.vipLevelView = vipLevelView;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnchorShowItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToParent false gives the root layout parameters suited to that
   * parent and leaves adding to the caller; passing true with a null parent throws at addView.
   */
  @NonNull
  public static AnchorShowItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.anchor_show_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnchorShowItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup writes its id here before searching, so after a break it names the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.call_unit_price;
      LinearLayout callUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (callUnitPrice == null) {
        break missingId;
      }

      id = R.id.flag_view;
      FlagCommonView flagView = ViewBindings.findChildViewById(rootView, id);
      if (flagView == null) {
        break missingId;
      }

      // Performed in the middle of the lookups, but it checks nothing, so it cannot take the
      // missing-id path; a root of another type throws ClassCastException here instead.
      RoundConstraintLayout itemRoot = (RoundConstraintLayout) rootView;

      id = R.id.iv_anchor_img;
      ImageView ivAnchorImg = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchorImg == null) {
        break missingId;
      }

      id = R.id.iv_start_or_vip_logo;
      RoundImageView ivStartOrVipLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivStartOrVipLogo == null) {
        break missingId;
      }

      id = R.id.iv_video_call;
      ImageView ivVideoCall = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCall == null) {
        break missingId;
      }

      id = R.id.name_layout;
      RelativeLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.online_state_view;
      OnlineStateView onlineStateView = ViewBindings.findChildViewById(rootView, id);
      if (onlineStateView == null) {
        break missingId;
      }

      id = R.id.tv_country_name;
      TextView tvCountryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_unit_price;
      TextView tvUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitPrice == null) {
        break missingId;
      }

      id = R.id.vip_level_view;
      // Last of the twelve id lookups; passing this check means every argument to the constructor
      // is non-null.
      VipLevelView vipLevelView = ViewBindings.findChildViewById(rootView, id);
      if (vipLevelView == null) {
        break missingId;
      }

      // rootView is cast again for the private field, so it and itemRoot refer to the same view.
      return new AnchorShowItemLayoutBinding((RoundConstraintLayout) rootView, callUnitPrice,
          flagView, itemRoot, ivAnchorImg, ivStartOrVipLogo, ivVideoCall, nameLayout,
          onlineStateView, tvCountryName, tvName, tvUnit, tvUnitPrice, vipLevelView);
    }
    // If flag_view is absent, the block is left right after its lookup with id equal to flag_view,
    // the message names that resource, and the ids after it are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
