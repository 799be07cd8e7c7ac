/*
 * Inflates dialog_select_country_layout and binds a RecyclerView and a title text under a
 * ConstraintLayout root. bind checks the list before the title. The first one absent is named in a
 * thrown NullPointerException, and no partial binding is returned. getRoot hands back the same
 * root that bind cast.
 */
package com.video.videochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.videochat.R;

public final class DialogSelectCountryLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the list view itself is held; its adapter, layout manager and data are left to the code
   * that uses this binding.
   */
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvTitle;

  private DialogSelectCountryLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerview, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectCountryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectCountryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent to create layout params and never attaches. With attachToParent
    // true, the view is added afterwards, which fails on a null parent.
    View root = inflater.inflate(R.layout.dialog_select_country_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectCountryLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before the search means a break from here reports R.id.recyclerview, and the
      // title lookup is skipped.
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // R.id.tv_title also appears in the pay-country layout; the search stays within this root,
      // so the two dialogs do not interfere.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast, not searched, so the layout's root element must be a ConstraintLayout
      // for this to succeed.
      return new DialogSelectCountryLayoutBinding((ConstraintLayout) rootView, recyclerview,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
