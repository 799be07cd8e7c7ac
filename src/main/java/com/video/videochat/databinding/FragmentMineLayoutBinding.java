/*
 * Binds the views of the fragment_mine_layout resource to typed final fields so fragment code can
 * reach them without repeated lookups. Callers either inflate the layout with one of the two
 * inflate overloads or pass an already inflated tree to bind. Both paths end in bind, which
 * resolves twenty-one child ids in a fixed order and hands them, with the root, to the private
 * constructor. A binding is only produced when every id resolves, so each public field is non-null
 * for the life of the object. The root is a ScrollView, and getRoot returns it unchanged.
 */
package com.video.videochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.videochat.R;
import com.video.videochat.home.view.MineForceVipView;
import com.video.videochat.home.view.MineVipView;
import com.video.videochat.user.view.MineFriendshipView;
import com.video.videochat.view.AvatarView;
import com.video.videochat.view.VipLevelView;

import net.csdn.roundview.RoundConstraintLayout;
import net.csdn.roundview.RoundImageView;

/**
 * Holds no mutable state: every field is final and assigned once in the constructor, so the views
 * seen through a binding never change after bind returns.
 */
public final class FragmentMineLayoutBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is typed as ScrollView because bind casts the
   * view it is given to that type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout avatarLayout;

  @NonNull
  public final ConstraintLayout clUserInfo;

  @NonNull
  public final RoundConstraintLayout countryLayout;

  /**
   * forceVipView and vipView are two distinct custom views with separate ids, so each is looked up
   * and checked on its own in bind.
   */
  @NonNull
  public final MineForceVipView forceVipView;

  @NonNull
  public final MineFriendshipView friendshipView;

  @NonNull
  public final ImageView ivCountryFlag;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final AvatarView ivHeadAvatar;

  @NonNull
  public final ImageView ivProTop;

  @NonNull
  public final ImageView ivSignPic;

  /**
   * A RoundImageView from the roundview library rather than a plain ImageView, so bind fails with
   * ClassCastException if the layout puts another widget type under this id.
   */
  @NonNull
  public final RoundImageView ivStartOrVipLogo;

  @NonNull
  public final ImageView ivTitleBarCustomer;

  @NonNull
  public final ImageView ivTitleBarSetting;

  @NonNull
  public final ImageView ivUserId;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView tvCountryName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUserid;

  @NonNull
  public final RoundConstraintLayout useridLayout;

  @NonNull
  public final VipLevelView vipLevelView;

  @NonNull
  public final MineVipView vipView;

  /**
   * Private, so bind is the only way to build an instance and every argument has already been
   * checked for null. Many parameters share a type (ten ImageView-based ones, three TextViews), so
   * a swap in bind's call would still compile and silently bind the wrong views; keep the two
   * lists in the same order.
   */
  private FragmentMineLayoutBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout avatarLayout, @NonNull ConstraintLayout clUserInfo,
      @NonNull RoundConstraintLayout countryLayout, @NonNull MineForceVipView forceVipView,
      @NonNull MineFriendshipView friendshipView, @NonNull ImageView ivCountryFlag,
      @NonNull ImageView ivEdit, @NonNull AvatarView ivHeadAvatar, @NonNull ImageView ivProTop,
      @NonNull ImageView ivSignPic, @NonNull RoundImageView ivStartOrVipLogo,
      @NonNull ImageView ivTitleBarCustomer, @NonNull ImageView ivTitleBarSetting,
      @NonNull ImageView ivUserId, @NonNull ConstraintLayout titleLayout,
      @NonNull TextView tvCountryName, @NonNull TextView tvName, @NonNull TextView tvUserid,
      @NonNull RoundConstraintLayout useridLayout, @NonNull VipLevelView vipLevelView,
      @NonNull MineVipView vipView) {
    this.rootView = rootView;
    this.avatarLayout = avatarLayout;
    this.clUserInfo = clUserInfo;
    this.countryLayout = countryLayout;
    this.forceVipView = forceVipView;
    this.friendshipView = friendshipView;
    this.ivCountryFlag = ivCountryFlag;
    this.ivEdit = ivEdit;
    this.ivHeadAvatar = ivHeadAvatar;
    this.ivProTop = ivProTop;
    this.ivSignPic = ivSignPic;
    this.ivStartOrVipLogo = ivStartOrVipLogo;
    this.ivTitleBarCustomer = ivTitleBarCustomer;
    this.ivTitleBarSetting = ivTitleBarSetting;
    this.ivUserId = ivUserId;
    this.titleLayout = titleLayout;
    this.tvCountryName = tvCountryName;
    this.tvName = tvName;
    this.tvUserid = tvUserid;
    this.useridLayout = useridLayout;
    this.vipLevelView = vipLevelView;
    this.vipView = vipView;
  }

  /**
   * Returns the same ScrollView that bind received; this is the view a fragment returns or adds to
   * its container.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflating with no parent means the root's layout_* attributes have no parent to be resolved
   * against, and the tree is left detached.
   */
  @NonNull
  public static FragmentMineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root's layout params are built for it.
   * attachToRoot is always false there, so the inflater returns the layout root rather than the
   * parent, and attaching is done by hand below.
   */
  @NonNull
  public static FragmentMineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mine_layout, parent, false);
    // The parent must be non-null whenever attachToParent is true, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the view is attached, so a layout missing a required view is already in
    // the parent when bind throws.
    return bind(root);
  }

  /**
   * Accepts any view, including one inflated elsewhere; ViewBindings.findChildViewById searches
   * the root's descendants for each id in turn.
   */
  @NonNull
  public static FragmentMineLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.avatar_layout;
      // If several views are absent, only the first one in this sequence is reported, because the
      // break skips every later lookup. For example, if avatar_layout is present but both
      // cl_user_info and vip_view are missing, the error names cl_user_info.
      ConstraintLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.cl_user_info;
      ConstraintLayout clUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (clUserInfo == null) {
        break missingId;
      }

      id = R.id.country_layout;
      RoundConstraintLayout countryLayout = ViewBindings.findChildViewById(rootView, id);
      if (countryLayout == null) {
        break missingId;
      }

      id = R.id.force_vip_view;
      MineForceVipView forceVipView = ViewBindings.findChildViewById(rootView, id);
      if (forceVipView == null) {
        break missingId;
      }

      id = R.id.friendship_view;
      MineFriendshipView friendshipView = ViewBindings.findChildViewById(rootView, id);
      if (friendshipView == null) {
        break missingId;
      }

      id = R.id.iv_country_flag;
      ImageView ivCountryFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivCountryFlag == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_head_avatar;
      AvatarView ivHeadAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadAvatar == null) {
        break missingId;
      }

      id = R.id.iv_pro_top;
      ImageView ivProTop = ViewBindings.findChildViewById(rootView, id);
      if (ivProTop == null) {
        break missingId;
      }

      id = R.id.iv_sign_pic;
      ImageView ivSignPic = ViewBindings.findChildViewById(rootView, id);
      if (ivSignPic == null) {
        break missingId;
      }

      id = R.id.iv_start_or_vip_logo;
      RoundImageView ivStartOrVipLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivStartOrVipLogo == null) {
        break missingId;
      }

      id = R.id.iv_title_bar_customer;
      ImageView ivTitleBarCustomer = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBarCustomer == null) {
        break missingId;
      }

      id = R.id.iv_title_bar_setting;
      ImageView ivTitleBarSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBarSetting == null) {
        break missingId;
      }

      id = R.id.iv_user_id;
      ImageView ivUserId = ViewBindings.findChildViewById(rootView, id);
      if (ivUserId == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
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

      id = R.id.tv_userid;
      TextView tvUserid = ViewBindings.findChildViewById(rootView, id);
      if (tvUserid == null) {
        break missingId;
      }

      id = R.id.userid_layout;
      RoundConstraintLayout useridLayout = ViewBindings.findChildViewById(rootView, id);
      if (useridLayout == null) {
        break missingId;
      }

      id = R.id.vip_level_view;
      VipLevelView vipLevelView = ViewBindings.findChildViewById(rootView, id);
      if (vipLevelView == null) {
        break missingId;
      }

      id = R.id.vip_view;
      MineVipView vipView = ViewBindings.findChildViewById(rootView, id);
      if (vipView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a ScrollView, even
      // when every child was found.
      return new FragmentMineLayoutBinding((ScrollView) rootView, avatarLayout, clUserInfo,
          countryLayout, forceVipView, friendshipView, ivCountryFlag, ivEdit, ivHeadAvatar,
          ivProTop, ivSignPic, ivStartOrVipLogo, ivTitleBarCustomer, ivTitleBarSetting, ivUserId,
          titleLayout, tvCountryName, tvName, tvUserid, useridLayout, vipLevelView, vipView);
    }
    // id still holds the resource id whose lookup returned null. getResourceName turns it into a
    // readable name, for example one ending in id/iv_edit when the iv_edit lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking a required view fails here, at bind time, instead of leaving a null field
    // to be found later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
