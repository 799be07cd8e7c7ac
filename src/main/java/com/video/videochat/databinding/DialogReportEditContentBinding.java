/*
 * Inflates dialog_report_edit_content and exposes rounded cancel and confirm controls plus an
 * editable report field under a ConstraintLayout root. bind resolves the three children in the
 * order cancel, confirm, field. It builds the holder only when all of them are found. Otherwise it
 * throws a NullPointerException naming the first ID that is missing.
 */
package com.video.videochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.videochat.R;

import net.csdn.roundview.RoundTextView;

public final class DialogReportEditContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView cancel;

  @NonNull
  public final RoundTextView confirm;

  /**
   * The same report_content ID is a plain TextView in the report result binding. Here it must be
   * an EditText, and EditText is a TextView subclass.
   */
  @NonNull
  public final EditText reportContent;

  private DialogReportEditContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView cancel, @NonNull RoundTextView confirm,
      @NonNull EditText reportContent) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.reportContent = reportContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportEditContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportEditContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attachment is manual below and needs a non-null
    // parent when requested.
    View root = inflater.inflate(R.layout.dialog_report_edit_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportEditContentBinding bind(@NonNull View rootView) {
    int id;
    // Each break carries the current id to the throw, so a layout without confirm reports
    // R.id.confirm and never checks report_content.
    missingId: {
      id = R.id.cancel;
      RoundTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      // IDs such as confirm are shared across layouts, but the lookup is limited to this root's
      // descendants, so only this dialog's view is returned.
      RoundTextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.report_content;
      EditText reportContent = ViewBindings.findChildViewById(rootView, id);
      if (reportContent == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new DialogReportEditContentBinding((ConstraintLayout) rootView, cancel, confirm,
          reportContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
