/*
 * Binds the push notification settings layout to typed references for its title bar, two rounded
 * containers, a tips icon and two Material switches. inflate builds the tree from the layout
 * resource and then calls bind on the root. bind looks up each child by id in order and gives up
 * at the first one that is missing. The returned holder therefore holds both switches and their
 * containers together, or it is never created. Callers set the root as their content and read the
 * switches through the public fields.
 */
package com.video.videochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.video.videochat.R;
import com.video.videochat.view.CommonTitleBarView;

import net.csdn.roundview.RoundConstraintLayout;

/**
 * Each instance is bound once to one inflated tree. Its final fields cannot later be pointed at
 * other views.
 */
public final class ActivityPushNotificationLayoutBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final RoundConstraintLayout appPushLayout;

@NonNull
public final ImageView ivTips;

@NonNull
public final RoundConstraintLayout pushLayout;

/**
 * Each switch has its own final field, switchInAppPush and switchPushNotification, bound to
 * different ids, so each one can be read or changed on its own.
 */
@NonNull
public final SwitchMaterial switchInAppPush;

@NonNull
public final SwitchMaterial switchPushNotification;

@NonNull
public final CommonTitleBarView titleLayout;

private ActivityPushNotificationLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull RoundConstraintLayout appPushLayout, @NonNull ImageView ivTips, @NonNull RoundConstraintLayout pushLayout, @NonNull SwitchMaterial switchInAppPush, @NonNull SwitchMaterial switchPushNotification, @NonNull CommonTitleBarView titleLayout) {
  this.rootView = rootView;
  this.appPushLayout = appPushLayout;
  this.ivTips = ivTips;
  this.pushLayout = pushLayout;
  this.switchInAppPush = switchInAppPush;
  this.switchPushNotification = switchPushNotification;
  this.titleLayout = titleLayout;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static ActivityPushNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
  // Delegates with no parent and no attaching, so the caller is responsible for placing the
  // returned root.
  return inflate(inflater, null, false);
}

@NonNull
public static ActivityPushNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
  // attachToParent is false in this call whatever the caller passed, and attaching is done just
  // below. That addView call needs a non-null parent whenever attachToParent is true.
  View root = inflater.inflate(R.layout.activity_push_notification_layout, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ActivityPushNotificationLayoutBinding bind(@NonNull View rootView) {
  int id;
  // Every lookup writes its id first, so breaking out of this block leaves id pointing at the view
  // that could not be found.
  missingId: {
    id = R.id.app_push_layout;
    // findChildViewById returns null for an id that is not under the root, and each null leads
    // straight to the break.
    RoundConstraintLayout appPushLayout = ViewBindings.findChildViewById(rootView, id);
    if (appPushLayout == null) {
      break missingId;
    }

    id = R.id.iv_tips;
    ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
    if (ivTips == null) {
      break missingId;
    }

    id = R.id.push_layout;
    RoundConstraintLayout pushLayout = ViewBindings.findChildViewById(rootView, id);
    if (pushLayout == null) {
      break missingId;
    }

    id = R.id.switch_in_app_push;
    SwitchMaterial switchInAppPush = ViewBindings.findChildViewById(rootView, id);
    if (switchInAppPush == null) {
      break missingId;
    }

    id = R.id.switch_push_notification;
    SwitchMaterial switchPushNotification = ViewBindings.findChildViewById(rootView, id);
    if (switchPushNotification == null) {
      break missingId;
    }

    id = R.id.title_layout;
    CommonTitleBarView titleLayout = ViewBindings.findChildViewById(rootView, id);
    if (titleLayout == null) {
      break missingId;
    }

    // The root cast to ConstraintLayout happens only after all six child lookups have succeeded.
    return new ActivityPushNotificationLayoutBinding((ConstraintLayout) rootView, appPushLayout,
        ivTips, pushLayout, switchInAppPush, switchPushNotification, titleLayout);
  }
  // Runs only when a lookup failed. Turning the id into its resource name lets the exception name
  // the missing view.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
