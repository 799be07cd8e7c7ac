/*
 * Binds R.layout.activity_my_subscription to twenty typed child views and its ConstraintLayout
 * root. The fields form prefix groups for gold, match card and premium, each with an icon, name,
 * description, subscribe button and layout, plus page, rv, title, titleLayout and usersLoveLayout.
 * inflate builds the tree and passes it to bind, which looks each id up in a fixed order and
 * returns a holder only when all twenty exist; the first missing id is named in a
 * NullPointerException. Views are only stored here, and callers reach them through the public
 * final fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.video.videochat.R;
import com.video.videochat.view.CommonTitleBarView;

import net.csdn.roundview.RoundButton;

public final class ActivityMySubscriptionBinding implements ViewBinding {
  /**
   * The layout root, served by getRoot(); bind casts it rather than finding it by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout goldCoinLayout;

  @NonNull
  public final ImageView goldIcon;

  @NonNull
  public final TextView goldIconDescription;

  @NonNull
  public final TextView goldIconName;

  @NonNull
  public final RoundButton goldIconSubscribe;

  @NonNull
  public final ImageView matchCardIcon;

  @NonNull
  public final TextView matchCardIconDescription;

  @NonNull
  public final RoundButton matchCardIconSubscribe;

  @NonNull
  public final ConstraintLayout matchCardLayout;

  @NonNull
  public final TextView matchCardName;

  /**
   * A PageRefreshLayout from com.drake.brv; this class stores it and does not configure it.
   */
  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final TextView premiumDescription;

  @NonNull
  public final ImageView premiumIcon;

  @NonNull
  public final ConstraintLayout premiumLayout;

  @NonNull
  public final TextView premiumName;

  @NonNull
  public final RoundButton premiumSubscribe;

  @NonNull
  public final RecyclerView rv;

  /**
   * A plain TextView on its own id, distinct from titleLayout; both must be present for bind to
   * succeed.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final CommonTitleBarView titleLayout;

  @NonNull
  public final LinearLayout usersLoveLayout;

  /**
   * Private, with twenty-one parameters in field order; bind is its only caller, and several share
   * a type, so swapped arguments of one type would still compile.
   */
  private ActivityMySubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout goldCoinLayout, @NonNull ImageView goldIcon,
      @NonNull TextView goldIconDescription, @NonNull TextView goldIconName,
      @NonNull RoundButton goldIconSubscribe, @NonNull ImageView matchCardIcon,
      @NonNull TextView matchCardIconDescription, @NonNull RoundButton matchCardIconSubscribe,
      @NonNull ConstraintLayout matchCardLayout, @NonNull TextView matchCardName,
      @NonNull PageRefreshLayout page, @NonNull TextView premiumDescription,
      @NonNull ImageView premiumIcon, @NonNull ConstraintLayout premiumLayout,
      @NonNull TextView premiumName, @NonNull RoundButton premiumSubscribe, @NonNull RecyclerView rv,
      @NonNull TextView title, @NonNull CommonTitleBarView titleLayout,
      @NonNull LinearLayout usersLoveLayout) {
    this.rootView = rootView;
    this.goldCoinLayout = goldCoinLayout;
    this.goldIcon = goldIcon;
    this.goldIconDescription = goldIconDescription;
    this.goldIconName = goldIconName;
    this.goldIconSubscribe = goldIconSubscribe;
    this.matchCardIcon = matchCardIcon;
    this.matchCardIconDescription = matchCardIconDescription;
    this.matchCardIconSubscribe = matchCardIconSubscribe;
    this.matchCardLayout = matchCardLayout;
    this.matchCardName = matchCardName;
    this.page = page;
    this.premiumDescription = premiumDescription;
    this.premiumIcon = premiumIcon;
    this.premiumLayout = premiumLayout;
    this.premiumName = premiumName;
    this.premiumSubscribe = premiumSubscribe;
    this.rv = rv;
    this.title = title;
    this.titleLayout = titleLayout;
    this.usersLoveLayout = usersLoveLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root's own layout_ attributes get no
    // container to produce layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the inflated root itself, which bind needs; a given parent only
    // contributes layout params.
    View root = inflater.inflate(R.layout.activity_my_subscription, parent, false);
    if (attachToParent) {
      // Only reached when asked; attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMySubscriptionBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the last looked-up id as missing.
    int id;
    missingId: {
      // Writing id before every lookup keeps it equal to the id that failed when a break occurs.
      id = R.id.gold_coin_layout;
      // findChildViewById searches the views beneath rootView; the typed local then casts its
      // result, so a wrong view class under this id throws ClassCastException.
      ConstraintLayout goldCoinLayout = ViewBindings.findChildViewById(rootView, id);
      if (goldCoinLayout == null) {
        break missingId;
      }

      id = R.id.gold_icon;
      ImageView goldIcon = ViewBindings.findChildViewById(rootView, id);
      if (goldIcon == null) {
        break missingId;
      }

      id = R.id.gold_icon_description;
      TextView goldIconDescription = ViewBindings.findChildViewById(rootView, id);
      if (goldIconDescription == null) {
        break missingId;
      }

      id = R.id.gold_icon_name;
      TextView goldIconName = ViewBindings.findChildViewById(rootView, id);
      if (goldIconName == null) {
        break missingId;
      }

      id = R.id.gold_icon_subscribe;
      // RoundButton comes from net.csdn.roundview; the three subscribe buttons, for gold, match
      // card and premium, are each looked up on their own id.
      RoundButton goldIconSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (goldIconSubscribe == null) {
        break missingId;
      }

      id = R.id.match_card_icon;
      ImageView matchCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (matchCardIcon == null) {
        break missingId;
      }

      id = R.id.match_card_icon_description;
      TextView matchCardIconDescription = ViewBindings.findChildViewById(rootView, id);
      if (matchCardIconDescription == null) {
        break missingId;
      }

      id = R.id.match_card_icon_subscribe;
      RoundButton matchCardIconSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (matchCardIconSubscribe == null) {
        break missingId;
      }

      id = R.id.match_card_layout;
      ConstraintLayout matchCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (matchCardLayout == null) {
        break missingId;
      }

      id = R.id.match_card_name;
      TextView matchCardName = ViewBindings.findChildViewById(rootView, id);
      if (matchCardName == null) {
        break missingId;
      }

      // The checks follow the id names alphabetically, which puts page between the match card and
      // premium groups; with premium_icon and rv both absent, premium_icon is reported as it comes
      // first.
      id = R.id.page;
      PageRefreshLayout page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.premium_description;
      TextView premiumDescription = ViewBindings.findChildViewById(rootView, id);
      if (premiumDescription == null) {
        break missingId;
      }

      id = R.id.premium_icon;
      ImageView premiumIcon = ViewBindings.findChildViewById(rootView, id);
      if (premiumIcon == null) {
        break missingId;
      }

      id = R.id.premium_layout;
      ConstraintLayout premiumLayout = ViewBindings.findChildViewById(rootView, id);
      if (premiumLayout == null) {
        break missingId;
      }

      id = R.id.premium_name;
      TextView premiumName = ViewBindings.findChildViewById(rootView, id);
      if (premiumName == null) {
        break missingId;
      }

      id = R.id.premium_subscribe;
      RoundButton premiumSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (premiumSubscribe == null) {
        break missingId;
      }

      id = R.id.rv;
      // The RecyclerView is stored as found; nothing here sets an adapter or layout manager on it.
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_layout;
      CommonTitleBarView titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.users_love_layout;
      // Last check: passing it means all twenty children were found.
      LinearLayout usersLoveLayout = ViewBindings.findChildViewById(rootView, id);
      if (usersLoveLayout == null) {
        break missingId;
      }

      // The root cast can still throw ClassCastException if the top element is not a
      // ConstraintLayout.
      return new ActivityMySubscriptionBinding((ConstraintLayout) rootView, goldCoinLayout,
          goldIcon, goldIconDescription, goldIconName, goldIconSubscribe, matchCardIcon,
          matchCardIconDescription, matchCardIconSubscribe, matchCardLayout, matchCardName, page,
          premiumDescription, premiumIcon, premiumLayout, premiumName, premiumSubscribe, rv, title,
          titleLayout, usersLoveLayout);
    }
    // The int id is turned into a package:type/entry string, such as one ending in
    // id/users_love_layout, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
