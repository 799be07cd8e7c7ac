/*
 * Wraps the view tree of R.layout.view_dynamic_header and exposes its twenty-six named child views
 * as typed public fields, so callers reach them without repeated lookups. Either inflate method
 * builds the tree and hands its root to bind. bind resolves every required child by id and calls
 * the private constructor only once all of them are found. bind can also be called directly on a
 * tree inflated elsewhere. The fields keep pointing at the views found at bind time and are not
 * refreshed if the tree changes later.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.videochat.R;
import com.video.videochat.view.GiftListView;
import com.video.videochat.view.PicHorPreviewView;
import com.video.videochat.view.VipLevelView;

import net.csdn.roundview.RoundConstraintLayout;
import net.csdn.roundview.RoundImageView;
import net.csdn.roundview.RoundTextView;

/**
 * Instances come only from bind through the private constructor, so a caller never holds a
 * half-filled binding: either every field is set to a view found in the tree, or bind threw.
 */
public final class ViewDynamicHeaderBinding implements ViewBinding {
  /**
   * Outermost view of the layout, typed as ConstraintLayout because bind casts the root to it; a
   * tree with another root type fails with ClassCastException after all child lookups have
   * succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each field's type is the target of the generic result of findChildViewById in bind, so a view
   * whose actual class differs from the declared one throws ClassCastException at that assignment
   * inside bind.
   */
  @NonNull
  public final LinearLayout callUnitPrice;

  @NonNull
  public final RoundConstraintLayout callVideoTop;

  @NonNull
  public final GiftListView giftListView;

  @NonNull
  public final RoundConstraintLayout intimacyLayout;

  @NonNull
  public final ImageView ivCallVideoTop;

  @NonNull
  public final ImageView ivIntimacyHeart;

  @NonNull
  public final ImageView ivPersonalHeader;

  @NonNull
  public final ImageView ivPrivateChatTop;

  @NonNull
  public final RoundImageView ivStartOrVipLogo;

  @NonNull
  public final ConstraintLayout personalHeaderLayout;

  @NonNull
  public final PicHorPreviewView picPreviewView;

  @NonNull
  public final RoundConstraintLayout privateChatTop;

  @NonNull
  public final TextView tvCallVideoTop;

  @NonNull
  public final RoundTextView tvFollow;

  @NonNull
  public final TextView tvGiftTitle;

  @NonNull
  public final TextView tvIntimacy;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvUnitPrice;

  @NonNull
  public final RoundTextView tvUserAge;

  @NonNull
  public final RoundTextView tvUserId;

  @NonNull
  public final TextView tvUserIntroduction;

  @NonNull
  public final RoundTextView tvUserRegion;

  @NonNull
  public final LinearLayout userIntroductionLayout;

  @NonNull
  public final ConstraintLayout userNameVipInfo;

  @NonNull
  public final VipLevelView vipLevelView;

