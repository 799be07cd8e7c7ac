/*
 * Binds the views of one inflated layout to typed fields, so callers reach its avatar, images, two
 * seek bars, text views and wave view without repeated id lookups. Both inflate entry points
 * inflate the layout and pass the root to bind. bind resolves eleven child ids in a fixed order
 * and builds the object only when every one is found. One missing id aborts the whole bind with an
 * exception naming that id, so a returned binding never holds a null field.
 */
package com.video.videochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.videochat.R;
import com.video.videochat.view.WaveView;

import net.csdn.roundview.RoundConstraintLayout;
import net.csdn.roundview.RoundImageView;
import net.csdn.roundview.RoundTextView;

public final class ViewVideoMatchPromotionalItemsLayoutBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is the same view that was passed to bind, cast
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView ivAvatar;

  @NonNull
  public final ImageView ivPromotionalItems;

  @NonNull
  public final LinearLayout pbContainer;

  @NonNull
  public final RoundConstraintLayout promotionalItemsLayout;

  @NonNull
  public final SeekBar sbVideoMatchingLeft;

  @NonNull
  public final SeekBar sbVideoMatchingRight;

  @NonNull
  public final RoundTextView tvBuy;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final WaveView waveView;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the constructor
   * stores the references and checks nothing itself.
   */
  private ViewVideoMatchPromotionalItemsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView ivAvatar, @NonNull ImageView ivPromotionalItems,
      @NonNull LinearLayout pbContainer, @NonNull RoundConstraintLayout promotionalItemsLayout,
      @NonNull SeekBar sbVideoMatchingLeft, @NonNull SeekBar sbVideoMatchingRight,
      @NonNull RoundTextView tvBuy, @NonNull TextView tvDesc, @NonNull TextView tvName,
      @NonNull TextView tvSkip, @NonNull WaveView waveView) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivPromotionalItems = ivPromotionalItems;
    this.pbContainer = pbContainer;
    this.promotionalItemsLayout = promotionalItemsLayout;
    this.sbVideoMatchingLeft = sbVideoMatchingLeft;
    this.sbVideoMatchingRight = sbVideoMatchingRight;
    this.tvBuy = tvBuy;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvSkip = tvSkip;
    this.waveView = waveView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoMatchPromotionalItemsLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoMatchPromotionalItemsLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards lets the inflater use parent to build layout
    // parameters, while attaching stays under this method's control.
    View root = inflater.inflate(R.layout.view_video_match_promotional_items_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoMatchPromotionalItemsLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    // A failed lookup breaks out of this block and skips the constructor; control falls through to
    // the error path with id still holding the id that failed.
    missingId: {
      id = R.id.iv_avatar;
      // findChildViewById searches rootView's children and their descendants, so the root itself
      // is never matched. Because the lookups run in this order, if both tv_desc and tv_skip are
      // absent, the lookups stop at tv_desc and only that id is reported.
      RoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_promotional_items;
      ImageView ivPromotionalItems = ViewBindings.findChildViewById(rootView, id);
      if (ivPromotionalItems == null) {
        break missingId;
      }

      id = R.id.pb_container;
      LinearLayout pbContainer = ViewBindings.findChildViewById(rootView, id);
      if (pbContainer == null) {
        break missingId;
      }

      id = R.id.promotional_items_layout;
      RoundConstraintLayout promotionalItemsLayout = ViewBindings.findChildViewById(rootView, id);
      if (promotionalItemsLayout == null) {
        break missingId;
      }

      id = R.id.sb_video_matching_left;
      SeekBar sbVideoMatchingLeft = ViewBindings.findChildViewById(rootView, id);
      if (sbVideoMatchingLeft == null) {
        break missingId;
      }

      id = R.id.sb_video_matching_right;
      SeekBar sbVideoMatchingRight = ViewBindings.findChildViewById(rootView, id);
      if (sbVideoMatchingRight == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      RoundTextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.wave_view;
      WaveView waveView = ViewBindings.findChildViewById(rootView, id);
      if (waveView == null) {
        break missingId;
      }

      // The cast runs only after all eleven views are found, and it throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new ViewVideoMatchPromotionalItemsLayoutBinding((ConstraintLayout) rootView, ivAvatar,
          ivPromotionalItems, pbContainer, promotionalItemsLayout, sbVideoMatchingLeft,
          sbVideoMatchingRight, tvBuy, tvDesc, tvName, tvSkip, waveView);
    }
    // getResourceName turns the numeric id into its full resource name, so a missing tv_buy yields
    // a message ending in id/tv_buy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
