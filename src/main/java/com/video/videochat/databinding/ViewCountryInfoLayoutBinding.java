/*
 * Binds a country row, a LinearLayout root that holds a flag view and a country name label, to two
 * typed fields. inflate creates the views and passes them to bind, which finds both children in
 * order. When one is absent, bind throws and names that id, so a returned binding has both fields
 * set.
 */
package com.video.videochat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.videochat.R;
import com.video.videochat.view.FlagCommonView;

/**
 * A view binding for the layout file {@code res/layout/view_country_info_layout.xml}.
 */
public final class ViewCountryInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set once from a lookup that bind has checked, so never null after construction.
   */
  @NonNull
  public final FlagCommonView flagView;

  @NonNull
  public final TextView tvCountryName;

  private ViewCountryInfoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FlagCommonView flagView, @NonNull TextView tvCountryName) {
    this.rootView = rootView;
    this.flagView = flagView;
    this.tvCountryName = tvCountryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCountryInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCountryInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null or addView throws; with false, the caller
    // adds getRoot where it is needed.
    View root = inflater.inflate(R.layout.view_country_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCountryInfoLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.flag_view;
      // A root that is not a ViewGroup makes this return null, so flag_view is the id named.
      FlagCommonView flagView = ViewBindings.findChildViewById(rootView, id);
      if (flagView == null) {
        break missingId;
      }

      id = R.id.tv_country_name;
      TextView tvCountryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryName == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after both lookups pass; a root of another class gives
      // ClassCastException.
      return new ViewCountryInfoLayoutBinding((LinearLayout) rootView, flagView, tvCountryName);
    }
    // The name is looked up from the id of the failing lookup, not from any view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