  /**
   * The argument order must match the assignments exactly, because several neighbouring parameters
   * share a type (four ImageViews in a row, several TextViews and RoundTextViews); swapping two
   * would still compile but point fields at the wrong views.
   */
  private ViewDynamicHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout callUnitPrice, @NonNull RoundConstraintLayout callVideoTop,
      @NonNull GiftListView giftListView, @NonNull RoundConstraintLayout intimacyLayout,
      @NonNull ImageView ivCallVideoTop, @NonNull ImageView ivIntimacyHeart,
      @NonNull ImageView ivPersonalHeader, @NonNull ImageView ivPrivateChatTop,
      @NonNull RoundImageView ivStartOrVipLogo,
      @NonNull ConstraintLayout personalHeaderLayout, @NonNull PicHorPreviewView picPreviewView,
      @NonNull RoundConstraintLayout privateChatTop, @NonNull TextView tvCallVideoTop,
      @NonNull RoundTextView tvFollow, @NonNull TextView tvGiftTitle, @NonNull TextView tvIntimacy,
      @NonNull TextView tvName, @NonNull TextView tvUnit, @NonNull TextView tvUnitPrice,
      @NonNull RoundTextView tvUserAge, @NonNull RoundTextView tvUserId,
      @NonNull TextView tvUserIntroduction, @NonNull RoundTextView tvUserRegion,
      @NonNull LinearLayout userIntroductionLayout, @NonNull ConstraintLayout userNameVipInfo,
      @NonNull VipLevelView vipLevelView) {
    this.rootView = rootView;
    this.callUnitPrice = callUnitPrice;
    this.callVideoTop = callVideoTop;
    this.giftListView = giftListView;
    this.intimacyLayout = intimacyLayout;
    this.ivCallVideoTop = ivCallVideoTop;
    this.ivIntimacyHeart = ivIntimacyHeart;
    this.ivPersonalHeader = ivPersonalHeader;
    this.ivPrivateChatTop = ivPrivateChatTop;
    this.ivStartOrVipLogo = ivStartOrVipLogo;
    this.personalHeaderLayout = personalHeaderLayout;
    this.picPreviewView = picPreviewView;
    this.privateChatTop = privateChatTop;
    this.tvCallVideoTop = tvCallVideoTop;
    this.tvFollow = tvFollow;
    this.tvGiftTitle = tvGiftTitle;
    this.tvIntimacy = tvIntimacy;
    this.tvName = tvName;
    this.tvUnit = tvUnit;
    this.tvUnitPrice = tvUnitPrice;
    this.tvUserAge = tvUserAge;
    this.tvUserId = tvUserId;
    this.tvUserIntroduction = tvUserIntroduction;
    this.tvUserRegion = tvUserRegion;
    this.userIntroductionLayout = userIntroductionLayout;
    this.userNameVipInfo = userNameVipInfo;
    this.vipLevelView = vipLevelView;
  }

  /**
   * Returns the same view that was passed to bind; every child field is a view found by searching
   * from it, so attaching this root to a container shows all of them.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root's layout_ attributes are not turned into
   * LayoutParams and the result is left unattached; the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static ViewDynamicHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, otherwise parent.addView throws
   * NullPointerException before bind runs.
   */
  @NonNull
  public static ViewDynamicHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the inflater return the layout's own root rather than
    // parent, which is what bind needs, while parent, if given, still supplies matching
    // LayoutParams.
    View root = inflater.inflate(R.layout.view_dynamic_header, parent, false);
    // Attaching happens before bind, which does not matter because bind searches from root, not
    // from parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDynamicHeaderBinding bind(@NonNull View rootView) {
    // Look up each required child in order; the first missing one is reported by its id.
    int id;
    // Each successful lookup falls through to the next one; a break skips the constructor call and
    // jumps past the block, so control reaches the error path with id still holding the lookup
    // that failed.
    missingId: {
      id = R.id.call_unit_price;
      LinearLayout callUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (callUnitPrice == null) {
        break missingId;
      }

      id = R.id.call_video_top;
      RoundConstraintLayout callVideoTop = ViewBindings.findChildViewById(rootView, id);
      if (callVideoTop == null) {
        break missingId;
      }

      // Example: if call_unit_price and call_video_top are found but gift_list_view is absent,
      // this check breaks with id equal to R.id.gift_list_view, and only that id is reported even
      // if later views are missing too.
      id = R.id.gift_list_view;
      GiftListView giftListView = ViewBindings.findChildViewById(rootView, id);
      if (giftListView == null) {
        break missingId;
      }

      id = R.id.intimacy_layout;
      RoundConstraintLayout intimacyLayout = ViewBindings.findChildViewById(rootView, id);
      if (intimacyLayout == null) {
        break missingId;
      }

      id = R.id.iv_call_video_top;
      ImageView ivCallVideoTop = ViewBindings.findChildViewById(rootView, id);
      if (ivCallVideoTop == null) {
        break missingId;
      }

      id = R.id.iv_intimacy_heart;
      ImageView ivIntimacyHeart = ViewBindings.findChildViewById(rootView, id);
      if (ivIntimacyHeart == null) {
        break missingId;
      }

      id = R.id.iv_personal_header;
      ImageView ivPersonalHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonalHeader == null) {
        break missingId;
      }

      id = R.id.iv_private_chat_top;
      ImageView ivPrivateChatTop = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivateChatTop == null) {
        break missingId;
      }

      id = R.id.iv_start_or_vip_logo;
      RoundImageView ivStartOrVipLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivStartOrVipLogo == null) {
        break missingId;
      }

      id = R.id.personal_header_layout;
      ConstraintLayout personalHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (personalHeaderLayout == null) {
        break missingId;
      }

      id = R.id.pic_preview_view;
      PicHorPreviewView picPreviewView = ViewBindings.findChildViewById(rootView, id);
      if (picPreviewView == null) {
        break missingId;
      }

      id = R.id.private_chat_top;
      RoundConstraintLayout privateChatTop = ViewBindings.findChildViewById(rootView, id);
      if (privateChatTop == null) {
        break missingId;
      }

      id = R.id.tv_call_video_top;
      TextView tvCallVideoTop = ViewBindings.findChildViewById(rootView, id);
      if (tvCallVideoTop == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      RoundTextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_gift_title;
      TextView tvGiftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftTitle == null) {
        break missingId;
      }

      id = R.id.tv_intimacy;
      TextView tvIntimacy = ViewBindings.findChildViewById(rootView, id);
      if (tvIntimacy == null) {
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

      id = R.id.tv_user_age;
      RoundTextView tvUserAge = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAge == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      RoundTextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tv_user_introduction;
      TextView tvUserIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvUserIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_user_region;
      RoundTextView tvUserRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvUserRegion == null) {
        break missingId;
      }

      id = R.id.user_introduction_layout;
      LinearLayout userIntroductionLayout = ViewBindings.findChildViewById(rootView, id);
      if (userIntroductionLayout == null) {
        break missingId;
      }

      id = R.id.user_name_vip_info;
      ConstraintLayout userNameVipInfo = ViewBindings.findChildViewById(rootView, id);
      if (userNameVipInfo == null) {
        break missingId;
      }

      // Last required child; passing this check means every id from call_unit_price through
      // vip_level_view was found.
      id = R.id.vip_level_view;
      VipLevelView vipLevelView = ViewBindings.findChildViewById(rootView, id);
      if (vipLevelView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens here, after all lookups, so a wrong root type
      // surfaces as ClassCastException rather than as the missing-view error below.
      return new ViewDynamicHeaderBinding((ConstraintLayout) rootView, callUnitPrice,
          callVideoTop, giftListView, intimacyLayout, ivCallVideoTop, ivIntimacyHeart,
          ivPersonalHeader, ivPrivateChatTop, ivStartOrVipLogo, personalHeaderLayout,
          picPreviewView, privateChatTop, tvCallVideoTop, tvFollow, tvGiftTitle, tvIntimacy,
          tvName, tvUnit, tvUnitPrice, tvUserAge, tvUserId, tvUserIntroduction, tvUserRegion,
          userIntroductionLayout, userNameVipInfo, vipLevelView);
    }
    // getResourceName turns the numeric id into its full name of the form package:type/entry, so
    // the message names the view instead of showing a bare integer; an id unknown to these
    // resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the @NonNull contract that bind and both inflate
    // methods declare.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
