/*
 * Gives typed access to the subscription row from R.layout.item_my_subscription: a RoundButton, an
 * icon image, two text views, and the root ConstraintLayout, which is also exposed as
 * itemSubscription. inflate creates the tree and passes the root to bind. bind resolves the four
 * children by ID and fails on the first one that is absent.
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

import net.csdn.roundview.RoundButton;

/**
 * ViewBinding class for item_my_subscription.xml.
 *
 * 该文件由 ViewBinding 自动生成，请勿手动修改。
 */
public final class ItemMySubscriptionBinding implements ViewBinding {
  /**
   * Same object as itemSubscription.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundButton btnSubscribe;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView iconDescription;

  @NonNull
  public final TextView iconName;

  /**
   * The root itself, public so callers can reach it under this name as well as through getRoot.
   */
  @NonNull
  public final ConstraintLayout itemSubscription;

  /**
   * Called only from bind, after every lookup has succeeded.
   */
  private ItemMySubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundButton btnSubscribe, @NonNull ImageView icon,
      @NonNull TextView iconDescription, @NonNull TextView iconName,
      @NonNull ConstraintLayout itemSubscription) {
    this.rootView = rootView;
    this.btnSubscribe = btnSubscribe;
    this.icon = icon;
    this.iconDescription = iconDescription;
    this.iconName = iconName;
    this.itemSubscription = itemSubscription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates unattached, with no parent.
   */
  @NonNull
  public static ItemMySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The return value is the row root because attachToRoot is false. Attaching waits for the
    // check below.
    View root = inflater.inflate(R.layout.item_my_subscription, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMySubscriptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks out of this block with id still naming that view.
    missingId: {
      id = R.id.btn_subscribe;
      RoundButton btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_description;
      TextView iconDescription = ViewBindings.findChildViewById(rootView, id);
      if (iconDescription == null) {
        break missingId;
      }

      id = R.id.icon_name;
      TextView iconName = ViewBindings.findChildViewById(rootView, id);
      if (iconName == null) {
        break missingId;
      }

      // Taken by cast after the lookups, because findChildViewById does not match the root itself.
      // A root that is not a ConstraintLayout passes the lookups and then throws
      // ClassCastException here.
      ConstraintLayout itemSubscription = (ConstraintLayout) rootView;

      return new ItemMySubscriptionBinding((ConstraintLayout) rootView, btnSubscribe, icon,
          iconDescription, iconName, itemSubscription);
    }
    // For example, the message ends with id/btn_subscribe when that button is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
