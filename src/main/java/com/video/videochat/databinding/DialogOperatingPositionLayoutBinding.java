/*
 * Inflates dialog_operating_position_layout and gathers its six required children under one
 * holder, several of them rounded widgets from the roundview library. bind resolves them in a
 * fixed order. The first one it cannot find stops the rest and is the one named in the thrown
 * NullPointerException. Every field is final and is set once through the private constructor, so
 * instances come only from bind or inflate.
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

import net.csdn.roundview.RoundImageView;
import net.csdn.roundview.RoundLinearLayout;
import net.csdn.roundview.RoundTextView;

public final class DialogOperatingPositionLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * This rounded image type is a child widget from the roundview library. Its declared type must
   * match the widget the layout places under iv_operation, or the assignment in bind fails.
   */
  @NonNull
  public final RoundImageView ivOperation;

  @NonNull
  public final RoundLinearLayout operationLayout;

  @NonNull
  public final RoundTextView tvConfirm;

  @NonNull
  public final TextView tvOperationDesc;

  @NonNull
  public final TextView tvOperationTitle;

  private DialogOperatingPositionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull RoundImageView ivOperation,
      @NonNull RoundLinearLayout operationLayout, @NonNull RoundTextView tvConfirm,
      @NonNull TextView tvOperationDesc, @NonNull TextView tvOperationTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivOperation = ivOperation;
    this.operationLayout = operationLayout;
    this.tvConfirm = tvConfirm;
    this.tvOperationDesc = tvOperationDesc;
    this.tvOperationTitle = tvOperationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOperatingPositionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOperatingPositionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching; when attachToParent is true, the view
    // is added by hand and the parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_operating_position_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOperatingPositionLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search. If, for example, close, image and container are found but
    // tv_confirm is not, id equals R.id.tv_confirm at the break, and the views already found are
    // discarded.
    missingId: {
      id = R.id.iv_close;
      // Lookups search only below the root, so the root's own ID never satisfies them.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_operation;
      RoundImageView ivOperation = ViewBindings.findChildViewById(rootView, id);
      if (ivOperation == null) {
        break missingId;
      }

      id = R.id.operation_layout;
      RoundLinearLayout operationLayout = ViewBindings.findChildViewById(rootView, id);
      if (operationLayout == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      RoundTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_operation_desc;
      TextView tvOperationDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOperationDesc == null) {
        break missingId;
      }

      id = R.id.tv_operation_title;
      TextView tvOperationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOperationTitle == null) {
        break missingId;
      }

      // The root is cast, not searched, so its type must be ConstraintLayout or this line throws
      // ClassCastException after all six lookups succeeded.
      return new DialogOperatingPositionLayoutBinding((ConstraintLayout) rootView, ivClose,
          ivOperation, operationLayout, tvConfirm, tvOperationDesc, tvOperationTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message names only the first missing view; any later IDs are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
