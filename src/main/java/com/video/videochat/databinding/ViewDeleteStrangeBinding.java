/*
 * Binds a bottom action bar used for bulk removal, a ConstraintLayout root holding a select-all
 * group (an inner LinearLayout, its check image and label) and a delete label, to typed fields.
 * inflate builds the views and hands them to bind, which finds the four children by id in order.
 * The first absent child stops the lookup and is reported by name in a thrown exception, so a
 * binding that exists has all four fields set.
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

/**
 * A view binding for the layout file {@code res/layout/view_delete_strange.xml}.
 */
public final class ViewDeleteStrangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ivAllCheck, llAllCheck and tvAllCheck are separate fields, so callers can handle the group and
   * its image and label independently.
   */
  @NonNull
  public final ImageView ivAllCheck;

  @NonNull
  public final LinearLayout llAllCheck;

  @NonNull
  public final TextView tvAllCheck;

  @NonNull
  public final TextView tvDelete;

  /**
   * Called only from bind, with arguments in the same order as the lookups there.
   */
  private ViewDeleteStrangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAllCheck, @NonNull LinearLayout llAllCheck,
      @NonNull TextView tvAllCheck, @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.ivAllCheck = ivAllCheck;
    this.llAllCheck = llAllCheck;
    this.tvAllCheck = tvAllCheck;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDeleteStrangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDeleteStrangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from the parent without attaching it;
    // attaching follows only when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_delete_strange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDeleteStrangeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // Lookups search beneath rootView only; if iv_all_check and tv_delete are both absent,
      // iv_all_check is reported, since it is tried first.
      id = R.id.iv_all_check;
      ImageView ivAllCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivAllCheck == null) {
        break missingId;
      }

      id = R.id.ll_all_check;
      LinearLayout llAllCheck = ViewBindings.findChildViewById(rootView, id);
      if (llAllCheck == null) {
        break missingId;
      }

      id = R.id.tv_all_check;
      TextView tvAllCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvAllCheck == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a root of another class throws
      // ClassCastException here instead of the missing-view exception.
      return new ViewDeleteStrangeBinding((ConstraintLayout) rootView, ivAllCheck, llAllCheck,
          tvAllCheck, tvDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
