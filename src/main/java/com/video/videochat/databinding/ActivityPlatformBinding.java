/*
 * Binds the platform screen layout, which holds a country row, a platform list, a title, price
 * texts including an original price, a flag view, an icon and a confirm button area. inflate
 * builds the view tree and hands the root to bind. bind checks 17 child ids in a fixed order,
 * treats the root itself as clRoot, and builds the holder only when every child is present. The
 * first missing id stops binding with an exception that names it. The result exposes each view as
 * a final public field, and getRoot returns the same object as clRoot.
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

import com.video.videochat.R;
import com.video.videochat.view.FlagCommonView;

/**
 * Fields mirror the layout one to one and are never reassigned. rootView and clRoot refer to the
 * same ConstraintLayout.
 */
public final class ActivityPlatformBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final ConstraintLayout clOriginalPrice;

@NonNull
public final ConstraintLayout clPlatform;

/**
 * Holds the root layout itself rather than a child, so it is identical to what getRoot returns.
 */
@NonNull
public final ConstraintLayout clRoot;

@NonNull
public final FlagCommonView flagView;

@NonNull
public final ImageView ivIcon;

@NonNull
public final LinearLayout llConfirm;

@NonNull
public final LinearLayout llConfirmButton;

@NonNull
public final LinearLayout llCountry;

@NonNull
public final LinearLayout llPlatform;

@NonNull
public final LinearLayout llTitle;

@NonNull
public final RecyclerView rvList;

@NonNull
public final TextView tvCountry;

@NonNull
public final TextView tvOriginalPrice;

@NonNull
public final TextView tvPayPrice;

@NonNull
public final TextView tvPrice;

@NonNull
public final TextView tvService;

@NonNull
public final TextView tvTitle;

/**
 * Kept as a plain View because only its presence is required, not a specific subclass.
 */
@NonNull
public final View viewOriginalPrice;

/**
 * The private constructor only stores references. All validation happens in bind before it is
 * called.
 */
private ActivityPlatformBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clOriginalPrice, @NonNull ConstraintLayout clPlatform, @NonNull ConstraintLayout clRoot, @NonNull FlagCommonView flagView, @NonNull ImageView ivIcon, @NonNull LinearLayout llConfirm, @NonNull LinearLayout llConfirmButton, @NonNull LinearLayout llCountry, @NonNull LinearLayout llPlatform, @NonNull LinearLayout llTitle, @NonNull RecyclerView rvList, @NonNull TextView tvCountry, @NonNull TextView tvOriginalPrice, @NonNull TextView tvPayPrice, @NonNull TextView tvPrice, @NonNull TextView tvService, @NonNull TextView tvTitle, @NonNull View viewOriginalPrice) {
  this.rootView = rootView;
  this.clOriginalPrice = clOriginalPrice;
  this.clPlatform = clPlatform;
  this.clRoot = clRoot;
  this.flagView = flagView;
  this.ivIcon = ivIcon;
  this.llConfirm = llConfirm;
  this.llConfirmButton = llConfirmButton;
  this.llCountry = llCountry;
  this.llPlatform = llPlatform;
  this.llTitle = llTitle;
  this.rvList = rvList;
  this.tvCountry = tvCountry;
  this.tvOriginalPrice = tvOriginalPrice;
  this.tvPayPrice = tvPayPrice;
  this.tvPrice = tvPrice;
  this.tvService = tvService;
  this.tvTitle = tvTitle;
  this.viewOriginalPrice = viewOriginalPrice;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static ActivityPlatformBinding inflate(@NonNull LayoutInflater inflater) {
  // The one-argument form: no parent, so the root gets no container layout params and is not
  // attached anywhere.
  return inflate(inflater, null, false);
}

@NonNull
public static ActivityPlatformBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
  // The root is never attached during inflation. When attachToParent is true it is added right
  // after with addView, which assumes parent is not null.
  View root = inflater.inflate(R.layout.activity_platform, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ActivityPlatformBinding bind(@NonNull View rootView) {
  int id;
  // id tracks the lookup in progress, so a break carries out exactly the id that failed. For
  // example, if ll_confirm is missing, the checks for cl_original_price, cl_platform, flag_view
  // and iv_icon have already passed, and the message ends with the resource name for ll_confirm.
  missingId: {
    id = R.id.cl_original_price;
    ConstraintLayout clOriginalPrice = ViewBindings.findChildViewById(rootView, id);
    if (clOriginalPrice == null) {
      break missingId;
    }

    id = R.id.cl_platform;
    ConstraintLayout clPlatform = ViewBindings.findChildViewById(rootView, id);
    if (clPlatform == null) {
      break missingId;
    }

    // The root is taken directly instead of searched for, because findChildViewById looks only
    // below the root and would not return the root itself. This cast fails with ClassCastException
    // if the root is not a ConstraintLayout.
    ConstraintLayout clRoot = (ConstraintLayout) rootView;

    id = R.id.flag_view;
    // Each lookup returns null rather than throwing when the id is absent, and that null is what
    // drives the break.
    FlagCommonView flagView = ViewBindings.findChildViewById(rootView, id);
    if (flagView == null) {
      break missingId;
    }

    id = R.id.iv_icon;
    ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
    if (ivIcon == null) {
      break missingId;
    }

    id = R.id.ll_confirm;
    LinearLayout llConfirm = ViewBindings.findChildViewById(rootView, id);
    if (llConfirm == null) {
      break missingId;
    }

    id = R.id.ll_confirm_button;
    LinearLayout llConfirmButton = ViewBindings.findChildViewById(rootView, id);
    if (llConfirmButton == null) {
      break missingId;
    }

    id = R.id.ll_country;
    LinearLayout llCountry = ViewBindings.findChildViewById(rootView, id);
    if (llCountry == null) {
      break missingId;
    }

    id = R.id.ll_platform;
    LinearLayout llPlatform = ViewBindings.findChildViewById(rootView, id);
    if (llPlatform == null) {
      break missingId;
    }

    id = R.id.ll_title;
    LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
    if (llTitle == null) {
      break missingId;
    }

    id = R.id.rv_list;
    RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
    if (rvList == null) {
      break missingId;
    }

    id = R.id.tv_country;
    TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
    if (tvCountry == null) {
      break missingId;
    }

    id = R.id.tv_original_price;
    TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
    if (tvOriginalPrice == null) {
      break missingId;
    }

    id = R.id.tv_pay_price;
    TextView tvPayPrice = ViewBindings.findChildViewById(rootView, id);
    if (tvPayPrice == null) {
      break missingId;
    }

    id = R.id.tv_price;
    TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
    if (tvPrice == null) {
      break missingId;
    }

    id = R.id.tv_service;
    TextView tvService = ViewBindings.findChildViewById(rootView, id);
    if (tvService == null) {
      break missingId;
    }

    id = R.id.tv_title;
    TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
    if (tvTitle == null) {
      break missingId;
    }

    id = R.id.view_original_price;
    View viewOriginalPrice = ViewBindings.findChildViewById(rootView, id);
    if (viewOriginalPrice == null) {
      break missingId;
    }

    // rootView and clRoot are passed as the same object, so the root is stored in two fields.
    return new ActivityPlatformBinding((ConstraintLayout) rootView, clOriginalPrice, clPlatform,
        clRoot, flagView, ivIcon, llConfirm, llConfirmButton, llCountry, llPlatform, llTitle, rvList,
        tvCountry, tvOriginalPrice, tvPayPrice, tvPrice, tvService, tvTitle, viewOriginalPrice);
  }
  // getResourceName turns the numeric id into its package:type/entry name, so the message
  // identifies the view by name instead of by number.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
