/*
 * Gives typed access to the tab_anhcor_show_layout views: a RoundConstraintLayout held as
 * tabTitleLayout and the tvTabTitle TextView, under a ConstraintLayout root. inflate produces the
 * tree, optionally adds it to a parent, and delegates to bind, which throws on the first required
 * id it cannot find.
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

import net.csdn.roundview.RoundConstraintLayout;

public final class TabAnhcorShowLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundConstraintLayout tabTitleLayout;

  @NonNull
  public final TextView tvTabTitle;

  /**
   * Private; bind is the only caller, so both references are already non-null.
   */
  private TabAnhcorShowLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundConstraintLayout tabTitleLayout, @NonNull TextView tvTabTitle) {
    this.rootView = rootView;
    this.tabTitleLayout = tabTitleLayout;
    this.tvTabTitle = tvTabTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabAnhcorShowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabAnhcorShowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached; attachToParent true adds it afterwards and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.tab_anhcor_show_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabAnhcorShowLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search so that a break from this block leaves the failing id for
    // the message. tab_title_layout is checked before tv_tab_title.
    missingId: {
      id = R.id.tab_title_layout;
      RoundConstraintLayout tabTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabTitleLayout == null) {
        break missingId;
      }

      id = R.id.tv_tab_title;
      TextView tvTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTitle == null) {
        break missingId;
      }

      return new TabAnhcorShowLayoutBinding((ConstraintLayout) rootView, tabTitleLayout, tvTabTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
