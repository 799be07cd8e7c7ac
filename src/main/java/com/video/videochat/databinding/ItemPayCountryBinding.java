/*
 * Gives typed access to the country row from R.layout.item_pay_country: a FlagCommonView and a
 * TextView found by ID, plus the root LinearLayout, which is bound twice as rootView and
 * llCountry. inflate builds the tree and passes its root to bind, which throws on the first
 * missing ID.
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
 * ViewBinding class for item_pay_country.xml.
 *
 * 该文件由 ViewBinding 自动生成，请勿手动修改。
 */
public final class ItemPayCountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlagCommonView flagView;

  @NonNull
  public final LinearLayout llCountry;

  @NonNull
  public final TextView tvCountName;

  /**
   * Called only by bind.
   */
  private ItemPayCountryBinding(@NonNull LinearLayout rootView, @NonNull FlagCommonView flagView,
      @NonNull LinearLayout llCountry, @NonNull TextView tvCountName) {
    this.rootView = rootView;
    this.flagView = flagView;
    this.llCountry = llCountry;
    this.tvCountName = tvCountName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides LayoutParams only; attachment happens below if requested.
    View root = inflater.inflate(R.layout.item_pay_country, parent, false);
    if (attachToParent) {
      // A null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayCountryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // On a null lookup, the break exits with id naming the missing view.
    missingId: {
      id = R.id.flag_view;
      FlagCommonView flagView = ViewBindings.findChildViewById(rootView, id);
      if (flagView == null) {
        break missingId;
      }

      // This cast sits between the lookups. A root that is not a LinearLayout throws
      // ClassCastException after flag_view is found but before tv_count_name is checked.
      LinearLayout llCountry = (LinearLayout) rootView;

      id = R.id.tv_count_name;
      TextView tvCountName = ViewBindings.findChildViewById(rootView, id);
      if (tvCountName == null) {
        break missingId;
      }

      // The root is passed twice: once as the private root and once as llCountry.
      return new ItemPayCountryBinding((LinearLayout) rootView, flagView, llCountry, tvCountName);
    }
    // For example, a missing tv_count_name ends the message with id/tv_count_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
