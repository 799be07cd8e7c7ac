/*
 * Gives typed access to the country selection item: a ConstraintLayout root with a flag image and
 * a country name text. bind looks up the two children by id and reuses the root as itemLayout. It
 * throws an exception naming the id of whichever child is not found.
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

public final class ItemSelectCountryLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView flagView;

  /**
   * Same reference as rootView, assigned from the root in bind rather than found by id.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final TextView tvCountryName;

  private ItemSelectCountryLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView flagView, @NonNull ConstraintLayout itemLayout,
      @NonNull TextView tvCountryName) {
    this.rootView = rootView;
    this.flagView = flagView;
    this.itemLayout = itemLayout;
    this.tvCountryName = tvCountryName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectCountryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectCountryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_country_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectCountryLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // flag_view is checked before tv_country_name, so when both are absent the error names
      // flag_view.
      id = R.id.flag_view;
      ImageView flagView = ViewBindings.findChildViewById(rootView, id);
      if (flagView == null) {
        break missingId;
      }

      // This cast sits between the two lookups, so it runs only after flag_view succeeds. A root
      // of another type then throws ClassCastException instead of the missing-view error.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = R.id.tv_country_name;
      TextView tvCountryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryName == null) {
        break missingId;
      }

      return new ItemSelectCountryLayoutBinding((ConstraintLayout) rootView, flagView, itemLayout,
          tvCountryName);
    }
    // id still holds the last value assigned before the break, which is the failing child's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
