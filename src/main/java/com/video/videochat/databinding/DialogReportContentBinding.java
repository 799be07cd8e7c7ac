/*
 * Inflates dialog_report_content and binds a rounded cancel button and a RecyclerView under a
 * ConstraintLayout root. bind looks up cancel first, then rv. When either is missing it throws
 * with that view's resource name, so a returned binding always holds both views.
 */
package com.video.videochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.videochat.R;

import net.csdn.roundview.RoundTextView;

public final class DialogReportContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView cancel;

  /**
   * Only the list widget is held here; its adapter and items must be supplied by whoever uses this
   * binding.
   */
  @NonNull
  public final RecyclerView rv;

  private DialogReportContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView cancel, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.rv = rv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent only for layout params; a true attachToParent adds the view
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_report_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // R.id.cancel is also used by other dialog layouts, but the search is limited to this root,
      // so it returns only this dialog's view.
      id = R.id.cancel;
      RoundTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // This line is reached only when both lookups succeed; the root itself must be a
      // ConstraintLayout for the cast to pass.
      return new DialogReportContentBinding((ConstraintLayout) rootView, cancel, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message comes from the first ID that failed: if cancel is absent, rv is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
