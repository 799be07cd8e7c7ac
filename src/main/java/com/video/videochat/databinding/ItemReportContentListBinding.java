/*
 * Wraps a report-content row whose layout root is itself a RoundTextView, so there are no children
 * to look up.
 */
package com.video.videochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.video.videochat.R;

import net.csdn.roundview.RoundTextView;

public final class ItemReportContentListBinding implements ViewBinding {
  @NonNull
  private final RoundTextView rootView;

  /**
   * Same object as rootView; the row and its text view are one view.
   */
  @NonNull
  public final RoundTextView reportContentItem;

  private ItemReportContentListBinding(@NonNull RoundTextView rootView,
      @NonNull RoundTextView reportContentItem) {
    this.rootView = rootView;
    this.reportContentItem = reportContentItem;
  }

  @Override
  @NonNull
  public RoundTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportContentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportContentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_report_content_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportContentListBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message "rootView" before any cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a RoundTextView. This one reference is
    // then passed twice, as both the root and reportContentItem.
    RoundTextView reportContentItem = (RoundTextView) rootView;

    return new ItemReportContentListBinding((RoundTextView) rootView, reportContentItem);
  }
}
