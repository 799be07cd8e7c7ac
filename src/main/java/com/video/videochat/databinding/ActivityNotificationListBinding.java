/*
 * Wraps the notification list screen's layout in one holder of typed view references. The inflate
 * overloads build the view tree from the layout resource and pass its root to bind. bind looks up
 * the refresh layout, the list and the title bar by id, then stores them together with the root.
 * Every reference is resolved once, up front, so callers read fields instead of repeating lookups.
 * If any required child is absent, bind throws rather than returning a partly filled holder.
 */
package com.video.videochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.video.videochat.R;
import com.video.videochat.view.CommonTitleBarView;

/**
 * Instances come only from inflate or bind, because the constructor is private, and every field is
 * final, so the references never change after binding.
 */
public final class ActivityNotificationListBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final PageRefreshLayout prlRefresh;

@NonNull
public final RecyclerView rlvNotificationList;

@NonNull
public final CommonTitleBarView titleLayout;

private ActivityNotificationListBinding(@NonNull LinearLayout rootView, @NonNull PageRefreshLayout prlRefresh, @NonNull RecyclerView rlvNotificationList, @NonNull CommonTitleBarView titleLayout) {
  this.rootView = rootView;
  this.prlRefresh = prlRefresh;
  this.rlvNotificationList = rlvNotificationList;
  this.titleLayout = titleLayout;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static ActivityNotificationListBinding inflate(@NonNull LayoutInflater inflater) {
  // This form passes no parent, so the inflated root gets no layout params from a container and is
  // left unattached.
  return inflate(inflater, null, false);
}

@NonNull
public static ActivityNotificationListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
  // Inflating with attach set to false still lets a non-null parent supply layout params.
  // Attaching happens separately below, so a true attachToParent needs a non-null parent.
  View root = inflater.inflate(R.layout.activity_notification_list, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ActivityNotificationListBinding bind(@NonNull View rootView) {
  int id;
  // id always holds the id currently being looked up, so after any break it names the first
  // missing view in the order checked below.
  missingId: {
    id = R.id.prl_refresh;
    PageRefreshLayout prlRefresh = ViewBindings.findChildViewById(rootView, id);
    if (prlRefresh == null) {
      break missingId;
    }

    id = R.id.rlv_notification_list;
    RecyclerView rlvNotificationList = ViewBindings.findChildViewById(rootView, id);
    if (rlvNotificationList == null) {
      break missingId;
    }

    id = R.id.title_layout;
    CommonTitleBarView titleLayout = ViewBindings.findChildViewById(rootView, id);
    if (titleLayout == null) {
      break missingId;
    }

    // The root is cast only after all three children are found, so a root of another type fails
    // here with ClassCastException, not with the missing-view message.
    return new ActivityNotificationListBinding((LinearLayout) rootView, prlRefresh, rlvNotificationList, titleLayout);
  }
  // Reached only through a break. The raw int id is turned into its resource name so the message
  // shows a readable name instead of a number.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
