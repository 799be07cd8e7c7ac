/*
 * Binds the dialog_update_info_layout resource. It inflates or receives the root view, looks up
 * two ImageViews and a RoundTextView by ID, and stores them with the ConstraintLayout root in
 * public final fields. A binding exists only if all three were found, because bind throws
 * otherwise.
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

import com.video.videochat.R;

import net.csdn.roundview.RoundTextView;

public final class DialogUpdateInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivUpgrade;

  @NonNull
  public final ImageView ivUpgradeClose;

  /**
   * Non-null once constructed, since bind checks it before calling the private constructor.
   */
  @NonNull
  public final RoundTextView txtUpgradeNow;

  private DialogUpdateInfoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivUpgrade, @NonNull ImageView ivUpgradeClose,
      @NonNull RoundTextView txtUpgradeNow) {
    this.rootView = rootView;
    this.ivUpgrade = ivUpgrade;
    this.ivUpgradeClose = ivUpgradeClose;
    this.txtUpgradeNow = txtUpgradeNow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against the parent without attaching, then added by hand. This keeps
    // the return value the inflated root even when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_update_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateInfoLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Searches stop at the first null. If iv_upgrade_close is missing, id equals
    // R.id.iv_upgrade_close at the break and txt_upgrade_now is skipped.
    missingId: {
      id = R.id.iv_upgrade;
      ImageView ivUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (ivUpgrade == null) {
        break missingId;
      }

      id = R.id.iv_upgrade_close;
      ImageView ivUpgradeClose = ViewBindings.findChildViewById(rootView, id);
      if (ivUpgradeClose == null) {
        break missingId;
      }

      id = R.id.txt_upgrade_now;
      RoundTextView txtUpgradeNow = ViewBindings.findChildViewById(rootView, id);
      if (txtUpgradeNow == null) {
        break missingId;
      }

      return new DialogUpdateInfoLayoutBinding((ConstraintLayout) rootView, ivUpgrade,
          ivUpgradeClose, txtUpgradeNow);
    }
    // Reached only through a break; the resource name makes the NullPointerException message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
