/*
 * Binds the item_anchor_freeze_countdown_layout resource, a RoundConstraintLayout root with twelve
 * looked-up children: TextViews, RoundTextViews, ImageViews, a PAGImageView and several linear and
 * constraint layouts. inflate builds the tree and hands its root to bind, which searches the
 * children in a fixed order and fails on the first one absent. The returned object only holds
 * references; it sets no text, visibility or animation itself.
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

import net.csdn.roundview.RoundConstraintLayout;
import net.csdn.roundview.RoundLinearLayout;
import net.csdn.roundview.RoundTextView;

import org.libpag.PAGImageView;

public final class ItemAnchorFreezeCountdownLayoutBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final TextView camTitle;

  @NonNull
  public final LinearLayout countdownLayout;

  @NonNull
  public final RoundLinearLayout getTimesByCoinLayout;

  /**
   * Refers to the same RoundConstraintLayout object as rootView; bind fills it from a cast of the
   * root, not from a child lookup.
   */
  @NonNull
  public final RoundConstraintLayout itemRoot;

  @NonNull
  public final ImageView ivHourSpilt;

  @NonNull
  public final ImageView ivMinSpilt;

  @NonNull
  public final PAGImageView pagHeart;

  @NonNull
  public final ConstraintLayout recommendAnchorLayout;

  @NonNull
  public final RoundTextView tvFreezeHour;

  @NonNull
  public final RoundTextView tvFreezeMin;

  @NonNull
  public final RoundTextView tvFreezeSecond;

  @NonNull
  public final TextView tvTimes;

  @NonNull
  public final RoundLinearLayout unlimitedLayout;

  private ItemAnchorFreezeCountdownLayoutBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull TextView camTitle, @NonNull LinearLayout countdownLayout,
      @NonNull RoundLinearLayout getTimesByCoinLayout, @NonNull RoundConstraintLayout itemRoot,
      @NonNull ImageView ivHourSpilt, @NonNull ImageView ivMinSpilt, @NonNull PAGImageView pagHeart,
      @NonNull ConstraintLayout recommendAnchorLayout, @NonNull RoundTextView tvFreezeHour,
      @NonNull RoundTextView tvFreezeMin, @NonNull RoundTextView tvFreezeSecond,
      @NonNull TextView tvTimes, @NonNull RoundLinearLayout unlimitedLayout) {
    this.rootView = rootView;
    this.camTitle = camTitle;
    this.countdownLayout = countdownLayout;
    this.getTimesByCoinLayout = getTimesByCoinLayout;
    this.itemRoot = itemRoot;
    this.ivHourSpilt = ivHourSpilt;
    this.ivMinSpilt = ivMinSpilt;
    this.pagHeart = pagHeart;
    this.recommendAnchorLayout = recommendAnchorLayout;
    this.tvFreezeHour = tvFreezeHour;
    this.tvFreezeMin = tvFreezeMin;
    this.tvFreezeSecond = tvFreezeSecond;
    this.tvTimes = tvTimes;
    this.unlimitedLayout = unlimitedLayout;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnchorFreezeCountdownLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnchorFreezeCountdownLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the new root is returned, then adds it to parent when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_anchor_freeze_countdown_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnchorFreezeCountdownLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks to the shared error path below; because id is reassigned before
    // each lookup it names the view not found. Example: with cam_title and countdown_layout
    // present but get_times_by_coin_layout absent, the break happens with id set to
    // get_times_by_coin_layout and the later nine lookups never run.
    missingId: {
      id = R.id.cam_title;
      TextView camTitle = ViewBindings.findChildViewById(rootView, id);
      if (camTitle == null) {
        break missingId;
      }

      id = R.id.countdown_layout;
      LinearLayout countdownLayout = ViewBindings.findChildViewById(rootView, id);
      if (countdownLayout == null) {
        break missingId;
      }

      id = R.id.get_times_by_coin_layout;
      RoundLinearLayout getTimesByCoinLayout = ViewBindings.findChildViewById(rootView, id);
      if (getTimesByCoinLayout == null) {
        break missingId;
      }

      // The item root is the root view itself, so it is cast rather than looked up; a root that is
      // not a RoundConstraintLayout throws ClassCastException here, after three lookups have
      // already passed.
      RoundConstraintLayout itemRoot = (RoundConstraintLayout) rootView;

      id = R.id.iv_hour_spilt;
      ImageView ivHourSpilt = ViewBindings.findChildViewById(rootView, id);
      if (ivHourSpilt == null) {
        break missingId;
      }

      id = R.id.iv_min_spilt;
      ImageView ivMinSpilt = ViewBindings.findChildViewById(rootView, id);
      if (ivMinSpilt == null) {
        break missingId;
      }

      id = R.id.pag_heart;
      PAGImageView pagHeart = ViewBindings.findChildViewById(rootView, id);
      if (pagHeart == null) {
        break missingId;
      }

      id = R.id.recommend_anchor_layout;
      ConstraintLayout recommendAnchorLayout = ViewBindings.findChildViewById(rootView, id);
      if (recommendAnchorLayout == null) {
        break missingId;
      }

      id = R.id.tv_freeze_hour;
      RoundTextView tvFreezeHour = ViewBindings.findChildViewById(rootView, id);
      if (tvFreezeHour == null) {
        break missingId;
      }

      id = R.id.tv_freeze_min;
      RoundTextView tvFreezeMin = ViewBindings.findChildViewById(rootView, id);
      if (tvFreezeMin == null) {
        break missingId;
      }

      id = R.id.tv_freeze_second;
      RoundTextView tvFreezeSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvFreezeSecond == null) {
        break missingId;
      }

      id = R.id.tv_times;
      TextView tvTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvTimes == null) {
        break missingId;
      }

      id = R.id.unlimited_layout;
      RoundLinearLayout unlimitedLayout = ViewBindings.findChildViewById(rootView, id);
      if (unlimitedLayout == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null, so every public field of the
      // result is non-null as annotated.
      return new ItemAnchorFreezeCountdownLayoutBinding((RoundConstraintLayout) rootView, camTitle,
          countdownLayout, getTimesByCoinLayout, itemRoot, ivHourSpilt, ivMinSpilt, pagHeart,
          recommendAnchorLayout, tvFreezeHour, tvFreezeMin, tvFreezeSecond, tvTimes,
          unlimitedLayout);
    }
    // getResourceName converts the ID to a package:id/entry name for the message; the exception is
    // a NullPointerException even though nothing null was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
