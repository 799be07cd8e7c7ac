/*
 * Inflates dialog_premium_open_tip and binds five required descendants under a ConstraintLayout
 * root. Both inflate overloads pass the new tree to bind. bind resolves each child by ID in
 * declaration order and constructs the holder only if none is missing. A missing child leads to a
 * NullPointerException naming the first absent ID, so callers can rely on every public field being
 * non-null.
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

import net.csdn.roundview.RoundConstraintLayout;
import net.csdn.roundview.RoundTextView;

public final class DialogPremiumOpenTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Despite its name, this is a descendant found by ID, a separate view from rootView.
   */
  @NonNull
  public final RoundConstraintLayout clPremiumRoot;

  @NonNull
  public final ImageView ivCoinPic;

  @NonNull
  public final RoundTextView tvJoinNow;

  @NonNull
  public final TextView tvPremiumTitle;

  /**
   * It is bound from R.id.tv_tv_premium_desc; the field and the ID must keep the same spelling for
   * the lookup to match.
   */
  @NonNull
  public final TextView tvTvPremiumDesc;

  private DialogPremiumOpenTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundConstraintLayout clPremiumRoot, @NonNull ImageView ivCoinPic,
      @NonNull RoundTextView tvJoinNow, @NonNull TextView tvPremiumTitle,
      @NonNull TextView tvTvPremiumDesc) {
    this.rootView = rootView;
    this.clPremiumRoot = clPremiumRoot;
    this.ivCoinPic = ivCoinPic;
    this.tvJoinNow = tvJoinNow;
    this.tvPremiumTitle = tvPremiumTitle;
    this.tvTvPremiumDesc = tvTvPremiumDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPremiumOpenTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPremiumOpenTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step and happens only if requested, which needs a non-null
    // parent. The parent still shapes the layout params.
    View root = inflater.inflate(R.layout.dialog_premium_open_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPremiumOpenTipBinding bind(@NonNull View rootView) {
    int id;
    // Labeled-block pattern: every lookup assigns id first, so the throw after the block reports
    // exactly the view that stopped the sequence.
    missingId: {
      id = R.id.cl_premium_root;
      // The search covers the root's descendants only, so this ID has to sit below the root to be
      // found.
      RoundConstraintLayout clPremiumRoot = ViewBindings.findChildViewById(rootView, id);
      if (clPremiumRoot == null) {
        break missingId;
      }

      id = R.id.iv_coin_pic;
      ImageView ivCoinPic = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinPic == null) {
        break missingId;
      }

      id = R.id.tv_join_now;
      RoundTextView tvJoinNow = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinNow == null) {
        break missingId;
      }

      id = R.id.tv_premium_title;
      TextView tvPremiumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPremiumTitle == null) {
        break missingId;
      }

      id = R.id.tv_tv_premium_desc;
      TextView tvTvPremiumDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTvPremiumDesc == null) {
        break missingId;
      }

      // The root is cast, not searched; a root of another type throws ClassCastException even
      // though all five children exist.
      return new DialogPremiumOpenTipBinding((ConstraintLayout) rootView, clPremiumRoot, ivCoinPic,
          tvJoinNow, tvPremiumTitle, tvTvPremiumDesc);
    }
    // The label and this local variable share the name missingId; Java keeps labels and variables
    // in separate namespaces, so the two do not clash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
