/*
 * Binds the personal info detail layout to typed references for its title bar, status bar spacer,
 * online-state views, action icons, paged refresh container and story view. inflate builds the
 * tree from the layout resource, optionally adds it to a parent, and then delegates to bind. bind
 * resolves each child by id in a fixed order and stops at the first one it cannot find. The holder
 * is built only when every lookup succeeds, so a returned instance never contains a missing view.
 * Callers use getRoot as the content view and the public fields to reach each child.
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

import com.drake.brv.PageRefreshLayout;
import com.video.videochat.R;
import com.video.videochat.home.view.DynamicStoryView;
import com.video.videochat.view.CommonTitleBarView;
import com.video.videochat.view.OnlineStateView;

/**
 * Every field is final and set only in the private constructor, so a holder always reflects the
 * single tree it was bound from.
 */
public final class ActivityPersonalInfoDetailLayoutBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

/**
 * Two separate OnlineStateView references are kept, this one and onlineStateView, each bound to
 * its own id.
 */
@NonNull
public final OnlineStateView foldOnlineStateView;

@NonNull
public final ImageView ivCallVideoRight;

@NonNull
public final ImageView ivPrivateRight;

@NonNull
public final ImageView ivReportOrEdit;

@NonNull
public final OnlineStateView onlineStateView;

@NonNull
public final PageRefreshLayout page;

@NonNull
public final DynamicStoryView rv;

/**
 * Typed as a plain View because bind only needs it to exist; its exact class does not matter here.
 */
@NonNull
public final View statusBarView;

@NonNull
public final CommonTitleBarView titleLayout;

@NonNull
public final ConstraintLayout titleNameLayout;

@NonNull
public final TextView tvTitleName;

private ActivityPersonalInfoDetailLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull OnlineStateView foldOnlineStateView, @NonNull ImageView ivCallVideoRight, @NonNull ImageView ivPrivateRight, @NonNull ImageView ivReportOrEdit, @NonNull OnlineStateView onlineStateView, @NonNull PageRefreshLayout page, @NonNull DynamicStoryView rv, @NonNull View statusBarView, @NonNull CommonTitleBarView titleLayout, @NonNull ConstraintLayout titleNameLayout, @NonNull TextView tvTitleName) {
  this.rootView = rootView;
  this.foldOnlineStateView = foldOnlineStateView;
  this.ivCallVideoRight = ivCallVideoRight;
  this.ivPrivateRight = ivPrivateRight;
  this.ivReportOrEdit = ivReportOrEdit;
  this.onlineStateView = onlineStateView;
  this.page = page;
  this.rv = rv;
  this.statusBarView = statusBarView;
  this.titleLayout = titleLayout;
  this.titleNameLayout = titleNameLayout;
  this.tvTitleName = tvTitleName;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static ActivityPersonalInfoDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
  // Same as the three-argument form with no parent and attachToParent false.
  return inflate(inflater, null, false);
}

@NonNull
public static ActivityPersonalInfoDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
  // The parent is passed only so inflation can build layout params for it. Attaching is left to
  // the check below, which calls addView on parent and so needs parent to be non-null when
  // attachToParent is true.
  View root = inflater.inflate(R.layout.activity_personal_info_detail_layout, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ActivityPersonalInfoDetailLayoutBinding bind(@NonNull View rootView) {
  int id;
  // Each lookup stores its id before searching, so a break leaves id set to the view that was
  // missing. For example, if iv_private_right is absent, fold_online_state_view and
  // iv_call_video_right have already passed and the error names iv_private_right.
  missingId: {
    id = R.id.fold_online_state_view;
    // ViewBindings.findChildViewById searches the root's child views, not the root itself, and
    // returns null when nothing matches.
    OnlineStateView foldOnlineStateView = ViewBindings.findChildViewById(rootView, id);
    if (foldOnlineStateView == null) {
      break missingId;
    }

    id = R.id.iv_call_video_right;
    ImageView ivCallVideoRight = ViewBindings.findChildViewById(rootView, id);
    if (ivCallVideoRight == null) {
      break missingId;
    }

    id = R.id.iv_private_right;
    ImageView ivPrivateRight = ViewBindings.findChildViewById(rootView, id);
    if (ivPrivateRight == null) {
      break missingId;
    }

    id = R.id.iv_report_or_edit;
    ImageView ivReportOrEdit = ViewBindings.findChildViewById(rootView, id);
    if (ivReportOrEdit == null) {
      break missingId;
    }

    id = R.id.online_state_view;
    OnlineStateView onlineStateView = ViewBindings.findChildViewById(rootView, id);
    if (onlineStateView == null) {
      break missingId;
    }

    id = R.id.page;
    PageRefreshLayout page = ViewBindings.findChildViewById(rootView, id);
    if (page == null) {
      break missingId;
    }

    id = R.id.rv;
    DynamicStoryView rv = ViewBindings.findChildViewById(rootView, id);
    if (rv == null) {
      break missingId;
    }

    id = R.id.status_bar_view;
    View statusBarView = ViewBindings.findChildViewById(rootView, id);
    if (statusBarView == null) {
      break missingId;
    }

    id = R.id.title_layout;
    CommonTitleBarView titleLayout = ViewBindings.findChildViewById(rootView, id);
    if (titleLayout == null) {
      break missingId;
    }

    id = R.id.title_name_layout;
    ConstraintLayout titleNameLayout = ViewBindings.findChildViewById(rootView, id);
    if (titleNameLayout == null) {
      break missingId;
    }

    id = R.id.tv_title_name;
    TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
    if (tvTitleName == null) {
      break missingId;
    }

    // The cast to ConstraintLayout is checked only here, after every child lookup has succeeded.
    return new ActivityPersonalInfoDetailLayoutBinding((ConstraintLayout) rootView, foldOnlineStateView,
        ivCallVideoRight, ivPrivateRight, ivReportOrEdit, onlineStateView, page, rv, statusBarView,
        titleLayout, titleNameLayout, tvTitleName);
  }
  // The label block falls through to here only on a break, so this error path is never reached
  // once all the lookups succeed.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
