/*
 * Inflates dialog_report_result_layout and holds its two text views, content and title, under a
 * ConstraintLayout root. inflate passes the new tree to bind. bind finds the content view first
 * and the title second. A missing view ends the lookups and produces a NullPointerException naming
 * its resource, so a returned binding has both texts.
 */
package com.video.videochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.videochat.R;

public final class DialogReportResultLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field is typed TextView, so an EditText bound under the same ID, as the report edit
   * binding declares it, would also satisfy it.
   */
  @NonNull
  public final TextView reportContent;

  @NonNull
  public final TextView reportTitle;

  private DialogReportResultLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView reportContent, @NonNull TextView reportTitle) {
    this.rootView = rootView;
    this.reportContent = reportContent;
    this.reportTitle = reportTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportResultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching happens below when asked and then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_report_result_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportResultLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this block with id set to the view that was not found, e.g. R.id.report_title
    // when only the title is absent.
    missingId: {
      id = R.id.report_content;
      TextView reportContent = ViewBindings.findChildViewById(rootView, id);
      if (reportContent == null) {
        break missingId;
      }

      id = R.id.report_title;
      TextView reportTitle = ViewBindings.findChildViewById(rootView, id);
      if (reportTitle == null) {
        break missingId;
      }

      // This line is reached only when both views exist; the cast also requires the root to be a
      // ConstraintLayout.
      return new DialogReportResultLayoutBinding((ConstraintLayout) rootView, reportContent,
          reportTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Resource names are used so the error shows a readable ID rather than the raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
