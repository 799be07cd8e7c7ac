/*
 * Wraps the view tree of item_vip_pay_message_select and keeps direct references to its root
 * ConstraintLayout and twelve child views, so callers skip repeated lookups. A caller either calls
 * inflate, which builds the tree from the layout and hands it to bind, or calls bind on a tree it
 * already has. bind looks up every child id in a fixed order and builds the object only when all
 * twelve are present, so each public field is non-null once an instance exists. Otherwise it
 * throws, naming the first id it could not find.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.videochat.R;

import net.csdn.roundview.RoundConstraintLayout;

public final class ItemVipPayMessageSelectBinding implements ViewBinding {
  /**
   * Private and typed by the cast in bind; getRoot is the only way to reach it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier is a ConstraintLayout helper, not a drawn widget, but bind still requires it, so a
   * layout variant without this id fails binding like any other missing view.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final RoundConstraintLayout clVipPay;

  @NonNull
  public final LinearLayout giveAwayCoinLayout;

  @NonNull
  public final ImageView ivCoinIcon;

  @NonNull
  public final ImageView ivRecommendFire;

  @NonNull
  public final ImageView ivVipSelector;

  @NonNull
  public final TextView tvBeforeDisPrice;

  @NonNull
  public final TextView tvCoinCount;

  @NonNull
  public final TextView tvDiscounts;

  @NonNull
  public final TextView tvVipMonthPrice;

  @NonNull
  public final TextView tvVipNick;

  @NonNull
  public final TextView tvVipPrice;

  private ItemVipPayMessageSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull RoundConstraintLayout clVipPay,
      @NonNull LinearLayout giveAwayCoinLayout, @NonNull ImageView ivCoinIcon,
      @NonNull ImageView ivRecommendFire, @NonNull ImageView ivVipSelector,
      @NonNull TextView tvBeforeDisPrice, @NonNull TextView tvCoinCount,
      @NonNull TextView tvDiscounts, @NonNull TextView tvVipMonthPrice,
      @NonNull TextView tvVipNick, @NonNull TextView tvVipPrice) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.clVipPay = clVipPay;
    this.giveAwayCoinLayout = giveAwayCoinLayout;
    this.ivCoinIcon = ivCoinIcon;
    this.ivRecommendFire = ivRecommendFire;
    this.ivVipSelector = ivVipSelector;
    this.tvBeforeDisPrice = tvBeforeDisPrice;
    this.tvCoinCount = tvCoinCount;
    this.tvDiscounts = tvDiscounts;
    this.tvVipMonthPrice = tvVipMonthPrice;
    this.tvVipNick = tvVipNick;
    this.tvVipPrice = tvVipPrice;
  }

  /**
   * Returns the same root object bind received, on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the XML layout_ attributes of the root are not turned into LayoutParams
   * against any container.
   */
  @NonNull
  public static ItemVipPayMessageSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipPayMessageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so LayoutInflater returns the inflated item root rather than
    // parent; a given parent only supplies the LayoutParams type.
    View root = inflater.inflate(R.layout.item_vip_pay_message_select, parent, false);
    // Attaching by hand keeps the returned binding wrapped around the item root; attachToParent
    // true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose descendants carry these ids, whether or not inflate produced it.
   */
  @NonNull
  public static ItemVipPayMessageSelectBinding bind(@NonNull View rootView) {
    // A missing view breaks out with id set to that view's id.
    int id;
    // Lookups run top to bottom and stop at the first miss. For example, if barrier is found but
    // cl_vip_pay is not, id still holds R.id.cl_vip_pay when the block is left, the exception
    // names cl_vip_pay, and the later ids are never checked.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.cl_vip_pay;
      RoundConstraintLayout clVipPay = ViewBindings.findChildViewById(rootView, id);
      if (clVipPay == null) {
        break missingId;
      }

      id = R.id.give_away_coin_layout;
      LinearLayout giveAwayCoinLayout = ViewBindings.findChildViewById(rootView, id);
      if (giveAwayCoinLayout == null) {
        break missingId;
      }

      id = R.id.iv_coin_icon;
      ImageView ivCoinIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinIcon == null) {
        break missingId;
      }

      id = R.id.iv_recommend_fire;
      ImageView ivRecommendFire = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommendFire == null) {
        break missingId;
      }

      id = R.id.iv_vip_selector;
      ImageView ivVipSelector = ViewBindings.findChildViewById(rootView, id);
      if (ivVipSelector == null) {
        break missingId;
      }

      id = R.id.tv_before_dis_price;
      TextView tvBeforeDisPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBeforeDisPrice == null) {
        break missingId;
      }

      id = R.id.tv_coin_count;
      TextView tvCoinCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinCount == null) {
        break missingId;
      }

      id = R.id.tv_discounts;
      TextView tvDiscounts = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscounts == null) {
        break missingId;
      }

      id = R.id.tv_vip_month_price;
      TextView tvVipMonthPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvVipMonthPrice == null) {
        break missingId;
      }

      id = R.id.tv_vip_nick;
      TextView tvVipNick = ViewBindings.findChildViewById(rootView, id);
      if (tvVipNick == null) {
        break missingId;
      }

      id = R.id.tv_vip_price;
      TextView tvVipPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPrice == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ItemVipPayMessageSelectBinding((ConstraintLayout) rootView, barrier, clVipPay,
          giveAwayCoinLayout, ivCoinIcon, ivRecommendFire, ivVipSelector, tvBeforeDisPrice,
          tvCoinCount, tvDiscounts, tvVipMonthPrice, tvVipNick, tvVipPrice);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/entry
    // name for the message, and throws Resources.NotFoundException instead if the id is unknown to
    // these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
