/*
 * Collects typed references to the views of the VIP wallet layout, whose root is a
 * NestedScrollView. The inflate overloads build the tree from R.layout.fragment_vip_wallet_layout
 * and pass it to bind, which can also wrap a tree inflated elsewhere. bind resolves fifteen
 * children by id, one after another, and builds the binding only if every lookup succeeds;
 * otherwise it throws for the first missing id. The root serves two purposes: it is the value
 * returned by getRoot and it is also published as the public vipRootLayout field.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.videochat.R;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

import net.csdn.roundview.RoundTextView;

import org.libpag.PAGImageView;

public final class FragmentVipWalletLayoutBinding implements ViewBinding {
  /**
   * The same object is also stored in vipRootLayout, so both references point at one
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final BannerViewPager bannerView;

  @NonNull
  public final IndicatorView indicatorView;

  @NonNull
  public final ImageView ivForceClose;

  @NonNull
  public final ImageView ivForceVipCrown;

  @NonNull
  public final ImageView ivProTop;

  @NonNull
  public final ConstraintLayout noVipPrivilegeLayout;

  @NonNull
  public final PAGImageView pagTop;

  @NonNull
  public final RecyclerView rlvVipList;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final RoundTextView tvForceVipProTag;

  @NonNull
  public final TextView tvForceVipTitle;

  @NonNull
  public final TextView tvNextTime;

  @NonNull
  public final TextView tvSubscribe;

  @NonNull
  public final TextView tvVipTips;

  /**
   * This is the root itself rather than a descendant, assigned in bind from the same view as
   * rootView.
   */
  @NonNull
  public final NestedScrollView vipRootLayout;

  @NonNull
  public final ConstraintLayout vipTitleLayout;

  /**
   * Takes the root twice, as rootView and vipRootLayout; bind passes the same object for both, so
   * no new view is created here.
   */
  private FragmentVipWalletLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull BannerViewPager bannerView, @NonNull IndicatorView indicatorView,
      @NonNull ImageView ivForceClose, @NonNull ImageView ivForceVipCrown,
      @NonNull ImageView ivProTop, @NonNull ConstraintLayout noVipPrivilegeLayout,
      @NonNull PAGImageView pagTop, @NonNull RecyclerView rlvVipList, @NonNull TextView tvAppName,
      @NonNull RoundTextView tvForceVipProTag, @NonNull TextView tvForceVipTitle,
      @NonNull TextView tvNextTime, @NonNull TextView tvSubscribe, @NonNull TextView tvVipTips,
      @NonNull NestedScrollView vipRootLayout, @NonNull ConstraintLayout vipTitleLayout) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.indicatorView = indicatorView;
    this.ivForceClose = ivForceClose;
    this.ivForceVipCrown = ivForceVipCrown;
    this.ivProTop = ivProTop;
    this.noVipPrivilegeLayout = noVipPrivilegeLayout;
    this.pagTop = pagTop;
    this.rlvVipList = rlvVipList;
    this.tvAppName = tvAppName;
    this.tvForceVipProTag = tvForceVipProTag;
    this.tvForceVipTitle = tvForceVipTitle;
    this.tvNextTime = tvNextTime;
    this.tvSubscribe = tvSubscribe;
    this.tvVipTips = tvVipTips;
    this.vipRootLayout = vipRootLayout;
    this.vipTitleLayout = vipTitleLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVipWalletLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and remains detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipWalletLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater derive layout params for the root; attachToRoot stays
    // false so bind receives the layout's root, and attaching happens in addView below.
    View root = inflater.inflate(R.layout.fragment_vip_wallet_layout, parent, false);
    // This branch dereferences parent, so a parent is required whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVipWalletLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups stop at the first null. If banner_view and pag_top were both missing, only
      // banner_view would be reported, because it is checked first and pag_top seventh.
      id = R.id.banner_view;
      BannerViewPager bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.indicator_view;
      IndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.iv_force_close;
      ImageView ivForceClose = ViewBindings.findChildViewById(rootView, id);
      if (ivForceClose == null) {
        break missingId;
      }

      id = R.id.iv_force_vip_crown;
      ImageView ivForceVipCrown = ViewBindings.findChildViewById(rootView, id);
      if (ivForceVipCrown == null) {
        break missingId;
      }

      id = R.id.iv_pro_top;
      ImageView ivProTop = ViewBindings.findChildViewById(rootView, id);
      if (ivProTop == null) {
        break missingId;
      }

      id = R.id.no_vip_privilege_layout;
      ConstraintLayout noVipPrivilegeLayout = ViewBindings.findChildViewById(rootView, id);
      if (noVipPrivilegeLayout == null) {
        break missingId;
      }

      id = R.id.pag_top;
      PAGImageView pagTop = ViewBindings.findChildViewById(rootView, id);
      if (pagTop == null) {
        break missingId;
      }

      id = R.id.rlv_vip_list;
      RecyclerView rlvVipList = ViewBindings.findChildViewById(rootView, id);
      if (rlvVipList == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_force_vip_pro_tag;
      RoundTextView tvForceVipProTag = ViewBindings.findChildViewById(rootView, id);
      if (tvForceVipProTag == null) {
        break missingId;
      }

      id = R.id.tv_force_vip_title;
      TextView tvForceVipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvForceVipTitle == null) {
        break missingId;
      }

      id = R.id.tv_next_time;
      TextView tvNextTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNextTime == null) {
        break missingId;
      }

      id = R.id.tv_subscribe;
      TextView tvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribe == null) {
        break missingId;
      }

      id = R.id.tv_vip_tips;
      TextView tvVipTips = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTips == null) {
        break missingId;
      }

      // The root is taken as it is rather than searched for, because findChildViewById looks only
      // at the root's descendants and never at rootView itself. The cast throws ClassCastException
      // if the root is not a NestedScrollView, before vip_title_layout is even looked up.
      NestedScrollView vipRootLayout = (NestedScrollView) rootView;

      id = R.id.vip_title_layout;
      ConstraintLayout vipTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipTitleLayout == null) {
        break missingId;
      }

      // The second cast of the same rootView yields the same object already held in vipRootLayout.
      return new FragmentVipWalletLayoutBinding((NestedScrollView) rootView, bannerView,
          indicatorView, ivForceClose, ivForceVipCrown, ivProTop, noVipPrivilegeLayout, pagTop,
          rlvVipList, tvAppName, tvForceVipProTag, tvForceVipTitle, tvNextTime, tvSubscribe,
          tvVipTips, vipRootLayout, vipTitleLayout);
    }
    // getResourceName maps the failed int id to its resource name, such as one ending in
    // id/tv_subscribe, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
