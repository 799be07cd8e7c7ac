/*
 * Binds item_attendance_days, a ConstraintLayout root holding an ImageView iv_label, a
 * LinearLayout ll_label and a TextView tv_day. inflate hands the new root to bind, which finds the
 * three children in that order, stops at the first one absent, and otherwise returns a holder of
 * all three references.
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

public final class ItemAttendanceDaysBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final LinearLayout llLabel;

  @NonNull
  public final TextView tvDay;

  private ItemAttendanceDaysBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLabel,
      @NonNull LinearLayout llLabel, @NonNull TextView tvDay) {
    this.rootView = rootView;
    this.ivLabel = ivLabel;
    this.llLabel = llLabel;
    this.tvDay = tvDay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttendanceDaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttendanceDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the new root; it is added to parent only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_attendance_days, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttendanceDaysBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID of the current lookup. Example: with iv_label present and ll_label missing,
    // the break comes before tv_day is searched and the message names ll_label.
    missingId: {
      id = R.id.iv_label;
      ImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.ll_label;
      LinearLayout llLabel = ViewBindings.findChildViewById(rootView, id);
      if (llLabel == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root must be a ConstraintLayout or this
      // cast throws ClassCastException.
      return new ItemAttendanceDaysBinding((ConstraintLayout) rootView, ivLabel, llLabel, tvDay);
    }
    // getResourceName gives the missing ID as a package:id/entry name, which is appended to the
    // message of the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
